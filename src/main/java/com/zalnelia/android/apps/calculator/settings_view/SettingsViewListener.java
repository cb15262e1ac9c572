/*
 * A single callback receiving whether the settings panel should show.
 */
package com.zalnelia.android.apps.calculator.settings_view;

public interface SettingsViewListener {

    void setVisible(boolean visible);
}
