package calculator_res;

import com.zalnelia.android.apps.calculator.R;

public final class CalculatorLayouts {

    public static final int activity_calculator = R.layout.activity_calculator;
    public static final int view_output = R.layout.view_output;
    public static final int view_settings = R.layout.view_settings;

    private CalculatorLayouts() {
    }
}
