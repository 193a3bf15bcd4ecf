/*
 * Shows a clock screen in one of two layouts, with time, date and battery level. onCreateView
 * inflates the layout and caches its views; onActivityCreated then styles both clocks from
 * AppSettings, registers a battery receiver that fills the battery labels, writes the date and
 * picks the visible layout; onDestroy unregisters the receiver. Touches on the root view go
 * through a GestureDetector. Each primary and secondary view is updated as a pair, so whichever
 * layout is visible is current.
 */
package media.tool.alwaysondisplay.developer.App_Cont.activities;

import android.app.Fragment;
import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Calendar;

import media.tool.alwaysondisplay.developer.R;
import media.tool.alwaysondisplay.developer.App_Cont.classes.ClockGestureListener;
import media.tool.alwaysondisplay.developer.App_Cont.classes.ClockHelper;
import media.tool.alwaysondisplay.developer.App_Cont.classes.CustomDigitalClock;
import media.tool.alwaysondisplay.developer.App_Cont.classes.FontLoader;
import prefs.AppSettings;

public class ClockFragment extends Fragment {

    /**
     * Package-private so BatteryLevelReceiver can write into them.
     */
    TextView batteryText;
    TextView batteryTextSecondary;

    TextView dateText;
    TextView dateTextSecondary;

    CustomDigitalClock primaryClock;
    CustomDigitalClock secondaryClock;

    FontLoader fontLoader;
    AppSettings settings;
    ClockHelper styleHelper;
    /**
     * Read by FragmentTouchListener; it is created in onCreateView before that listener is
     * attached.
     */
    GestureDetector gestureDetector;

    /**
     * layoutA is shown when panel mode is 0, and layoutB for any other value.
     */
    LinearLayout layoutA;
    LinearLayout layoutB;

    /**
     * Created with the fragment, so the same instance is registered in onActivityCreated and
     * unregistered in onDestroy.
     */
    private BroadcastReceiver batteryReceiver = new BatteryLevelReceiver(this);

    public static ClockFragment newInstance() {
        return new ClockFragment();
    }

    /**
     * Uses the pattern dd,MMM,yyyy in the default locale, so the month abbreviation follows the
     * device language. Here it runs only from onActivityCreated, so something must call it again
     * for the date to change.
     */
    public void updateDate() {
        String formattedDate = new SimpleDateFormat("dd,MMM,yyyy").format(Calendar.getInstance().getTime());
        dateText.setText(formattedDate);
        dateTextSecondary.setText(formattedDate);
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Runs after onCreateView, so the cached views used below are already set.
        settings = new AppSettings(getActivity());
        styleHelper = new ClockHelper();
        fontLoader = new FontLoader();

        secondaryClock.setTextColor(settings.getColor());
        primaryClock.setTextColor(settings.getColor());

        // The stored font index picks the typeface, and each clock loads it on its own.
        primaryClock.setTypeface(fontLoader.loadFont(getActivity(),settings.getFontIndex()));
        secondaryClock.setTypeface(fontLoader.loadFont(getActivity(),settings.getFontIndex()));

        // BATTERY_CHANGED is a sticky broadcast, so the receiver gets the current level right
        // after it is registered and the labels fill at once.
        getActivity().registerReceiver(batteryReceiver, new IntentFilter("android.intent.action.BATTERY_CHANGED"));
        updateDate();

        // Panel mode 0 shows layoutA and returns early; any other value falls through to layoutB.
        if (settings.getPanelMode() == 0) {
            layoutB.setVisibility(View.GONE);
            layoutA.setVisibility(View.VISIBLE);
            return;
        }

        layoutB.setVisibility(View.VISIBLE);
        layoutA.setVisibility(View.GONE);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {


        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_clock_style,container,false);

        layoutA = view.findViewById(R.id.MainView);
        layoutB = view.findViewById(R.id.MainView_modern);
        primaryClock = view.findViewById(R.id.mainClock);
        secondaryClock = view.findViewById(R.id.mainClockSecondary);
        dateText = view.findViewById(R.id.mainDate);
        dateTextSecondary = view.findViewById(R.id.mainDateSecondary);
        batteryText = view.findViewById(R.id.mainBatteryTextPrimary);
        batteryTextSecondary = view.findViewById(R.id.mainBatteryText);

        // Gestures are interpreted by ClockGestureListener, which is built on the hosting
        // activity.
        gestureDetector = new GestureDetector(getActivity(),new ClockGestureListener(getActivity()));

        view.setOnTouchListener(new FragmentTouchListener(this));



        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onActivityCreated; unregistering a receiver that was
        // never registered throws IllegalArgumentException.
        getActivity().unregisterReceiver(batteryReceiver);
    }
}
