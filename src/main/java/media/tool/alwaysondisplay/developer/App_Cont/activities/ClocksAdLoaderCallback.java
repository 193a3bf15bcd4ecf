package media.tool.alwaysondisplay.developer.App_Cont.activities;

/**
 * Ad loader callback that adds nothing and only calls the parent method.
 */
class ClocksAdLoaderCallback extends com.google.android.gms.ads.m_2.a_2 {
    final CustomizeClocks clocks;

    ClocksAdLoaderCallback(CustomizeClocks activity) {
        this.clocks = activity;
    }

    @Override
    public void a() {
        super.a();
    }
}
