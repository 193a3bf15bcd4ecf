/*
 * Click handler that switches DigitalClocksActivity to style 2. It highlights optionLayout2 after
 * clearSelection, records 2 in selectedStyle and applies background 2 through clockHelper. It then
 * shows the date row and text and hides the overlay; unlike styles 0 and 1 it starts no
 * clockHelper effect.
 */
package media.tool.alwaysondisplay.developer.App_Cont.new_style;

import android.view.View;

import media.tool.alwaysondisplay.developer.R;

class DigitalClocksMode2Listener implements View.OnClickListener {
    final DigitalClocksActivity activity;

    DigitalClocksMode2Listener(DigitalClocksActivity digitalClocksActivity) {
        this.activity = digitalClocksActivity;
    }

    @Override
    public void onClick(View view) {
        DigitalClocksActivity digitalClocksActivity = this.activity;

        digitalClocksActivity.clearSelection();
        this.activity.optionLayout2.setBackgroundResource(R.drawable.clock_theme_bg);
        // At lockedStyleCode 26 this style stores font index 1; other codes keep the current font.
        if (DigitalClocksActivity.lockedStyleCode == 26) {
            this.activity.prefs.setFontIndex(1);
        }
        digitalClocksActivity = this.activity;
        digitalClocksActivity.selectedStyle = 2;
        digitalClocksActivity.clockHelper.applyBackground(2, digitalClocksActivity.clockContainer, digitalClocksActivity);
        this.activity.dateRow.setVisibility(View.VISIBLE);
        this.activity.dateText.setVisibility(View.VISIBLE);
        this.activity.overlayImage.setVisibility(View.GONE);
    }
}
