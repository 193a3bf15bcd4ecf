/*
 * Click handler for the second of three font option buttons in CustomizeClocks. It records option
 * 2 as selected and restyles all three buttons and labels so only the second looks chosen. The
 * choice stays in memory until ApplyFontClickListener writes it as the display mode.
 */
package media.tool.alwaysondisplay.developer.App_Cont.activities;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import media.tool.alwaysondisplay.developer.R;

class SecondFontOptionClickListener implements View.OnClickListener {
    final CustomizeClocks clocks;
    /**
     * These must be the same buttons and labels the first and third option listeners get, or the
     * highlight will disagree with selectedFontOption.
     */
    final Button option1Button;
    final Button option2Button;
    final Button option3Button;
    final TextView option1Label;
    final TextView option2Label;
    final TextView option3Label;

    SecondFontOptionClickListener(CustomizeClocks activity, Button option1Button, Button option2Button, Button option3Button, TextView option1Label, TextView option2Label, TextView option3Label) {
        this.clocks = activity;
        this.option1Button = option1Button;
        this.option2Button = option2Button;
        this.option3Button = option3Button;
        this.option1Label = option1Label;
        this.option2Label = option2Label;
        this.option3Label = option3Label;
    }

    @Override
    public void onClick(View view) {
        // Only the field changes here; settings are untouched until the apply button is pressed.
        clocks.selectedFontOption = 2;
        option1Button.setBackgroundResource(R.drawable.buttonnot);
        option2Button.setBackgroundResource(R.drawable.buttonselect);
        option3Button.setBackgroundResource(R.drawable.buttonnot);
        // The middle label turns white against the selected background, and the first and third
        // turn black.
        option1Label.setTextColor(clocks.getResources().getColor(R.color.black));
        option2Label.setTextColor(clocks.getResources().getColor(R.color.white));
        option3Label.setTextColor(clocks.getResources().getColor(R.color.black));
    }
}
