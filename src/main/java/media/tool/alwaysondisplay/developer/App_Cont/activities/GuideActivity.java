package media.tool.alwaysondisplay.developer.App_Cont.activities;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.ui.FirstActivityLinkFragment;
import app.ui.NotificationPermissionFragment;
import app.ui.OnboardingPageFourFragment;
import app.ui.OnboardingPageOneFragment;
import app.ui.OnboardingPageThreeFragment;
import app.ui.OnboardingPageTwoFragment;
import media.tool.alwaysondisplay.developer.R;

/**
 * Guide pages in order: four onboarding pages, notification access, the link to FirstActivity.
 */
public class GuideActivity extends AppCompatActivity {
    ViewPager pager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide);
        pager = (ViewPager) findViewById(R.id.guide_pager);
        // With this behaviour only the visible page is resumed; the others stop at started.
        pager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager(),
                FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @Override
            public Fragment getItem(int position) {
                // Called only when the pager holds no fragment for the position yet.
                switch (position) {
                    case 0: return new OnboardingPageOneFragment();
                    case 1: return new OnboardingPageTwoFragment();
                    case 2: return new OnboardingPageThreeFragment();
                    case 3: return new OnboardingPageFourFragment();
                    case 4: return new NotificationPermissionFragment();
                    // Position 5 falls through to here.
                    default: return new FirstActivityLinkFragment();
                }
            }

            @Override
            public int getCount() {
                // Six pages, positions 0 to 5. A change here needs a matching change to the
                // switch.
                return 6;
            }
        });
    }
}
