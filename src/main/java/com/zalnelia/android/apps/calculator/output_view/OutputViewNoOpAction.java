/*
 * Empty UserAction for OutputView in the layout editor; attach and detach do nothing.
 */
package com.zalnelia.android.apps.calculator.output_view;

import output_contract.UserAction;

public final class OutputViewNoOpAction implements UserAction {

    OutputViewNoOpAction() {
    }

    @Override
    public void onAttached() {
        // no-op
    }

    @Override
    public void onDetached() {
        // no-op
    }
}
