package calculator_res;

import com.zalnelia.android.apps.calculator.R;

public final class CalculatorIds {

    public static final int output_view_result = R.id.output_view_result;
    public static final int output_view_expression = R.id.output_view_expression;
    public static final int settings_view_panel = R.id.settings_view_panel;

    private CalculatorIds() {
    }
}
