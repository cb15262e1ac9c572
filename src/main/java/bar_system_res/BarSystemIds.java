package bar_system_res;

import com.zalnelia.android.sdk.view_bar_system.R;

public final class BarSystemIds {

    public static final int view_bar_system_bar = R.id.view_bar_system_bar;

    private BarSystemIds() {
    }
}
