/*
 * Turns slider progress into a brightness with a floor of 20, shows it as a percent while
 * dragging, and writes it to the system setting and the window only when the finger lifts.
 */
package media.tool.alwaysondisplay.developer.App_Cont.activities;

import android.provider.Settings;
import android.view.WindowManager;
import android.widget.SeekBar;

class BrightnessSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    final CustomizeClocks clocks;

    BrightnessSeekBarListener(CustomizeClocks activity) {
        this.clocks = activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Progress at or below 20 becomes 20, so progress 5 gives brightness 20.
        if (progress <= 20) {
            clocks.brightness = 20;
        } else {
            clocks.brightness = progress;
        }
        // Percent of the 0 to 255 range, truncated: brightness 128 gives 50.19, shown as "50 %".
        clocks.brightnessPercent = (int) (((float) clocks.brightness / 255.0f) * 100.0f);
        clocks.brightnessText.setText(clocks.brightnessPercent + " %");
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // The window attribute takes 0 to 1, so the change also shows at once in this activity;
        // 255 maps to 1.0.
        Settings.System.putInt(clocks.contentResolver, "screen_brightness", clocks.brightness);
        WindowManager.LayoutParams layoutParams = clocks.window.getAttributes();
        layoutParams.screenBrightness = ((float) clocks.brightness) / 255.0f;
        clocks.window.setAttributes(layoutParams);
    }
}
