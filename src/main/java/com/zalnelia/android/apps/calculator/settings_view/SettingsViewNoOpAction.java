/*
 * Empty UserAction for SettingsView in the layout editor; attach and detach do nothing.
 */
package com.zalnelia.android.apps.calculator.settings_view;

import settings_contract.UserAction;

public final class SettingsViewNoOpAction implements UserAction {

    SettingsViewNoOpAction() {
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
