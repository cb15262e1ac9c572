package settings_contract;

import com.zalnelia.android.apps.calculator.settings_view.SettingsViewListener;

import settings.SettingsManager;
import settings.SettingsVisibilityManager;

/**
 * Shows the settings panel while the settings are open and hides it while they are closed,
 * following each change while attached.
 */
public final class UserActionImpl implements UserAction {

    private final SettingsViewListener listener;
    private final SettingsVisibilityManager settingsVisibilityManager;
    // Kept as a field so the same instance is removed on detach.
    private final Runnable visibilityListener = this::showVisibility;

    /**
     * settingsManager is taken as SettingsView hands it on; nothing here reads it yet.
     */
    public UserActionImpl(
            final SettingsViewListener listener,
            final SettingsManager settingsManager,
            final SettingsVisibilityManager settingsVisibilityManager
    ) {
        this.listener = listener;
        this.settingsVisibilityManager = settingsVisibilityManager;
    }

    @Override
    public void onAttached() {
        showVisibility();
        settingsVisibilityManager.addListener(visibilityListener);
    }

    @Override
    public void onDetached() {
        settingsVisibilityManager.removeListener(visibilityListener);
    }

    private void showVisibility() {
        listener.setVisible(settingsVisibilityManager.isVisible());
    }
}
