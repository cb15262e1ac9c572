/*
 * Drives the shared calculator and theme managers while CalculatorActivity's output view is in the
 * window, then again after removing it. Each time it reads the expression and result TextViews.
 */
package com.zalnelia.android.apps.calculator.output_view;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zalnelia.android.apps.calculator.CalculatorActivity;
import com.zalnelia.android.apps.calculator.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import calculator.CalculatorManager;
import graph.AppSettings;
import theme.ThemeManager;

@RunWith(RobolectricTestRunner.class)
public final class OutputViewTest {

    private final CalculatorManager calculator = AppSettings.Companion.getCalculatorManager();
    private final ThemeManager themes = AppSettings.Companion.getThemeManager();

    @After
    public void reset() {
        // Restores the shared managers to an empty expression and the starting LIGHT theme, since
        // both instances persist beyond this test.
        calculator.setExpression("");
        themes.setTheme(ThemeManager.Theme.LIGHT);
    }

    @Test
    public void showsTheCalculationInTheThemeColourWhileAttached() {
        // Set before the activity is built, so the first assertions check what the view shows when
        // it appears, not an update.
        calculator.setExpression("12+3×4");
        final Activity activity = Robolectric.buildActivity(CalculatorActivity.class).setup().get();
        final OutputView output = activity.findViewById(R.id.calculator_output);
        final TextView expression = output.findViewById(R.id.output_view_expression);
        final TextView result = output.findViewById(R.id.output_view_result);
        // getColor resolves the colour resources to the int values that getCurrentTextColor
        // returns.
        final int light = activity.getColor(R.color.theme_light_text);
        final int dark = activity.getColor(R.color.theme_dark_text);

        assertEquals("12+3×4", expression.getText().toString());
        assertEquals("24", result.getText().toString());
        assertEquals(light, result.getCurrentTextColor());
        calculator.setExpression("7÷2");
        themes.setTheme(ThemeManager.Theme.DARK);
        assertEquals("7÷2", expression.getText().toString());
        assertEquals("3.5", result.getText().toString());
        assertEquals(dark, expression.getCurrentTextColor());
        assertEquals(dark, result.getCurrentTextColor());

        ((ViewGroup) output.getParent()).removeView(output);
        // After removal the view is expected to stop following the managers. The result stays 3.5
        // and the colour stays dark, rather than becoming 2 and light.
        calculator.setExpression("1+1");
        themes.setTheme(ThemeManager.Theme.LIGHT);
        assertEquals("3.5", result.getText().toString());
        assertEquals(dark, result.getCurrentTextColor());
    }
}
