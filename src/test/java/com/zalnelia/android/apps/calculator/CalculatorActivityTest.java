/*
 * Starts CalculatorActivity under Robolectric and checks that its layout holds both bar views, the
 * settings view, and an output view whose result text follows the shared CalculatorManager.
 */
package com.zalnelia.android.apps.calculator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import com.zalnelia.android.apps.calculator.output_view.OutputView;
import com.zalnelia.android.apps.calculator.settings_view.SettingsView;
import com.zalnelia.android.sdk.view_bar_system.BarSystemView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import graph.AppSettings;

@RunWith(RobolectricTestRunner.class)
public final class CalculatorActivityTest {

    @After
    public void resetExpression() {
        // The manager comes from AppSettings and outlives the activity, so the expression set
        // below is cleared rather than left on the shared instance.
        AppSettings.Companion.getCalculatorManager().setExpression("");
    }

    @Test
    public void startShowsTheScreenJoinedToTheSharedManagers() {
        final Activity activity = Robolectric.buildActivity(CalculatorActivity.class).setup().get();

        assertTrue(activity.findViewById(R.id.calculator_bar_top) instanceof BarSystemView);
        assertTrue(activity.findViewById(R.id.calculator_bar_bottom) instanceof BarSystemView);
        assertTrue(activity.findViewById(R.id.calculator_settings) instanceof SettingsView);
        final OutputView output = activity.findViewById(R.id.calculator_output);
        // Set after setup, so the expected "3" can only appear if the output view reacts to the
        // change; 1+2 computes to 3.
        AppSettings.Companion.getCalculatorManager().setExpression("1+2");
        assertEquals("3", ((TextView) output.findViewById(R.id.output_view_result)).getText().toString());
    }
}
