/*
 * Hosts a settings panel and lets a UserAction from the settings contract show or hide it through
 * a listener. The panel is found once after inflation. The action is created lazily on the first
 * attach, from the settings manager and visibility manager in AppSettings. Attach and detach are
 * forwarded to it, and in the layout editor a no-op action is used, so previews never read
 * AppSettings.
 */
package com.zalnelia.android.apps.calculator.settings_view;

import settings_contract.UserAction;
import settings_contract.UserActionImpl;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import com.zalnelia.android.apps.calculator.R;

import graph.AppSettings;

public final class SettingsView extends FrameLayout {

    private final View root;
    private final View panel;
    private final Lazy<UserAction> userActionLazy;

    public SettingsView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SettingsView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        root = inflate(context, R.layout.view_settings, this);
        panel = findChildView(R.id.settings_view_panel);
        // Built on first access without locking, so it must only be read on the UI thread; the
        // first read comes from onAttachedToWindow.
        userActionLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, () -> createUserAction());
    }

    /**
     * Type not checked: a view of another type under this id throws ClassCastException at the
     * caller.
     */
    private <T extends View> T findChildView(final int id) {
        return root.findViewById(id);
    }

    private SettingsViewListener createListener() {
        return new SettingsViewListener() {
            @Override
            public void setVisible(final boolean visible) {
                // Only the panel is shown or hidden; this view itself keeps its visibility.
                // Qualified: the framework's inherited View.Visibility annotation hides the import.
                panel.setVisibility(view_utils.Visibility.INSTANCE.toViewVisibility(visible));
            }
        };
    }

    private UserAction createUserAction() {
        if (isInEditMode()) {
            return new SettingsViewNoOpAction();
        }
        return new UserActionImpl(
                createListener(),
                AppSettings.Companion.getSettingsManager(),
                AppSettings.Companion.getSettingsVisibilityManager()
        );
    }

    private UserAction getUserAction() {
        return userActionLazy.getValue();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        getUserAction().onAttached();
    }

    @Override
    protected void onDetachedFromWindow() {
        // super runs before the action here as well as on attach, so the action is told last in
        // both callbacks.
        super.onDetachedFromWindow();
        getUserAction().onDetached();
    }
}
