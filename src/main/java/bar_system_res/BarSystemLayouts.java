package bar_system_res;

import com.zalnelia.android.sdk.view_bar_system.R;

public final class BarSystemLayouts {

    public static final int view_bar_system = R.layout.view_bar_system;

    private BarSystemLayouts() {
    }
}
