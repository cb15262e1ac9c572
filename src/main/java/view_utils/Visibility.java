package view_utils;

import android.view.View;

public final class Visibility {

    public static final Visibility INSTANCE = new Visibility();

    private Visibility() {
    }

    /**
     * VISIBLE for true, GONE (no space taken) for false.
     */
    public int toViewVisibility(final boolean visible) {
        return visible ? View.VISIBLE : View.GONE;
    }
}
