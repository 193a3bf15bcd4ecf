package app.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import media.tool.alwaysondisplay.developer.App_Cont.classes.Analog_Clock;
import media.tool.alwaysondisplay.developer.App_Cont.new_style.AnalogClockActivity;
import media.tool.alwaysondisplay.developer.App_Cont.new_style.DigitalClocksActivity;
import media.tool.alwaysondisplay.developer.App_Cont.new_style.SidebarClockActivity;
import media.tool.alwaysondisplay.developer.R;

/**
 * Click handler for one clock-style row: saves the row's color, moves the check and badge to this
 * row, then refreshes the open clock screen for the adapter's style.
 */
class ClockStyleClickListener implements View.OnClickListener {
    final int position;
    final ViewGroup parent;
    final ClockStyleAdapter.ClockStyleHolder holder;
    final ClockStyleAdapter owner;

    /**
     * Instantiates a new clock style click listener.
     *
     * @param owner the adapter that owns the row
     * @param position the row position
     * @param parent the parent view group
     * @param holder the row's view holder
     */
    ClockStyleClickListener(ClockStyleAdapter owner, int position, ViewGroup parent,
    		ClockStyleAdapter.ClockStyleHolder holder) {
        super();
        this.owner = owner;
        this.position = position;
        this.parent = parent;
        this.holder = holder;
    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * android.view.View.OnClickListener#onClick(android.view.View)
     */
    @Override
    public void onClick(View view) {
        // The color is saved before any screen refresh, so refreshed screens can read the new
        // value.
        owner.settings.setColor(owner.colorProvider.colorFor(owner.context,
                position));

        // Only the attached rows are children; rows attached later are marked by the adapter.
        for (int onRow = 0; onRow < parent.getChildCount(); onRow++) {
            View originalView = parent.getChildAt(onRow);
            ImageView vbadge = (ImageView) originalView
                    .findViewById(R.id.grid_clock_style_view_badge);
            ImageView vchecked = (ImageView) originalView
                    .findViewById(R.id.grid_clock_style_check);
            vbadge.setVisibility(View.GONE);
            vchecked.setVisibility(View.GONE);
        }

        // Shown after the loop hid every row, so only the tapped row ends up marked.
        holder.checkmark.setVisibility(View.VISIBLE);
        holder.badge.setVisibility(View.VISIBLE);

        int style = owner.style;

        // 1 = digital, 2 = analog, 3 = sidebar
        if (style == 1) {
            // Each style refreshes only when its activity instance exists; otherwise only the
            // saved setting changes.
            if (DigitalClocksActivity.getInstance() != null) {
                DigitalClocksActivity.getInstance().applyColors();
            }
        } else if (style == 2) {
            // Set even when no analog screen is open, so the next analog draw can pick up the
            // change.
            Analog_Clock.refreshRequested = true;
            if (AnalogClockActivity.getInstance() != null) {
                AnalogClockActivity.getInstance().tintClocks();
            }
        } else if (style == 3) {
            if (SidebarClockActivity.getInstance() != null) {
                SidebarClockActivity.getInstance().applyTheme();
            }
        }
    }
}
