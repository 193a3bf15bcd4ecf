package media.tool.alwaysondisplay.developer.App_Cont.activities;

import android.app.Dialog;
import android.view.View;
import android.widget.AdapterView;

/**
 * Saves the tapped list position as the font size index.
 */
class FontSelectItemListener implements AdapterView.OnItemClickListener {
    final TextFontsActivity activity;
    final Dialog dialog;

    FontSelectItemListener(TextFontsActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // The position is used directly as the size index, so list order must match ClockHelper.
        activity.settings.setFontSizeIndex(position);
        dialog.dismiss();
    }
}
