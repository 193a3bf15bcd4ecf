package app.ui;

import android.content.Intent;
import android.view.View;

import media.tool.alwaysondisplay.developer.App_Cont.activities.FirstActivity;

/**
 * Opens FirstActivity and closes the activity hosting the fragment.
 */
class FirstActivityListener implements View.OnClickListener {

	/** The fragment. */
	final FirstActivityLinkFragment fragment;

	/**
	 * Instantiates a new first activity listener.
	 * 
	 * @param fragment
	 *            the fragment whose activity is replaced
	 */
	FirstActivityListener(
			FirstActivityLinkFragment fragment) {
		this.fragment = fragment;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see android.view.View.OnClickListener#onClick(android.view.View)
	 */
	@Override
	public void onClick(View view) {
		// Starts FirstActivity and then finishes the hosting activity, so back navigation does not
		// return to this panel.
		this.fragment.startActivity(new Intent(fragment.getActivity(),
				FirstActivity.class));
		this.fragment.getActivity().finish();
	}
}
