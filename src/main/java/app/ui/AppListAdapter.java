/*
 * Shows a list of AppInfo entries as grid rows, each holding only the app's icon decoded from its
 * stored bytes and tinted white. The adapter reads the caller's list directly on every call, so
 * changes to that list appear once the view asks again. Ids are simply positions, and one package
 * name hides the icon.
 */
package app.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import java.util.List;

import media.tool.alwaysondisplay.developer.R;

/**
 * The Class AppListAdapter.
 */
public class AppListAdapter extends BaseAdapter {

	/** The apps. */
	private List<AppInfo> apps;

	/** The context. */
	private Context context;

	/**
	 * Instantiates a new app list adapter.
	 *
	 * @param apps
	 *            the apps
	 * @param context
	 *            the context
	 */
	public AppListAdapter(List<AppInfo> apps, Context context) {
		super();
		this.apps = apps;
		this.context = context;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see android.widget.Adapter#getCount()
	 */
	@Override
	public int getCount() {
		// The list given to the constructor must be non-null; its size is read live on every call.
		return apps.size();
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see android.widget.Adapter#getItem(int)
	 */
	@Override
	public Object getItem(int position) {
		return apps.get(position);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see android.widget.Adapter#getItemId(int)
	 */
	@Override
	public long getItemId(int position) {
		// Ids equal positions, so an id changes when entries before it are added or removed.
		return position;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see android.widget.Adapter#getView(int, android.view.View,
	 * android.view.ViewGroup)
	 */
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// The inflater comes from the parent's context, so rows are styled by the hosting view
		// rather than by the stored context field.
		LayoutInflater inflater = (LayoutInflater) parent.getContext()
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		// Each call inflates a fresh row; convertView is not read.
		View rowView = inflater.inflate(R.layout.grid_item_app, null);
		ImageView icon = (ImageView) rowView.findViewById(R.id.grid_item_icon);
		// The package name must be non-null here, since equals is called on it outside the try
		// block.
		if (apps.get(position).getPackageName()
				.equals("com.sink.apps.always.on.display.amoled")) {
			icon.setVisibility(View.GONE);
		} else {
			// Any decoding failure is printed and the row is still returned, just without an icon.
			try {
				if (apps.get(position).getIcon() != null) {
					// decodeByteArray returns null for bytes it cannot decode, which the null
					// check below handles.
					Bitmap bm = BitmapFactory.decodeByteArray(apps
							.get(position).getIcon(), 0, apps.get(position)
							.getIcon().length);
					if (bm != null) {
						if (bm != null) {
							icon.setImageBitmap(bm);
							// SRC_ATOP paints white only where the icon has pixels, keeping its
							// alpha outline.
							icon.setColorFilter(Color.WHITE,
									PorterDuff.Mode.SRC_ATOP);
						}
					}
				}
			} catch (Exception e) {
				e.printStackTrace();

			}
		}

		return rowView;
	}

}
