/*
 * Supplies a fixed number of grid cells that carry no data: getItem returns null and ids equal
 * positions. Each cell is freshly inflated and its container is handed, with the cell's position,
 * to one BackgroundHelper shared by all cells.
 */
package app.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;

import common.PreviewSource;
import media.tool.alwaysondisplay.developer.App_Cont.classes.BackgroundHelper;
import media.tool.alwaysondisplay.developer.R;

public class ClockGridAdapter extends BaseAdapter implements PreviewSource {
	int count;
	/**
	 * Static, so the value is shared by every instance of this adapter.
	 */
	static Context context;
	LayoutInflater inflater = null;
	/**
	 * Overwritten by each getView call, so it holds only the container of the most recently built
	 * cell.
	 */
	LinearLayout container;
	
	BackgroundHelper helper = new BackgroundHelper();


	public ClockGridAdapter(Context context, int count) {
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

		ClockGridPlaceholder holder = new ClockGridPlaceholder();
		
		final View rowView = inflater.inflate(R.layout.layout_grid, null);
		container = (LinearLayout) rowView.findViewById(R.id.grid_layout_container);
		// The position decides which background the helper applies.
		helper.applyBackground(position, container, context);
	
		return rowView;
	}

	public class ClockGridPlaceholder {
	}


}
