package settings_contract;

/**
 * What SettingsView does while it is attached to a window.
 */
public interface UserAction {

    void onAttached();

    void onDetached();
}
