package settings;

/**
 * The app's settings, handed out by AppSettings; SettingsView's action takes it, nothing reads it
 * yet.
 */
public final class SettingsManager {
}
