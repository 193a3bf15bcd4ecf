/*
 * Builds one colour swatch per position, tinting its background with the colour ColorProvider
 * gives for that position. The swatch whose colour equals the saved AppSettings colour shows a
 * checkmark and badge. A click is handled by ClockStyleClickListener, which gets this adapter and
 * the row's holder, reads the adapter's settings, colorProvider, context and style fields, stores
 * the new colour, clears the marks on attached rows, marks the clicked row and refreshes the
 * screen the style number selects.
 */
package app.ui;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import media.tool.alwaysondisplay.developer.App_Cont.classes.Analog_Clock;
import media.tool.alwaysondisplay.developer.App_Cont.classes.BackgroundHelper;
import media.tool.alwaysondisplay.developer.App_Cont.classes.ColorProvider;
import media.tool.alwaysondisplay.developer.R;
import prefs.AppSettings;

public class ClockStyleAdapter extends BaseAdapter {

	
	int count;
	Context context;
	/**
	 * The constructor always overwrites this default; the click listener reads it to choose which
	 * clock screen to refresh.
	 */
	int style = 1;
	LayoutInflater inflater = null;
	Analog_Clock clock;
	BackgroundHelper helper;
	ColorProvider colorProvider;
	/**
	 * Read at bind time for the checkmark; the click listener writes the newly chosen colour into
	 * it.
	 */
	AppSettings settings;

	public ClockStyleAdapter(Context context, int count,int style) {
		this.count = count;
		this.context = context;
		clock = new Analog_Clock(context);
		helper = new BackgroundHelper();
		colorProvider = new ColorProvider();
		settings = new AppSettings(context);
		this.style = style;
		inflater = (LayoutInflater) context
		        .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public int getCount() {
		return count;
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {

		 
		
		// A new holder per row; the listener keeps it so a click can mark exactly this row.
		ClockStyleHolder holder = new ClockStyleHolder();
		// Final copies let the listener capture the parent grid and this row's holder.
		final ViewGroup parents = parent;
		final ClockStyleHolder view = holder;
		final View rowView = inflater.inflate(R.layout.layout_clock_style,
		        null);
		holder.preview = (ImageView) rowView
		        .findViewById(R.id.grid_clock_style_view);
		holder.badge = (ImageView) rowView
		        .findViewById(R.id.grid_clock_style_view_badge);
		holder.checkmark = (ImageView) rowView
		        .findViewById(R.id.grid_clock_style_check);
		
		// The preview background may be a shape, gradient or plain color drawable; each type is
		// tinted through its own API. Any other type keeps its color.
		// mutate() so each row keeps its own colour: rows inflated from one resource share its state.
		Drawable drawable = holder.preview.getBackground().mutate();
		
		if (drawable instanceof ShapeDrawable) {
			Paint paint = ((ShapeDrawable) drawable)
			        .getPaint();
			paint.setColor(colorProvider.colorFor(context, position));
		} else if (drawable instanceof GradientDrawable) {
			int color = colorProvider.colorFor(context, position);
			((GradientDrawable) drawable).setColor(color);
		} else if (drawable instanceof ColorDrawable) {
			int getcolor = colorProvider.colorFor(context, position);
			((ColorDrawable) drawable).setColor(getcolor);
		}
		
		// The adapter itself is passed so the listener can reach its settings, colour provider,
		// context and style.
		holder.preview.setOnClickListener(new ClockStyleClickListener(this, position, parents, view));
		
		// The match is exact on the colour int, so if two positions yield the same colour, both
		// rows are marked.
		if (colorProvider.colorFor(context, position) == settings.getColor()) {
			holder.checkmark.setVisibility(View.VISIBLE);
			holder.badge.setVisibility(View.VISIBLE);
		} else {
			holder.checkmark.setVisibility(View.GONE);
			holder.badge.setVisibility(View.GONE);
		}
		
		
		

		return rowView;
	}

	 

	public class ClockStyleHolder {
		ImageView preview;
		ImageView checkmark;
		ImageView badge;
	}

}
