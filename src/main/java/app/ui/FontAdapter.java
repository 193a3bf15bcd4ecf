/*
 * Lists font choices, one row per position, each label drawn in the typeface FontLoader loads for
 * that position. One fixed position is relabelled as the default, and a filled circle marks the
 * row equal to the style code held statically by DigitalClocksActivity.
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
import media.tool.alwaysondisplay.developer.App_Cont.classes.FontLoader;
import media.tool.alwaysondisplay.developer.App_Cont.new_style.DigitalClocksActivity;
import media.tool.alwaysondisplay.developer.R;
import prefs.AppSettings;

public class FontAdapter extends BaseAdapter {

	
	int count;
	/**
	 * Static, so each new adapter replaces the context every instance uses in getView.
	 */
	static Context context;
	LayoutInflater inflater = null;
	BackgroundHelper helper;
	FontLoader fonts;
	AppSettings settings;

	public FontAdapter(Context context, int count) {
		this.context = context;
		helper = new BackgroundHelper();
		fonts = new FontLoader();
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
		 
		
		FontHolder holder = new FontHolder();
		final View rowView = inflater.inflate(R.layout.layout_font,
		        null);
		holder.label = (TextView) rowView
		        .findViewById(R.id.clock_list_view);
		holder.icon = (ImageView) rowView
		        .findViewById(R.id.grid_clock_style_check);
		
		// The label keeps the layout's text and only changes typeface, except at the position
		// handled next.
		holder.label.setTypeface(fonts.loadFont(context, position));
		// Only position 26 gets its own text; count must exceed 26 for that row to exist.
		if (position == 26) {
			holder.label.setText("Default");
		}
		
		// Read at bind time, so rows already shown keep their circle until they are bound again.
		if (position == DigitalClocksActivity.lockedStyleCode) {
			holder.icon.setImageResource(R.drawable.circle_default);
		} else {
			holder.icon.setImageResource(R.drawable.circle);
		}
				
		return rowView;
	}

	 

	public class FontHolder {
		TextView label;
		ImageView icon;
	}

}
