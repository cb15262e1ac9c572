/*
 * Sets the activity_calculator layout as the window content when created, after the required
 * super.onCreate call.
 */
package com.zalnelia.android.apps.calculator;

import android.app.Activity;
import android.os.Bundle;

/**
 * The launcher activity: shows the calculator screen.
 */
public final class CalculatorActivity extends Activity {

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_calculator);
    }
}
