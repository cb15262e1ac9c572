/*
 * Shows a calculator result and its expression in two text views and lets a UserAction from the
 * output contract update them through a listener. The constructor inflates the layout and finds
 * both texts. The action is built lazily on the first attach. Attach and detach are forwarded to
 * it, and these are the only places it is read. In the layout editor a no-op action is used, so
 * previews never read AppSettings.
 */
package com.zalnelia.android.apps.calculator.output_view;

import output_contract.UserAction;
import output_contract.UserActionImpl;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import com.zalnelia.android.apps.calculator.R;

import graph.AppSettings;

public final class OutputView extends FrameLayout {

    private final View root;
    private final Lazy<UserAction> userActionLazy;
    private final TextView resultText;
    private final TextView expressionText;

    public OutputView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public OutputView(
            final Context context,
            final AttributeSet attrs,
            final int defStyleAttr
    ) {
        super(context, attrs, defStyleAttr);

        root = inflate(context, R.layout.view_output, this);
        resultText = findChildView(R.id.output_view_result);
        expressionText = findChildView(R.id.output_view_expression);
        // Nothing is created until the first getUserAction call, which comes from
        // onAttachedToWindow, so inflation does not touch AppSettings. NONE skips locking, so the
        // value must only be read on the UI thread.
        userActionLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, () -> createUserAction());
    }

    /**
     * The type is not checked: if the id belongs to a view of a different type, the caller's
     * assignment throws ClassCastException.
     */
    private <T extends View> T findChildView(final int id) {
        return root.findViewById(id);
    }

    private OutputViewListener createListener() {
        return new OutputViewListener() {
            @Override
            public void setColor(final int colorRes) {
                // colorRes is a resource id, resolved against this view's context; both texts
                // always get the same color.
                final int color = ContextCompat.getColor(getContext(), colorRes);
                resultText.setTextColor(color);
                expressionText.setTextColor(color);
            }

            @Override
            public void setResultText(final String text) {
                resultText.setText(text);
            }

            @Override
            public void setExpressionText(final String text) {
                expressionText.setText(text);
            }
        };
    }

    private UserAction createUserAction() {
        if (isInEditMode()) {
            return new OutputViewNoOpAction();
        }
        return new UserActionImpl(
                createListener(),
                AppSettings.Companion.getCalculatorManager(),
                AppSettings.Companion.getThemeManager()
        );
    }

    private UserAction getUserAction() {
        return userActionLazy.getValue();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // super runs first on attach, while on detach the action is told before super runs.
        getUserAction().onAttached();
    }

    @Override
    protected void onDetachedFromWindow() {
        getUserAction().onDetached();
        super.onDetachedFromWindow();
    }
}
