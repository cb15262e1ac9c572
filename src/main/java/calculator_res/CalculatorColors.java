package calculator_res;

import com.zalnelia.android.apps.calculator.R;

public final class CalculatorColors {

    public static final int theme_light_text = R.color.theme_light_text;
    public static final int theme_dark_text = R.color.theme_dark_text;

    private CalculatorColors() {
    }
}
