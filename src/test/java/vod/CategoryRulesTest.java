/*
 * Each test signs in the stub provider's demo account with login type "stream", stores the movies
 * catalogue (type 2), and then sets a lock or hide rule on the category "Comedy". Rules are set
 * either through the filter screen's long-press popup or through the movie screen's own popup. The
 * test then opens a fresh movie screen to see whether that screen obeys the rule. In these tests
 * the PIN "000000" is accepted and "111111" is rejected, so the same PIN both confirms setting a
 * rule and opens a locked category. Helper screens are built anew on each call, so every check
 * reads whatever rules are stored at that moment.
 */
package vod;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.homeplayer.pro.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.model.Category;
import app.model.MovieItem;
import lantevik.welmetro.activity.FilterCategoriesActivity;
import lantevik.welmetro.activity.MovieActivity;
import navigation.NavigationHost;
import testsupport.Steps;
import testsupport.StubServers;

/** Category lock and hide: set on the category filter screen or the screen's own popup, kept per account, obeyed by the movie screen. */
@RunWith(RobolectricTestRunner.class)
public class CategoryRulesTest {

    @Rule
    public final StubServers servers = new StubServers();

    /**
     * Opens the filter screen for movie categories and waits until its adapter exists, because the
     * categories arrive from background work after setup returns.
     */
    private static FilterCategoriesActivity filterScreen() {
        FilterCategoriesActivity filter = Robolectric.buildActivity(FilterCategoriesActivity.class,
                new Intent().putExtra("cat_type", "movie")).setup().get();
        Steps.until(() -> filter.adapter != null);
        return filter;
    }

    /** Long-presses the filter row of the category named name and taps the popup's icon. */
    private static void popupAction(FilterCategoriesActivity filter, String name, int icon) {
        // The loop has no bound of its own, so the category name must be present in the filter
        // list.
        int index = 0;
        while (!filter.categories.get(index).name.equals(name)) index++;
        // The popup is opened by a long press on the row's checkbox area; only after that does
        // actionsPopup's content view hold the lock and hide icons.
        Steps.row(filter.recyclerView, index).findViewById(R.id.rl_checkbox).performLongClick();
        ((View) filter.actionsPopup.contentView).findViewById(icon).performClick();
    }

    /**
     * No confirm button is pressed; the PIN is only typed into the field of the newest dialog.
     * Idling the main looper lets whatever the dialog posts in response to the text run before the
     * test asserts.
     */
    private static void typePin(String pin) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.pin_adult).findViewById(R.id.et_pin)).setText(pin);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Waits for movies rather than categories, so by the time it returns the category list is also
     * filled, and it reflects the rules stored when this screen was created.
     */
    private static MovieActivity movieScreen() {
        MovieActivity movies = Robolectric.buildActivity(MovieActivity.class,
                new Intent().putExtra("pageType", "online")).setup().get();
        Steps.until(() -> !movies.movies.isEmpty());
        return movies;
    }

    /**
     * Every element is cast to Category, so this helper works only on lists of categories.
     */
    private static List<String> names(List<?> categories) {
        List<String> names = new ArrayList<>();
        for (Object category : categories) names.add(((Category) category).name);
        return names;
    }

    /**
     * Locks the category on the filter screen, then shows that the movie screen asks for the PIN
     * before it loads that category's movies.
     */
    @Test
    public void lockedCategoryShowsItsMoviesOnlyAfterTheParentalPin() {
        Steps.signIn(servers, "stream");
        Steps.loadCatalog(2);
        FilterCategoriesActivity filter = filterScreen();
        popupAction(filter, "Comedy", R.id.iv_popup_cat_lock);
        typePin("000000");
        assertEquals(filter.getString(R.string.cat_locked), Steps.toast());
        // Leaving the filter screen must report RESULT_OK, which is how the screen signals that
        // the rules changed.
        filter.handleBack();
        assertEquals(Activity.RESULT_OK, shadowOf(filter).getResultCode());

        MovieActivity movies = movieScreen();
        // indexOf returns -1 when the category is absent, and in that case the row lookup that
        // follows fails.
        int comedy = names(movies.categories).indexOf("Comedy");
        Steps.row(movies.categoryList, comedy).findViewById(R.id.tv_cat_mob).performClick();
        // The idle lets the PIN dialog that the tap started actually show before the test checks
        // it.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        typePin("111111");
        // A wrong PIN puts an error on the field and leaves the movie list empty, so nothing of
        // the locked category leaks before the right PIN is entered.
        assertNotNull(((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.pin_adult).findViewById(R.id.et_pin)).getError());
        assertTrue(movies.movies.isEmpty());
        typePin("000000");
        Steps.until(() -> !movies.movies.isEmpty());
        assertEquals("Office Chaos", ((MovieItem) movies.movies.get(0)).name);
    }

    /**
     * Hides the category from the movie screen's own popup. It then shows that unhiding it on the
     * filter screen goes through the PIN dialog, while hiding it again afterwards needs no PIN.
     */
    @Test
    public void hiddenCategoryLeavesTheMovieScreenUntilShownAgain() {
        Steps.signIn(servers, "stream");
        Steps.loadCatalog(2);
        MovieActivity movies = movieScreen();
        Steps.row(movies.categoryList, names(movies.categories).indexOf("Comedy")).findViewById(R.id.tv_cat_mob).performLongClick();
        // The movie screen's popup is reached through the adapter's long-click listener, whose
        // host is cast to NavigationHost to get categoryPopup.
        View popup = (View) ((NavigationHost) movies.categoryAdapter.longClickListener.host).categoryPopup.contentView;
        popup.findViewById(R.id.iv_popup_cat_hide).performClick();
        assertFalse(names(movieScreen().categories).contains("Comedy"));

        FilterCategoriesActivity filter = filterScreen();
        // The filter screen still lists a hidden category but flags it, which is why the popup can
        // be used from there to toggle it back.
        assertTrue(filter.categories.get(names(filter.categories).indexOf("Comedy")).hidden);
        popupAction(filter, "Comedy", R.id.iv_popup_cat_hide);
        typePin("000000");
        filter.handleBack();
        assertTrue(names(movieScreen().categories).contains("Comedy"));

        // Hiding a category that is shown at this point takes no typed PIN, unlike the unhide just
        // before.
        filter = filterScreen();
        popupAction(filter, "Comedy", R.id.iv_popup_cat_hide);
        filter.handleBack();
        assertFalse(names(movieScreen().categories).contains("Comedy"));
    }
}
