/*
 * Click handler that picks analog style 4 in AnalogClockActivity. It calls clearSelection,
 * highlights optionLayout4 with the theme background and records 4 in selectedIndex. It then hides
 * clock5, clock6 and clock7, so clock4 is the only one of the four left visible.
 */
package media.tool.alwaysondisplay.developer.App_Cont.new_style;

import android.view.View;

import media.tool.alwaysondisplay.developer.R;

class AnalogClockMode4Listener implements View.OnClickListener {
    final AnalogClockActivity activity;

    AnalogClockMode4Listener(AnalogClockActivity analogClockActivity) {
        this.activity = analogClockActivity;
    }

    @Override
    public void onClick(View view) {
        this.activity.clearSelection();
        this.activity.optionLayout4.setBackgroundResource(R.drawable.clock_theme_bg);
        this.activity.selectedIndex = 4;
        this.activity.clock6.setVisibility(View.GONE);
        this.activity.clock5.setVisibility(View.GONE);
        this.activity.clock7.setVisibility(View.GONE);
        this.activity.clock4.setVisibility(View.VISIBLE);
    }
}
