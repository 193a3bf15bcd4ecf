package media.tool.alwaysondisplay.developer.App_Cont.classes;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.view.View;

import media.tool.alwaysondisplay.developer.R;

/**
 * Gives a container the background of clock style 0-22. Styles 0 and 1 are animated effects that
 * the caller starts; the others are plain colours.
 */
public class BackgroundHelper {
    /** Colours of styles 2 to 22. */
    static final int[] COLORS = {
        0xff1a237e, 0xff004d40, 0xffb71c1c, 0xff4a148c, 0xff3e2723, 0xff263238, 0xff0d47a1,
        0xff1b5e20, 0xffe65100, 0xff880e4f, 0xff006064, 0xff33691e, 0xff311b92, 0xff827717,
        0xffbf360c, 0xff01579b, 0xff212121, 0xff5d4037, 0xff455a64, 0xffad1457, 0xff2e7d32
    };
    AnimationDrawable defaultEffect;
    /**
     * Each call for style 0 or 1 replaces its drawable. The getters return the latest one, or null
     * before the first such call.
     */
    AnimationDrawable styleEffect;

    public void applyBackground(int style, View container, Context context) {
        // Some callers pass a null context, so the container's own is used.
        context = container.getContext();
        if (style == 0) {
            defaultEffect = (AnimationDrawable) context.getDrawable(R.drawable.style_effect_0);
            container.setBackground(defaultEffect);
        } else if (style == 1) {
            styleEffect = (AnimationDrawable) context.getDrawable(R.drawable.style_effect_1);
            container.setBackground(styleEffect);
        } else {
            // Style 2 is COLORS[0] and 22 is COLORS[20]. Any style outside 0-22 throws
            // ArrayIndexOutOfBoundsException.
            container.setBackgroundColor(COLORS[style - 2]);
        }
    }

    /** Effect of style 0, set by applyBackground. */
    public AnimationDrawable getDefaultEffect() {
        return defaultEffect;
    }

    /** Effect of style 1, set by applyBackground. */
    public AnimationDrawable getStyleEffect() {
        return styleEffect;
    }
}
