/*
 * Click handler that switches DigitalClocksActivity to style 1. It highlights optionLayout1 after
 * clearSelection, has clockHelper apply background 1 and starts the helper's style effect rather
 * than its default one. It then records 1 in selectedStyle, shows the date and hides the overlay
 * image.
 */
package media.tool.alwaysondisplay.developer.App_Cont.new_style;

import android.view.View;

import media.tool.alwaysondisplay.developer.R;

class DigitalClocksMode1Listener implements View.OnClickListener {
    final DigitalClocksActivity activity;

    DigitalClocksMode1Listener(DigitalClocksActivity digitalClocksActivity) {
        this.activity = digitalClocksActivity;
    }

    @Override
    public void onClick(View view) {
        DigitalClocksActivity digitalClocksActivity = this.activity;

        digitalClocksActivity.clearSelection();
        this.activity.optionLayout1.setBackgroundResource(R.drawable.clock_theme_bg);
        // With lockedStyleCode at 26 the font index is saved as 0, the same value style 0 uses;
        // other codes keep the current font.
        if (DigitalClocksActivity.lockedStyleCode == 26) {
            this.activity.prefs.setFontIndex(0);
        }

        digitalClocksActivity = this.activity;
        digitalClocksActivity.clockHelper.applyBackground(1, digitalClocksActivity.clockContainer, digitalClocksActivity);

        // Here the secondary clock is applied right after applyBackground, before selectedStyle is
        // updated.
        this.activity.clockHelper.getStyleEffect().start();

        digitalClocksActivity = this.activity;
        digitalClocksActivity.selectedStyle = 1;

        this.activity.dateRow.setVisibility(View.VISIBLE);
        this.activity.dateText.setVisibility(View.VISIBLE);
        this.activity.overlayImage.setVisibility(View.GONE);
    }
}
