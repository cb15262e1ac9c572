/*
 * Keeps the current theme, starting as LIGHT, and runs every registered Runnable synchronously
 * after each setTheme, even when the theme is unchanged. Listeners then read getTheme. Each Theme
 * constant carries the colour resource for its text.
 */
package theme;

import androidx.annotation.ColorRes;

import com.zalnelia.android.apps.calculator.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The current theme, light at start. Listeners hear of each change.
 */
public final class ThemeManager {

    public enum Theme {
        LIGHT(R.color.theme_light_text), DARK(R.color.theme_dark_text);

        @ColorRes
        private final int textColorRes;

        Theme(@ColorRes final int textColorRes) {
            this.textColorRes = textColorRes;
        }

        @ColorRes
        public int getTextColorRes() {
            return textColorRes;
        }
    }

    private final List<Runnable> listeners = new ArrayList<>();
    private Theme theme = Theme.LIGHT;

    public Theme getTheme() {
        return theme;
    }

    public void setTheme(final Theme theme) {
        this.theme = theme;
        listeners.forEach(Runnable::run);
    }

    public void addListener(final Runnable listener) {
        listeners.add(listener);
    }

    /**
     * Removes the first entry equal to the argument. Method-reference Runnables compare by
     * identity, so callers must pass the same instance they added.
     */
    public void removeListener(final Runnable listener) {
        listeners.remove(listener);
    }
}
