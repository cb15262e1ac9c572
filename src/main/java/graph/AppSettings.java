/*
 * Creates one calculator, theme, settings and settings-visibility manager when the class is
 * initialized, and hands out those same instances through the Companion singleton. Every caller
 * gets the same objects, so the expression, theme and open state are shared across the whole
 * process. This is why the tests reset them afterwards.
 */
package graph;

import calculator.CalculatorManager;
import settings.SettingsManager;
import settings.SettingsVisibilityManager;
import theme.ThemeManager;

/**
 * The app's object graph: one shared instance of each manager.
 */
public final class AppSettings {

    public static final Companion Companion = new Companion();

    private static final CalculatorManager calculatorManager = new CalculatorManager();
    private static final ThemeManager themeManager = new ThemeManager();
    private static final SettingsManager settingsManager = new SettingsManager();
    private static final SettingsVisibilityManager settingsVisibilityManager =
            new SettingsVisibilityManager();

    private AppSettings() {
    }

    public static final class Companion {

        /**
         * Private, so Companion is the only instance.
         */
        private Companion() {
        }

        public CalculatorManager getCalculatorManager() {
            return calculatorManager;
        }

        public ThemeManager getThemeManager() {
            return themeManager;
        }

        public SettingsManager getSettingsManager() {
            return settingsManager;
        }

        public SettingsVisibilityManager getSettingsVisibilityManager() {
            return settingsVisibilityManager;
        }
    }
}
