package view_utils;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public final class ViewInflater {

    public static final ViewInflater INSTANCE = new ViewInflater();

    private ViewInflater() {
    }

    /**
     * Inflates the layout into parent, so its views get parent's layout params; returns parent.
     */
    public View inflate(final ViewGroup parent, final int layout) {
        return LayoutInflater.from(parent.getContext()).inflate(layout, parent, true);
    }
}
