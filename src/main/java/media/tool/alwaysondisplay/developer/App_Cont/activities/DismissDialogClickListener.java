/*
 * Closes the dialog given at construction whenever its view is clicked; no other state changes.
 */
package media.tool.alwaysondisplay.developer.App_Cont.activities;

import android.app.Dialog;
import android.view.View;

class DismissDialogClickListener implements View.OnClickListener {
    final TextFontsActivity activity;
    final Dialog dialog;

    DismissDialogClickListener(TextFontsActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
