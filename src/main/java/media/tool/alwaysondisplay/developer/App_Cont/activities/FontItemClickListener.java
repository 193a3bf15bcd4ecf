/*
 * List item handler that saves the tapped position as the font index, copies it into
 * DigitalClocksActivity.lockedStyleCode and closes the dialog.
 */
package media.tool.alwaysondisplay.developer.App_Cont.activities;

import android.app.Dialog;
import android.view.View;
import android.widget.AdapterView;

import media.tool.alwaysondisplay.developer.App_Cont.new_style.DigitalClocksActivity;

class FontItemClickListener implements AdapterView.OnItemClickListener {
    final TextFontsActivity activity;
    final Dialog dialog;

    FontItemClickListener(TextFontsActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // The position is stored as it is, so list order must match the font order FontLoader uses
        // with getFontIndex.
        activity.settings.setFontIndex(position);
        // A static field, so the new value is seen wherever that class is read in this process.
        DigitalClocksActivity.lockedStyleCode = position;
        dialog.dismiss();
    }
}
