/*
 * The VibeUI home screen: a pager of three pages (FragmentScreen for movies and for live TV,
 * FragmentSeries for series) under a row of tabs. The tabs, the menu and notifications go to
 * VibeClickListener (0 to 2 the pages, 3 the menu, 4 notifications); VibePageChangeListener keeps
 * the highlighted tab in step with the pager, and back asks before leaving the app
 * (BackPressCallback 2).
 */
package lantevik.welmetro.activity.ui;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.homeplayer.pro.R;

import app.handlers2.BackPressCallback;
import app.handlers2.VibeClickListener;
import app.handlers2.VibePageChangeListener;
import fragment.FragmentScreen;
import fragment.FragmentSeries;

public class VibeUIActivity extends HomeActivity {

    public static final int initFlag = 0;
    private static final int[] TABS = {R.id.tab_movies, R.id.tab_live, R.id.tab_series};

    public ViewPager viewPager;

    @Override
    public int M() {
        return R.layout.activity_vibe_ui;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getOnBackPressedDispatcher().addCallback(this, new BackPressCallback(this, 2));

        viewPager = findViewById(R.id.container);
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @Override
            public int getCount() {
                return TABS.length;
            }

            @Override
            public Fragment getItem(int position) {
                return position == 0 ? FragmentScreen.newInstance("date_movies")
                        : position == 1 ? FragmentScreen.newInstance("date_tv") : new FragmentSeries();
            }
        });
        viewPager.addOnPageChangeListener(new VibePageChangeListener(this));
        for (int i = 0; i < TABS.length; i++) {
            findViewById(TABS[i]).setOnClickListener(new VibeClickListener(this, i));
        }
        findViewById(R.id.iv_menu).setOnClickListener(new VibeClickListener(this, 3));
        findViewById(R.id.iv_notifications).setOnClickListener(new VibeClickListener(this, 4));
        selectTab(viewPager.getCurrentItem());
    }

    /** Highlights the tab of the page shown. */
    public void selectTab(int position) {
        for (int i = 0; i < TABS.length; i++) {
            findViewById(TABS[i]).setAlpha(i == position ? 1f : 0.5f);
        }
    }
}
