/*
 * On a tap, stores the activity's fontPercent as the text size, hides memoPanel, resets
 * memoButtonTop to its default drawable, and clears memoPanelOpen so the flag matches the hidden
 * panel.
 */
package media.tool.alwaysondisplay.developer.App_Cont.activities;

import android.view.View;

import media.tool.alwaysondisplay.developer.R;

class MemoClearClickListener implements View.OnClickListener {
    final MemoActivity activity;

    MemoClearClickListener(MemoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.settings.setTextSize(this.activity.fontPercent);
        this.activity.memoPanel.setVisibility(View.GONE);
        this.activity.memoButtonTop.setBackgroundResource(R.drawable.clock_time);
        this.activity.memoPanelOpen = false;
    }
}
