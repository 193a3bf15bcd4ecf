/*
 * Click handler that picks analog style 5 in AnalogClockActivity. It calls clearSelection,
 * highlights optionLayout5 with the theme background and records 5 in selectedIndex. It then hides
 * clock4, clock6 and clock7, so clock5 is the only one of the four left visible.
 */
package media.tool.alwaysondisplay.developer.App_Cont.new_style;

import android.view.View;

import media.tool.alwaysondisplay.developer.R;

class AnalogClockMode5Listener implements View.OnClickListener {
    final AnalogClockActivity activity;

    AnalogClockMode5Listener(AnalogClockActivity analogClockActivity) {
        this.activity = analogClockActivity;
    }

    @Override
    public void onClick(View view) {
        this.activity.clearSelection();
        this.activity.optionLayout5.setBackgroundResource(R.drawable.clock_theme_bg);
        this.activity.selectedIndex = 5;
        this.activity.clock4.setVisibility(View.GONE);
        this.activity.clock6.setVisibility(View.GONE);
        this.activity.clock7.setVisibility(View.GONE);
        this.activity.clock5.setVisibility(View.VISIBLE);
    }
}
