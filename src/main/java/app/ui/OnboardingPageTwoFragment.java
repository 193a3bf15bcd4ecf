package app.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import B.h_2;
import media.tool.alwaysondisplay.developer.R;

/**
 * Second onboarding page; it only inflates its layout.
 */
public class OnboardingPageTwoFragment extends h_2 {
    
    @Override
    public View a(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        // attachToRoot is false because the fragment host attaches the returned view.
        View view = inflater.inflate(R.layout.onboard_install, container, false);

        return view;
    }
    
    @Override
    public void b(Bundle savedInstanceState) {
        super.b(savedInstanceState);
    }
    
}
