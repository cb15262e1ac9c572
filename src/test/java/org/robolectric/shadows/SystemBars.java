package org.robolectric.shadows;

/**
 * Test helper: gives the default display a status bar and a three-button navigation bar (SystemUi
 * is package-private). Call before the activity is built.
 */
public final class SystemBars {

    private SystemBars() {
    }

    public static void show() {
        SystemUi.systemUiForDefaultDisplay()
                .setBehavior(SystemUi.STANDARD_STATUS_BAR, SystemUi.THREE_BUTTON_NAVIGATION);
    }
}
