/*
 * Opens and closes the shared settings-visibility state and checks that the panel in
 * CalculatorActivity shows VISIBLE or GONE to match. It then checks that the panel stops following
 * once its view is removed.
 */
package com.zalnelia.android.apps.calculator.settings_view;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.zalnelia.android.apps.calculator.CalculatorActivity;
import com.zalnelia.android.apps.calculator.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import graph.AppSettings;
import settings.SettingsVisibilityManager;

@RunWith(RobolectricTestRunner.class)
public final class SettingsViewTest {

    private final SettingsVisibilityManager settings =
            AppSettings.Companion.getSettingsVisibilityManager();

    @After
    public void closeSettings() {
        // The manager is the shared AppSettings instance, so it is closed again to restore its
        // starting state.
        settings.setVisible(false);
    }

    @Test
    public void showsThePanelWhileTheSettingsAreOpen() {
        final Activity activity = Robolectric.buildActivity(CalculatorActivity.class).setup().get();
        final View panel = activity.findViewById(R.id.settings_view_panel);

        // SettingsVisibilityManager starts closed, so the panel begins GONE.
        assertEquals(View.GONE, panel.getVisibility());
        settings.setVisible(true);
        assertEquals(View.VISIBLE, panel.getVisibility());
        settings.setVisible(false);
        assertEquals(View.GONE, panel.getVisibility());

        final View settingsView = activity.findViewById(R.id.calculator_settings);
        ((ViewGroup) settingsView.getParent()).removeView(settingsView);
        // The panel reference was taken before removal. It stays GONE because the removed view no
        // longer hears the change.
        settings.setVisible(true);
        assertEquals(View.GONE, panel.getVisibility());
    }
}
