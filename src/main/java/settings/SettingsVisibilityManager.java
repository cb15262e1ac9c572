package settings;

import java.util.ArrayList;
import java.util.List;

/**
 * Whether the settings are open; closed at start. Listeners hear of each change.
 */
public final class SettingsVisibilityManager {

    private final List<Runnable> listeners = new ArrayList<>();
    private boolean visible;

    public boolean isVisible() {
        return visible;
    }

    public void setVisible(final boolean visible) {
        this.visible = visible;
        listeners.forEach(Runnable::run);
    }

    public void addListener(final Runnable listener) {
        listeners.add(listener);
    }

    public void removeListener(final Runnable listener) {
        listeners.remove(listener);
    }
}
