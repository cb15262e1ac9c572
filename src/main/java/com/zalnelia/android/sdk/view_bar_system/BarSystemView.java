/*
 * Sizes one bar view to the window insets on a chosen side, reading system bars, a display cutout,
 * or both. Gravity, inset type and a minimum API level are parsed from XML into an immutable
 * snapshot, then copied into mutable fields that the setters change. updateBarSize is the only
 * path that writes the bar's size. It runs on every attach, once on the first global layout, after
 * each setter that changes a value, and in the constructor when in the layout editor. Below the
 * minimum API level the bar collapses to 0 by 0. In the editor it gets a fixed 24dp thickness and
 * a tinted background instead of real insets.
 */
package com.zalnelia.android.sdk.view_bar_system;

import static android.view.ViewGroup.LayoutParams.MATCH_PARENT;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.os.Build;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import androidx.annotation.ColorInt;
import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import view_utils.ViewInflater;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Pair;

/**
 * Sizes its bar to the window insets of its type on its gravity side.
 * <p>
 * By default:
 * - API level min inclusive: all {@link Build.VERSION_CODES}
 * - Type: System Bar and Display Cutout
 */
public final class BarSystemView extends FrameLayout {

    /**
     * The gravity of the {@link BarSystemView}.
     */
    public enum BarGravity {
        /**
         * START and END are not fixed sides: computeSize maps them to the left or right inset from
         * the anchor's layout direction, while the editor preview sizes and tints them without
         * that lookup.
         */
        LEFT, TOP, RIGHT, BOTTOM, START, END
    }

    public enum BarType {
        /**
         * Each value picks which WindowInsetsCompat type mask is read; the combined value ORs both
         * masks, so the inset on a side covers both sources.
         */
        SYSTEM_BAR_OR_DISPLAY_CUTOUT, SYSTEM_BAR, DISPLAY_CUTOUT
    }

    /**
     * Holds the values as parsed from XML; the view copies them into its own fields, so later
     * setter calls leave this snapshot unchanged.
     */
    private static final class Attributes {

        private final BarGravity gravity;
        private final BarType type;
        private final int apiMinInclusive;

        public Attributes(
                @NonNull BarGravity gravity,
                @NonNull BarType type,
                int apiMinInclusive
        ) {
            this.gravity = gravity;
            this.type = type;
            this.apiMinInclusive = apiMinInclusive;
        }

        public int getApiMinInclusive() {
            return apiMinInclusive;
        }

        @NonNull
        public BarGravity getGravity() {
            return gravity;
        }

        @NonNull
        public BarType getType() {
            return type;
        }

        /**
         * Equal only when gravity, type and API level all match; hashCode mixes the same three
         * fields, so the two stay consistent.
         */
        @Override
        public boolean equals(final Object obj) {
            if (this == obj) return true;
            if (!(obj instanceof Attributes)) return false;
            Attributes that = (Attributes) obj;
            if (gravity != that.gravity) return false;
            if (type != that.type) return false;
            return apiMinInclusive == that.apiMinInclusive;
        }

        @Override
        public int hashCode() {
            int result = gravity.hashCode();
            result = 31 * result + type.hashCode();
            result = 31 * result + apiMinInclusive;
            return result;
        }

        @NonNull
        @Override
        public String toString() {
            return "Attributes(gravity=" + gravity + ", type=" + type + ", apiMinInclusive=" +
                    apiMinInclusive + ")";
        }
    }

    /**
     * Kept as read from XML; sizing uses the mutable gravity, type and apiMinInclusive fields
     * below.
     */
    private final Attributes attributes;
    private final View anchorView;
    @NonNull
    private final View barView;
    @NonNull
    private BarGravity gravity;
    @NonNull
    private BarType type;
    /**
     * Defaults to 0, which every SDK_INT meets, so by default the bar is never collapsed for API
     * level.
     */
    private int apiMinInclusive;
    public static final DpConverter dpConverter = new DpConverter();

    public static final class DpConverter {
        private DpConverter() {
        }

        /**
         * Uses the system resources' display metrics, not this view's context. At density 2.0,
         * 24dp gives 48.0, which computeSize truncates to 48 pixels.
         */
        private float convert(final float dp) {
            final DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
            return dp * metrics.density;
        }
    }

    public BarSystemView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BarSystemView(
            @NonNull Context context,
            @Nullable AttributeSet attrs,
            int defStyleAttr
    ) {
        super(context, attrs, defStyleAttr);
        // Attributes are parsed and the bar is found before the listener is registered or
        // updateBarSize can run, so every field it reads is already set.
        attributes = readAttributes(context, attrs, defStyleAttr);
        anchorView = ViewInflater.INSTANCE.inflate(this, R.layout.view_bar_system);
        barView = findChildView(R.id.view_bar_system_bar);
        gravity = attributes.getGravity();
        type = attributes.getType();
        apiMinInclusive = attributes.getApiMinInclusive();
        // The listener removes itself after its first callback, so only the first global layout
        // recomputes; later changes depend on attach or a setter.
        getViewTreeObserver().addOnGlobalLayoutListener(createLayoutListener());
        // In the editor the preview size is applied right away instead of waiting for attach or
        // layout.
        if (isInEditMode()) {
            updateBarSize();
        }
    }

    @NonNull
    private <T extends View> T findChildView(@IdRes final int id) {
        return anchorView.findViewById(id);
    }

    @NonNull
    private Attributes readAttributes(
            @NonNull final Context context,
            @Nullable final AttributeSet attrs,
            final int defStyleAttr
    ) {
        // defStyleRes is 0, so only defStyleAttr and the XML feed the values. Each missing
        // attribute reads as 0, which gives LEFT, SYSTEM_BAR_OR_DISPLAY_CUTOUT and no API limit.
        final TypedArray array = context.obtainStyledAttributes(
                attrs,
                R.styleable.BarSystemView,
                defStyleAttr,
                0
        );
        final int gravityInt = array.getInteger(
                R.styleable.BarSystemView_gravity,
                0
        );
        final int typeInt = array.getInteger(
                R.styleable.BarSystemView_type,
                0
        );
        final int apiMinInclusive = array.getInteger(
                R.styleable.BarSystemView_apiMinInclusive,
                0
        );
        // All three integers are already copied out, so the array can be recycled before they are
        // mapped to enums.
        array.recycle();
        final BarGravity gravity;
        switch (gravityInt) {
            case 0: // left
                gravity = BarGravity.LEFT;
                break;
            case 1: // top
                gravity = BarGravity.TOP;
                break;
            case 2: // right
                gravity = BarGravity.RIGHT;
                break;
            case 3: // bottom
                gravity = BarGravity.BOTTOM;
                break;
            case 4: // start
                gravity = BarGravity.START;
                break;
            case 5: // end
                gravity = BarGravity.END;
                break;
            default:
                // A value outside 0 to 5 makes inflation fail with this exception instead of
                // falling back to a default gravity.
                throw new IllegalStateException("Gravity not supported: " + gravityInt);
        }
        final BarType type;
        switch (typeInt) {
            case 0: // system bar or display cutout
                type = BarType.SYSTEM_BAR_OR_DISPLAY_CUTOUT;
                break;
            case 1: // system bar
                type = BarType.SYSTEM_BAR;
                break;
            case 2: // display cutout
                type = BarType.DISPLAY_CUTOUT;
                break;
            default:
                // Likewise, a type outside 0 to 2 fails inflation.
                throw new IllegalStateException("Type not supported: " + typeInt);
        }
        return new Attributes(
                gravity,
                type,
                apiMinInclusive
        );
    }

    /**
     * Used only for the editor background; START reuses the LEFT tint and END the RIGHT tint,
     * without looking at layout direction.
     */
    @ColorInt
    private int getEditModeColor() {
        switch (gravity) {
            case LEFT: // pink, 0.2
                return Color.parseColor("#33FF00FF");
            case TOP: // cyan, 0.2
                return Color.parseColor("#3300FFFF");
            case RIGHT: // yellow, 0.2
                return Color.parseColor("#33FFFF00");
            case BOTTOM: // green, 0.2
                return Color.parseColor("#3300FF00");
            case START: // pink, 0.2
                return Color.parseColor("#33FF00FF");
            case END: // yellow, 0.2
                return Color.parseColor("#33FFFF00");
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    private ViewTreeObserver.OnGlobalLayoutListener createLayoutListener() {
        return new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removing itself first means the layout pass requested by applyLayoutSize cannot
                // call back into this listener.
                getViewTreeObserver().removeOnGlobalLayoutListener(this);
                updateBarSize();
            }
        };
    }

    /**
     * Returns (width, height) for the bar's layout params: MATCH_PARENT along the side the bar
     * lies on, and the inset across it.
     */
    private Pair<Integer, Integer> computeSize() {
        if (isInEditMode()) {
            // The preview ignores type and insets: every gravity gets a 24dp thickness across and
            // MATCH_PARENT along.
            final int size = (int) dpConverter.convert(24f);
            switch (gravity) {
                case LEFT:
                    return new Pair<>(size, MATCH_PARENT);
                case TOP:
                    return new Pair<>(MATCH_PARENT, size);
                case RIGHT:
                    return new Pair<>(size, MATCH_PARENT);
                case BOTTOM:
                    return new Pair<>(MATCH_PARENT, size);
                case START:
                    return new Pair<>(size, MATCH_PARENT);
                case END:
                    return new Pair<>(size, MATCH_PARENT);
                default:
                    throw new NoWhenBranchMatchedException();
            }
        }
        // Null when the view has no window yet; the null is carried through to the 0 fallbacks
        // below rather than failing.
        final WindowInsetsCompat windowInsets = ViewCompat.getRootWindowInsets(this);
        final int windowInsetType;
        switch (type) {
            case SYSTEM_BAR_OR_DISPLAY_CUTOUT:
                windowInsetType = WindowInsetsCompat.Type.systemBars() |
                        WindowInsetsCompat.Type.displayCutout();
                break;
            case SYSTEM_BAR:
                windowInsetType = WindowInsetsCompat.Type.systemBars();
                break;
            case DISPLAY_CUTOUT:
                windowInsetType = WindowInsetsCompat.Type.displayCutout();
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        // Example: TOP with a 63px status bar gives (MATCH_PARENT, 63), but it gives
        // (MATCH_PARENT, 0) while root insets are still null.
        final Insets insets =
                windowInsets != null
                        ? windowInsets.getInsets(windowInsetType)
                        : null;
        final int width;
        switch (gravity) {
            case LEFT:
                width = insets != null ? insets.left : 0;
                break;
            case TOP:
            case BOTTOM:
                // Horizontal bars span the full width.
                width = MATCH_PARENT;
                break;
            case RIGHT:
                width = insets != null ? insets.right : 0;
                break;
            case START:
                // START reads the left inset in LTR and the right one in RTL. In an RTL layout
                // with only a left cutout, the bar is 0 wide.
                switch (anchorView.getLayoutDirection()) {
                    case LAYOUT_DIRECTION_LTR:
                        width = insets != null ? insets.left : 0;
                        break;
                    case LAYOUT_DIRECTION_RTL:
                        width = insets != null ? insets.right : 0;
                        break;
                    // Any other direction is treated as LTR, here and in the END branch below.
                    default:
                        width = insets != null ? insets.left : 0;
                        break;
                }
                break;
            case END:
                switch (anchorView.getLayoutDirection()) {
                    case LAYOUT_DIRECTION_LTR:
                        width = insets != null ? insets.right : 0;
                        break;
                    case LAYOUT_DIRECTION_RTL:
                        width = insets != null ? insets.left : 0;
                        break;
                    default:
                        width = insets != null ? insets.right : 0;
                        break;
                }
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        // Vertical bars fill the height, while TOP and BOTTOM take their thickness from the
        // matching inset.
        final int height;
        switch (gravity) {
            case LEFT:
            case RIGHT:
            case START:
            case END:
                height = MATCH_PARENT;
                break;
            case TOP:
                height = insets != null ? insets.top : 0;
                break;
            case BOTTOM:
                height = insets != null ? insets.bottom : 0;
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        return new Pair<>(width, height);
    }

    /**
     * Changes the bar's existing params in place and sets them back, which requests a new layout;
     * getLayoutParams must not be null, so the bar must already be in its parent.
     */
    private void applyLayoutSize(final int width, final int height) {
        final ViewGroup.LayoutParams layoutParams = barView.getLayoutParams();
        layoutParams.width = width;
        layoutParams.height = height;
        barView.setLayoutParams(layoutParams);
    }

    private void updateBarSize() {
        // Example: apiMinInclusive 30 on SDK_INT 29 gives a 0 by 0 bar, and no editor tint is set
        // either.
        if (Build.VERSION.SDK_INT < apiMinInclusive) {
            applyLayoutSize(0, 0);
            return;
        }
        // The tint is set only when there is no background, so a background from XML still shows
        // in the preview.
        if (isInEditMode() && getBackground() == null) {
            setBackgroundColor(getEditModeColor());
        }
        final Pair<Integer, Integer> size = computeSize();
        applyLayoutSize(
                size.getFirst(),
                size.getSecond()
        );
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Runs on every attach, which also covers re-attaching after the one-shot layout listener
        // is gone.
        updateBarSize();
    }

    /**
     * Each setter returns early on an unchanged value; otherwise it stores the value and
     * recomputes at once. Before attach, a bar outside the editor finds null insets and gets size
     * 0 until attach runs again.
     */
    public void setApiMinInclusive(final int apiMinInclusive) {
        if (this.apiMinInclusive == apiMinInclusive) {
            return;
        }
        this.apiMinInclusive = apiMinInclusive;
        updateBarSize();
    }

    /**
     * Both width and height are rewritten from the new side, so a change can swap which dimension
     * is MATCH_PARENT.
     */
    public void setGravity(@NonNull final BarGravity gravity) {
        if (this.gravity == gravity) {
            return;
        }
        this.gravity = gravity;
        updateBarSize();
    }

    /**
     * Only the inset mask changes; the side and the MATCH_PARENT dimension stay the same.
     */
    public void setType(@NonNull final BarType type) {
        if (this.type == type) {
            return;
        }
        this.type = type;
        updateBarSize();
    }
}
