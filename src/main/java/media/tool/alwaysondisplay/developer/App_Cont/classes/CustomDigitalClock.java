package media.tool.alwaysondisplay.developer.App_Cont.classes;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextClock;

/**
 * Text view that shows the current time and keeps it up to date.
 */
public class CustomDigitalClock extends TextClock {

    public CustomDigitalClock(Context context) {
        super(context);
    }

    /**
     * Needed for inflation from XML layouts. TextClock updates its own text while attached.
     */
    public CustomDigitalClock(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
