package com.zalnelia.android.apps.calculator;

import android.app.Activity;
import android.os.Bundle;

import calculator_res.CalculatorLayouts;

/**
 * The launcher activity: shows the calculator screen.
 */
public final class CalculatorActivity extends Activity {

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(CalculatorLayouts.activity_calculator);
    }
}
