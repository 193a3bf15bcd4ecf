/*
 * Shows the details of a tapped row in the fragment's app list. The row position indexes the
 * owner's appList, and that entry's icon bytes, activity name and title fill the owner's icon view
 * and two text views.
 */
package media.tool.alwaysondisplay.developer.App_Cont.activities;

import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.AdapterView;

class AppListItemClickListener
    implements android.widget.AdapterView.OnItemClickListener {

    final SettingsFragment owner;

    AppListItemClickListener(SettingsFragment settingsfragment) {
        owner = settingsfragment;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterview, View view, int i, long l) {
        try {
            String packageName = owner.appList.get(i).getPackageName();
            // Entries from this one fixed package leave the views unchanged.
            if (!packageName.equals("com.sink.apps.always.on.display.amoled")) {
                (new StringBuilder()).append(" installed app list =  ").append(packageName);
                byte icon[] = owner.appList.get(i).getIcon();
                // decodeByteArray returns null for bytes it cannot decode, which clears the image.
                // A null icon array or an out-of-range position throws, and the catch below
                // swallows it.
                owner.appIconView.setImageBitmap(BitmapFactory.decodeByteArray(icon, 0, icon.length));
                owner.appTitleText.setText(owner.appList.get(i).getActivityName());
                owner.detailText.setText(owner.appList.get(i).getTitle());
            }
        }
        catch (Exception exception) {
            (new StringBuilder()).append("main broadReceiver model list = null error = ").append(exception);
        }
    }
}
