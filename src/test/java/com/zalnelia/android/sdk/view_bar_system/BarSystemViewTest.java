/*
 * Builds CalculatorActivity with a status bar and a three-button navigation bar, then checks that
 * each BarSystemView's inner bar view is sized from the window's system-bar insets. One test
 * checks the top and bottom bars as laid out. The other runs in landscape and changes gravity,
 * layout direction, inset type and minimum API on one view, reading the bar's layout params after
 * each change.
 */
package com.zalnelia.android.sdk.view_bar_system;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import com.zalnelia.android.apps.calculator.CalculatorActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.SystemBars;

@RunWith(RobolectricTestRunner.class)
public final class BarSystemViewTest {

    private Activity activity;

    @Before
    public void startWithSystemBars() {
        // Must run before the activity is built, so the window gets nonzero insets.
        SystemBars.show();
        activity = Robolectric.buildActivity(CalculatorActivity.class).setup().get();
    }

    private BarSystemView barSystem(final int id) {
        return activity.findViewById(id);
    }

    private static View bar(final BarSystemView barSystem) {
        return barSystem.findViewById(R.id.view_bar_system_bar);
    }

    private static Insets systemBars(final View view) {
        return ViewCompat.getRootWindowInsets(view).getInsets(WindowInsetsCompat.Type.systemBars());
    }

    @Test
    public void sizesTheTopAndBottomBarsToTheSystemBars() {
        final View top = bar(barSystem(R.id.calculator_bar_top));
        final View bottom = bar(barSystem(R.id.calculator_bar_bottom));
        final Insets insets = systemBars(top);

        // Guards against zero insets, which would let the height checks below pass trivially.
        assertTrue(insets.top > 0 && insets.bottom > 0);
        assertEquals(insets.top, top.getHeight());
        assertEquals(insets.bottom, bottom.getHeight());
        final int screenWidth = activity.getWindow().getDecorView().getWidth();
        assertEquals(screenWidth, top.getWidth());
        assertEquals(screenWidth, bottom.getWidth());
    }

    @Test
    @Config(qualifiers = "land")
    public void followsLayoutDirectionSettersAndMinimumApi() {
        final BarSystemView barSystem = barSystem(R.id.calculator_bar_top);
        // Read once and checked after each setter, so the assertions rely on the view updating
        // this same LayoutParams object.
        final ViewGroup.LayoutParams params = bar(barSystem).getLayoutParams();
        final Insets insets = systemBars(barSystem);
        // Unequal sides are needed for the START and END checks to tell the two apart.
        assertTrue(insets.left != insets.right);

        barSystem.setGravity(BarSystemView.BarGravity.START);
        assertEquals(insets.left, params.width);
        barSystem.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
        barSystem.setGravity(BarSystemView.BarGravity.END);
        // In RTL, END is the left edge, so the width again equals the left inset.
        assertEquals(insets.left, params.width);
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, params.height);

        barSystem.setGravity(BarSystemView.BarGravity.TOP);
        assertEquals(insets.top, params.height);
        barSystem.setType(BarSystemView.BarType.DISPLAY_CUTOUT);
        assertEquals(0, params.height);
        barSystem.setType(BarSystemView.BarType.SYSTEM_BAR);
        // A minimum one above the running API collapses the bar to zero in both dimensions.
        barSystem.setApiMinInclusive(Build.VERSION.SDK_INT + 1);
        assertEquals(0, params.width);
        assertEquals(0, params.height);
    }
}
