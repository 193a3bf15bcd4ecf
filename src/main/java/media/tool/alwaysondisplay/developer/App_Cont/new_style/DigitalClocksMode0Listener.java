/*
 * Click handler that switches DigitalClocksActivity to style 0. After clearSelection it highlights
 * optionLayout0, records 0 in selectedStyle and has clockHelper apply background 0 to the clock
 * container. It then starts the helper's default effect and hides the date row, the date text and
 * the overlay image.
 */
package media.tool.alwaysondisplay.developer.App_Cont.new_style;

import android.view.View;

import media.tool.alwaysondisplay.developer.R;

class DigitalClocksMode0Listener implements View.OnClickListener {
    final DigitalClocksActivity activity;

    DigitalClocksMode0Listener(DigitalClocksActivity digitalClocksActivity) {
        this.activity = digitalClocksActivity;
    }

    @Override
    public void onClick(View view) {
        DigitalClocksActivity digitalClocksActivity = this.activity;

        digitalClocksActivity.clearSelection();
        this.activity.optionLayout0.setBackgroundResource(R.drawable.clock_theme_bg);
        // The saved font index is reset, here to 0, only when the static lockedStyleCode equals
        // 26; any other code leaves the current font as it was.
        if (DigitalClocksActivity.lockedStyleCode == 26) {
            this.activity.prefs.setFontIndex(0);
        }

        digitalClocksActivity = this.activity;
        digitalClocksActivity.selectedStyle = 0;
        digitalClocksActivity.clockHelper.applyBackground(0, digitalClocksActivity.clockContainer, digitalClocksActivity);

        // Applied after applyBackground so the primary clock's setup lands on the view for style 0.
        // Style 0 is the only style that hides the date.
        this.activity.clockHelper.getDefaultEffect().start();
        this.activity.dateRow.setVisibility(View.GONE);
        this.activity.dateText.setVisibility(View.GONE);
        this.activity.overlayImage.setVisibility(View.GONE);
    }
}
