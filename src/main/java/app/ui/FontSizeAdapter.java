/*
 * Lists font sizes, one row per position, each labelled with the size ClockHelper gives for that
 * position followed by " pt". It reuses the font row layout, and the row whose position equals the
 * saved font size index gets the filled circle.
 */
package app.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import media.tool.alwaysondisplay.developer.App_Cont.classes.BackgroundHelper;
import media.tool.alwaysondisplay.developer.App_Cont.classes.ClockHelper;
import media.tool.alwaysondisplay.developer.R;
import prefs.AppSettings;

public class FontSizeAdapter extends BaseAdapter {

	
	int count;
	Context context;
	LayoutInflater inflater = null;
	BackgroundHelper helper = new BackgroundHelper();
	/**
	 * Maps a position to the size shown in that row.
	 */
	ClockHelper sizes = new ClockHelper();
	
	AppSettings settings;

	public FontSizeAdapter(Context context, int count) {
		this.context = context;
		settings = new AppSettings(context);
		this.count = count;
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
		 
		
		FontSizeHolder holder = new FontSizeHolder();
	 
		final View rowView = inflater.inflate(R.layout.layout_font,
		        null);
		holder.label = (TextView) rowView
		        .findViewById(R.id.clock_list_view);
		holder.icon = (ImageView) rowView
		        .findViewById(R.id.grid_clock_style_check);
		
		// A size of 14 for this position is shown as "14 pt".
		holder.label.setText(sizes.getSize(context, position) + " pt");
		
		// The saved index is compared with the row position, so index 0 marks the first row; it is
		// read at bind time.
		if (position == settings.getFontSizeIndex()) {
			holder.icon.setImageResource(R.drawable.circle_default);
		} else {
			holder.icon.setImageResource(R.drawable.circle);
		}
		return rowView;
	}

	 

	public class FontSizeHolder {
		TextView label;
		ImageView icon;
	}

}
