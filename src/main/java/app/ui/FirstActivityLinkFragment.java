package app.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import media.tool.alwaysondisplay.developer.R;

/**
 * The Class FirstActivityLinkFragment.
 */
public class FirstActivityLinkFragment extends Fragment {

	/** The link text. */
	TextView linkText;

	/*
	 * (non-Javadoc)
	 * 
	 * @see androidx.fragment.app.Fragment#onCreateView(android.view.LayoutInflater,
	 * android.view.ViewGroup, android.os.Bundle)
	 */
	@Override
	public View onCreateView(LayoutInflater inflater,
			ViewGroup container, Bundle savedInstanceState) {
		// The listener is attached while the view is inflated, so the link works as soon as the
		// view is shown.
		View view = inflater.inflate(R.layout.perm_link_panel,
				container, false);
		this.linkText = ((TextView) view
				.findViewById(R.id.permission_helper_text));
		// The listener keeps a reference to this fragment so it can use getActivity() when clicked.
		this.linkText.setOnClickListener(new FirstActivityListener(this));
		return view;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see androidx.fragment.app.Fragment#onActivityCreated(android.os.Bundle)
	 */
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
	}

}
