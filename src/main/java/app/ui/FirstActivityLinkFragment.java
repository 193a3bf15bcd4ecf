package app.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import B.h_2;
import media.tool.alwaysondisplay.developer.R;

/**
 * The Class FirstActivityLinkFragment.
 */
public class FirstActivityLinkFragment extends h_2 {

	/** The link text. */
	TextView linkText;

	/*
	 * (non-Javadoc)
	 * 
	 * @see B.h_2#a(android.view.LayoutInflater,
	 * android.view.ViewGroup, android.os.Bundle)
	 */
	@Override
	public View a(LayoutInflater inflater,
			ViewGroup container, Bundle savedInstanceState) {
		// The listener is attached while the view is inflated, so the link works as soon as the
		// view is shown.
		View view = inflater.inflate(R.layout.perm_link_panel,
				container, false);
		this.linkText = ((TextView) view
				.findViewById(R.id.permission_helper_text));
		// The listener keeps a reference to this fragment so it can use c() when clicked.
		this.linkText.setOnClickListener(new FirstActivityListener(this));
		return view;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see B.h_2#b(android.os.Bundle)
	 */
	@Override
	public void b(Bundle savedInstanceState) {
		super.b(savedInstanceState);
	}

}
