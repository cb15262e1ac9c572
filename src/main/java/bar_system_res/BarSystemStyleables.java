package bar_system_res;

import com.zalnelia.android.sdk.view_bar_system.R;

public final class BarSystemStyleables {

    public static final int[] BarSystemView = R.styleable.BarSystemView;
    public static final int BarSystemView_gravity = R.styleable.BarSystemView_gravity;
    public static final int BarSystemView_type = R.styleable.BarSystemView_type;
    public static final int BarSystemView_apiMinInclusive =
            R.styleable.BarSystemView_apiMinInclusive;

    private BarSystemStyleables() {
    }
}
