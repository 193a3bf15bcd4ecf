/*
 * Button handler that asks the owning SettingsFragment to toggle between play and pause. The
 * clicked view is ignored.
 */
package media.tool.alwaysondisplay.developer.App_Cont.activities;

import android.view.View;

class PlayPauseClickListener
    implements android.view.View.OnClickListener {

    final SettingsFragment owner;

    PlayPauseClickListener(SettingsFragment settingsfragment) {
        owner = settingsfragment;
    }

    @Override
    public void onClick(View view) {
        owner.togglePlayPause();
    }
}
