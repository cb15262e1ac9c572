/*
 * Callbacks receiving a colour resource, the expression text and the result text.
 */
package com.zalnelia.android.apps.calculator.output_view;

import androidx.annotation.ColorRes;

public interface OutputViewListener {

    void setColor(@ColorRes int colorRes);

    void setResultText(String text);

    void setExpressionText(String text);
}
