/*
 * On a tap, sets the first-run flag to true, starts GuideActivity and finishes FirstActivity so it
 * is not left beneath the guide on the back stack.
 */
package media.tool.alwaysondisplay.developer.App_Cont.activities;

import android.content.Intent;
import android.view.View;

class GuideClickListener implements View.OnClickListener {
    final FirstActivity activity;
    GuideClickListener(FirstActivity firstActivity) {
        this.activity = firstActivity;
    }

        @Override
        public void onClick(View view) {
            this.activity.settings.setFirstRun(true);
            this.activity.startActivity(new Intent(this.activity, GuideActivity.class));
            this.activity.finish();
        }
}
