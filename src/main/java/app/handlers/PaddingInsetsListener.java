/*
 * Serves two roles from one small class, both chosen by the integer fixed at construction.
 * createFragment turns types 26, 27 and 28 into three different settings fragments and falls back to
 * a fourth for every other value. e pads the given view with the four sides of the value obtained
 * from insets.a.h(519) and hands the same insets back. Types 2 to 24 each have their own screen
 * branch and every other type takes the default branch, yet all branches apply the padding the
 * same way. init only performs a static read and changes nothing here.
 */
package app.handlers;

import android.view.View;

import app.settings.AutomationSettingsFragment;
import app.settings.BaseSettingFragment;
import app.settings.ClearDataFragment;
import app.settings.FormatSettingsFragment;
import app.settings.MultiScreenFragment;

/**
 * A listener shared by several screens that implements two interfaces:
 * <ul>
 *     <li>{@link TabFragmentFactory}: returns the settings fragment selected by {@link #type}.</li>
 *     <li>{@link t0.w_2}: pads the given {@link View} by the window insets of type mask 519.</li>
 * </ul>
 */
public final class PaddingInsetsListener implements t0.w_2, TabFragmentFactory {

    /**
     * Fixed for the life of the object, and one value steers both createFragment and e. An instance
     * built with 27 returns a MultiScreenFragment but pads through the default branch of e. One
     * built with 5 pads through its own branch but yields an AutomationSettingsFragment.
     */
    public final int type;

    /**
     * No range check is made: any int is accepted, and unknown values fall to the default
     * branches.
     */
    public PaddingInsetsListener(int type) { this.type = type; }

    /**
     * Both branches perform the same static read and keep nothing, so calling this leaves the
     * listener unchanged.
     */
    public void init() {
        switch (this.type) {
            case 0 -> { int i1 = k9.l_2.c; }
            default -> { int i1 = k9.l_2.c; }
        }
    }

    /**
     * Builds a fresh fragment on every call and never reuses one. For example, type 28 gives a
     * ClearDataFragment, while type 0, 2 or 99 all give an AutomationSettingsFragment.
     */
    @Override
    public BaseSettingFragment createFragment() {
        return switch (this.type) {
            case 26 -> new FormatSettingsFragment();
            case 27 -> new MultiScreenFragment();
            case 28 -> new ClearDataFragment();
            default -> new AutomationSettingsFragment();
        };
    }


    /**
     * Every branch follows the same steps: it reads a static field of the screen class tied to
     * that type, asks insets.a.h(519) for a value, and copies that value's a, b, c and d into the
     * view as left, top, right and bottom padding. setPadding replaces whatever padding the view
     * had before, so padding set in the layout is overwritten each time this runs. The insets
     * object passed in is returned as is.
     */
    @Override
    public t0.w1_2 e(View v, t0.w1_2 insets) {
        switch (this.type) {
            case 2 -> {
                int i2 = lantevik.welmetro.activity.ExpiredActivity.DEFAULT_INDEX;
                // The four fields of the result map straight onto setPadding's left, top, right,
                // bottom order.
                m0.c_2 c_2 = insets.a.h(519);
                v.setPadding(c_2.a, c_2.b, c_2.c, c_2.d);
                return insets;
            }
            case 3 -> {
                int i = lantevik.welmetro.activity.FilterActivity.DEFAULT_INDEX;
                m0.c_2 c_2 = insets.a.h(519);
                v.setPadding(c_2.a, c_2.b, c_2.c, c_2.d);
                return insets;
            }
            case 4 -> {
                int i3 = lantevik.welmetro.activity.FilterCategoriesActivity.DEFAULT_INDEX;
                m0.c_2 c_2 = insets.a.h(519);
                v.setPadding(c_2.a, c_2.b, c_2.c, c_2.d);
                return insets;
            }
            case 5 -> {
                int i4 = lantevik.welmetro.activity.FilterPlaylistActivity.DEFAULT_INDEX;
                m0.c_2 c_2 = insets.a.h(519);
                v.setPadding(c_2.a, c_2.b, c_2.c, c_2.d);
                return insets;
            }
            case 6 -> {
                int i5 = lantevik.welmetro.activity.GalleryActivity.DEFAULT_INDEX;
                m0.c_2 c_2 = insets.a.h(519);
                v.setPadding(c_2.a, c_2.b, c_2.c, c_2.d);
                return insets;
            }
            case 7 -> {
                // GetActivity, whose constant this branch read, is not part of the program.
                m0.c_2 c_2 = insets.a.h(519);
                v.setPadding(c_2.a, c_2.b, c_2.c, c_2.d);
                return insets;
            }
            case 8 -> {
                int i7 = lantevik.welmetro.activity.LibraryActivity.INITIAL_VALUE;
                m0.c_2 c_2 = insets.a.h(519);
                v.setPadding(c_2.a, c_2.b, c_2.c, c_2.d);
                return insets;
            }
            case 9 -> {
                int i8 = lantevik.welmetro.activity.LiveTvActivity.DEFAULT_CODE;
                m0.c_2 c_2 = insets.a.h(519);
                v.setPadding(c_2.a, c_2.b, c_2.c, c_2.d);
                return insets;
            }
            case 10 -> {
                int i9 = lantevik.welmetro.activity.LocalStorageActivity.DEFAULT_INDEX;
                m0.c_2 c_2 = insets.a.h(519);
                v.setPadding(c_2.a, c_2.b, c_2.c, c_2.d);
                return insets;
            }
            case 11 -> {
                int i10 = lantevik.welmetro.activity.MovieActivity.DEFAULT_FLAG;
                m0.c_2 c_2 = insets.a.h(519);
                v.setPadding(c_2.a, c_2.b, c_2.c, c_2.d);
                return insets;
            }
            case 12 -> {
                // This branch and the RadioActivity branch read a CookieManager instead of an int;
                // the padding step is identical.
                java.net.CookieManager cookieManager2 = lantevik.welmetro.activity.MultipleScreenActivity.COOKIE_MANAGER;
                m0.c_2 c_2 = insets.a.h(519);
                v.setPadding(c_2.a, c_2.b, c_2.c, c_2.d);
                return insets;
            }
            case 13 -> {
                // Reads a DecimalFormat from the network speed screen; the padding that follows
                // matches the other branches.
                java.text.DecimalFormat decimalFormat = lantevik.welmetro.activity.NetworkSpeedActivity.DECIMAL_FORMAT;
                m0.c_2 c_2 = insets.a.h(519);
                v.setPadding(c_2.a, c_2.b, c_2.c, c_2.d);
                return insets;
            }
            case 14 -> {
                int i11 = lantevik.welmetro.activity.NotificationsActivity.DEFAULT_CODE;
                m0.c_2 c_2 = insets.a.h(519);
                v.setPadding(c_2.a, c_2.b, c_2.c, c_2.d);
                return insets;
            }
            case 15 -> {
                int i12 = lantevik.welmetro.activity.NotificationsWebActivity.DEFAULT_CODE;
                m0.c_2 c_2 = insets.a.h(519);
                v.setPadding(c_2.a, c_2.b, c_2.c, c_2.d);
                return insets;
            }
            case 16 -> {
                int i13 = lantevik.welmetro.activity.OpenVPNActivity.DEFAULT_INT;
                m0.c_2 c_2 = insets.a.h(519);
                v.setPadding(c_2.a, c_2.b, c_2.c, c_2.d);
                return insets;
            }
            case 17 -> {
                int i14 = lantevik.welmetro.activity.OpenVPNHelpActivity.DEFAULT_INT;
                m0.c_2 c_2 = insets.a.h(519);
                v.setPadding(c_2.a, c_2.b, c_2.c, c_2.d);
                return insets;
            }
            case 18 -> {
                int i15 = lantevik.welmetro.activity.OpenVPNProfileActivity.DEFAULT_INT;
                m0.c_2 c_2 = insets.a.h(519);
                v.setPadding(c_2.a, c_2.b, c_2.c, c_2.d);
                return insets;
            }
            case 19 -> {
                int i16 = lantevik.welmetro.activity.PlaylistActivity.DEFAULT_INT;
                m0.c_2 c_2 = insets.a.h(519);
                v.setPadding(c_2.a, c_2.b, c_2.c, c_2.d);
                return insets;
            }
            case 20 -> {
                int i17 = lantevik.welmetro.activity.ProfileActivity.DEFAULT_INT;
                m0.c_2 c_2 = insets.a.h(519);
                v.setPadding(c_2.a, c_2.b, c_2.c, c_2.d);
                return insets;
            }
            case 21 -> {
                java.net.CookieManager cookieManager3 = lantevik.welmetro.activity.RadioActivity.cookieManager;
                m0.c_2 c_2 = insets.a.h(519);
                v.setPadding(c_2.a, c_2.b, c_2.c, c_2.d);
                return insets;
            }
            case 22 -> {
                int i18 = lantevik.welmetro.activity.SearchActivity.DEFAULT_FLAG;
                m0.c_2 c_2 = insets.a.h(519);
                v.setPadding(c_2.a, c_2.b, c_2.c, c_2.d);
                return insets;
            }
            case 23 -> {
                int i19 = lantevik.welmetro.activity.SelectPlayerActivity.INITIAL_VALUE;
                m0.c_2 c_2 = insets.a.h(519);
                v.setPadding(c_2.a, c_2.b, c_2.c, c_2.d);
                return insets;
            }
            case 24 -> {
                int i20 = lantevik.welmetro.activity.SeriesActivity.defaultIndex;
                m0.c_2 c_2 = insets.a.h(519);
                v.setPadding(c_2.a, c_2.b, c_2.c, c_2.d);
                return insets;
            }
            // Reached for types 0, 1, 25 and anything above 24, including the fragment types 26 to
            // 28, so those instances pad through the SettingActivity branch.
            default -> {
                int i = lantevik.welmetro.activity.SettingActivity.DEFAULT_INDEX;
                m0.c_2 c_2 = insets.a.h(519);
                v.setPadding(c_2.a, c_2.b, c_2.c, c_2.d);
                return insets;
            }
        }
    }
}
