/*
 * Button handler that asks the owning SettingsFragment to skip to the next track. The clicked view
 * is ignored.
 */
package media.tool.alwaysondisplay.developer.App_Cont.activities;

import android.view.View;

class NextClickListener
    implements android.view.View.OnClickListener {

    final SettingsFragment owner;

    NextClickListener(SettingsFragment settingsfragment) {
        owner = settingsfragment;
    }

    @Override
    public void onClick(View view) {
        owner.nextTrack();
    }
}
