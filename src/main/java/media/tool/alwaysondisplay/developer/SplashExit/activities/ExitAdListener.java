package media.tool.alwaysondisplay.developer.SplashExit.activities;

import com.google.android.gms.ads.m_2;

/**
 * Ad callback for ExitActivity. The override only delegates to the superclass.
 */
class ExitAdListener extends m_2.a_2 {
    final ExitActivity activity;

    ExitAdListener(ExitActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void a() {
        super.a();
    }
}
