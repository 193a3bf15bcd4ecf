/*
 * Color picker callback that stores the picked color in the TextFontsActivity's settings.
 */
package media.tool.alwaysondisplay.developer.App_Cont.activities;

import media.tool.alwaysondisplay.developer.App_Cont.classes.ColorPickerDialog;

class ColorSelectedCallback implements ColorPickerDialog.ColorPickListener {
    final TextFontsActivity activity;

    ColorSelectedCallback(TextFontsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onColorPicked(Integer colorCode) {
        new StringBuilder().append(" color = ").append(colorCode);
        // intValue() on the boxed Integer throws NullPointerException if the picker passes null.
        activity.settings.setColor(colorCode.intValue());
    }
}
