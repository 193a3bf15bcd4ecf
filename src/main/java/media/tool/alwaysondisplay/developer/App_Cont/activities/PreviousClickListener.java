/*
 * Button handler that asks the owning SettingsFragment to go back one track. The clicked view is
 * ignored.
 */
package media.tool.alwaysondisplay.developer.App_Cont.activities;

import android.view.View;

class PreviousClickListener
    implements android.view.View.OnClickListener {

    final SettingsFragment owner;

    PreviousClickListener(SettingsFragment settingsfragment) {
        owner = settingsfragment;
    }

    @Override
    public void onClick(View view) {
        owner.previousTrack();
    }
}
