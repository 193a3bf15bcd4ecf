package media.tool.alwaysondisplay.developer.App_Cont.classes;

import android.content.Context;
import android.graphics.Typeface;

/**
 * Clock fonts by index, loaded from the assets. Index 26, and any index outside the list, is the
 * default font.
 */
public class FontLoader {
    static final String[] FILES = {
        "date_font.otf", "digi_biloxi.ttf", "f3.ttf", "date_font.otf", "digi_biloxi.ttf", "f3.ttf",
        "date_font.otf", "digi_biloxi.ttf", "f3.ttf", "date_font.otf", "digi_biloxi.ttf", "f3.ttf",
        "date_font.otf", "digi_biloxi.ttf", "f3.ttf", "date_font.otf", "digi_biloxi.ttf", "f3.ttf",
        "date_font.otf", "digi_biloxi.ttf", "f3.ttf", "date_font.otf", "digi_biloxi.ttf", "f3.ttf",
        "date_font.otf", "digi_biloxi.ttf"
    };

    public Typeface loadFont(Context context, int index) {
        // Negative indexes and 26 or more get the default font. The list holds 26 entries of three
        // repeating files.
        if (index < 0 || index >= FILES.length) {
            return Typeface.DEFAULT;
        }
        // A new Typeface is created from the asset on every call.
        return Typeface.createFromAsset(context.getAssets(), FILES[index]);
    }
}
