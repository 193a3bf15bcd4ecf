/*
 * Click handler that switches DigitalClocksActivity to style 3. It highlights optionLayout3,
 * records 3 in selectedStyle, applies background 3 and shows the date row and text. It is the only
 * one of the four digital style listeners that makes overlayImage visible, and it starts no
 * clockHelper effect.
 */
package media.tool.alwaysondisplay.developer.App_Cont.new_style;

import android.view.View;

import media.tool.alwaysondisplay.developer.R;

class DigitalClocksMode3Listener implements View.OnClickListener {
    final DigitalClocksActivity activity;

    DigitalClocksMode3Listener(DigitalClocksActivity digitalClocksActivity) {
        this.activity = digitalClocksActivity;
    }

    @Override
    public void onClick(View view) {
        DigitalClocksActivity digitalClocksActivity = this.activity;

        digitalClocksActivity.clearSelection();
        this.activity.optionLayout3.setBackgroundResource(R.drawable.clock_theme_bg);
        // At lockedStyleCode 26 this style stores font index 4; other codes keep the current font.
        if (DigitalClocksActivity.lockedStyleCode == 26) {
            this.activity.prefs.setFontIndex(4);
        }
        digitalClocksActivity = this.activity;
        digitalClocksActivity.selectedStyle = 3;
        digitalClocksActivity.clockHelper.applyBackground(3, digitalClocksActivity.clockContainer, digitalClocksActivity);
        this.activity.dateRow.setVisibility(View.VISIBLE);
        this.activity.dateText.setVisibility(View.VISIBLE);
        this.activity.overlayImage.setVisibility(View.VISIBLE);
    }
}
