package media.tool.alwaysondisplay.developer.App_Cont.classes;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

import java.util.Calendar;

/**
 * Analog clock made of a face and three hand images (children in the order face, hour, minute,
 * seconds); the hands turn about the centre with the time, once a second while attached.
 */
public class Analog_Clock extends FrameLayout {
    /** Whether the faces take the clock colour as a tint. */
    public static boolean tintEnabled = true;
    /** Set when the clock colour changes, so an analog screen opened later shows it. */
    public static boolean refreshRequested;
    public ImageView face;
    ImageView hourHand, minuteHand, secondsHand;
    /**
     * Re-posts itself on this view every second. removeCallbacks on detach stops it.
     */
    final Runnable tick = new Runnable() {
        @Override
        public void run() {
            updateHands();
            postDelayed(this, 1000);
        }
    };

    public Analog_Clock(Context context) {
        this(context, null);
    }

    public Analog_Clock(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Added in drawing order: the face first, so the hands are drawn over it.
        face = addImage();
        hourHand = addImage();
        minuteHand = addImage();
        secondsHand = addImage();
    }

    ImageView addImage() {
        ImageView image = new ImageView(getContext());
        addView(image, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        return image;
    }

    /**
     * The arguments come as face, minute, hour, seconds, which is not the child order.
     */
    public void setImages(int faceId, int minuteId, int hourId, int secondsId) {
        face.setImageResource(faceId);
        minuteHand.setImageResource(minuteId);
        hourHand.setImageResource(hourId);
        secondsHand.setImageResource(secondsId);
        updateHands();
    }

    /** Turns the hands to the current time; the images point at 12 unturned. */
    void updateHands() {
        Calendar now = Calendar.getInstance();
        int minute = now.get(Calendar.MINUTE);
        int second = now.get(Calendar.SECOND);
        // HOUR runs 0-11. Each hour is 30 degrees and each minute adds 0.5, so 3:30 gives 90 + 15
        // = 105.
        hourHand.setRotation(now.get(Calendar.HOUR) * 30f + minute * 0.5f);
        // 6 degrees per minute plus 0.1 per second, so 30 min 30 s gives 183.
        minuteHand.setRotation(minute * 6f + second * 0.1f);
        secondsHand.setRotation(second * 6f);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Starts the tick loop at once.
        tick.run();
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(tick);
        super.onDetachedFromWindow();
    }
}
