package media.tool.alwaysondisplay.developer;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import media.tool.alwaysondisplay.developer.SplashExit.activities.SplashScreen;

/**
 * Starts the app as its launcher does (README): SplashScreen, then each screen it hands over to,
 * until one stays. That screen is saved as target/app-start.png and its visible texts printed.
 * Not a test: it asserts nothing.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {
    @Test
    public void start() throws Exception {
        // setup() runs create, start and resume. SplashScreen's delayed handover is still waiting
        // on the looper.
        Activity activity = Robolectric.buildActivity(SplashScreen.class).setup().get();
        // At most five handovers, so a chain of screens that keeps moving on cannot run forever.
        for (int i = 0; i < 5; i++) {
            // Idling 10 s runs delayed posts, such as the 3000 ms splash handover.
            ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS);
            Intent next = shadowOf(activity).getNextStartedActivity();
            // No started intent means the current screen stayed, and that screen is the one
            // captured.
            if (next == null) {
                break;
            }
            System.out.println("start: " + activity.getClass().getSimpleName() + " -> " + next.getComponent().getShortClassName());
            // The next screen is built from the same intent, so its extras arrive.
            activity = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        }
        View root = activity.getWindow().getDecorView();
        // createBitmap throws if the decor view was laid out with width or height 0.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The path is relative to the working directory. FileOutputStream throws if target/ does
        // not exist.
        try (FileOutputStream out = new FileOutputStream("target/app-start.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screen: " + activity.getClass().getSimpleName() + " saved as target/app-start.png");
        printTexts(root);
    }

    private static void printTexts(View view) {
        // Buttons and edit fields are TextViews too, so their shown, non-empty labels print as
        // well.
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().length() > 0) {
            System.out.println("text: " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
