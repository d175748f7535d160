/*
 * Lets the user order, hide, lock and unlock the categories of one kind ("cat_type": live, movie
 * or series). The categories load through ContentLoadTask into setCategories and show in a
 * SeriesListAdapter (mode 0); a long press opens the CategoryActionsPopup, whose actions reach
 * CallbackHandler's onCategoryMoved/VisibilityToggled/Locked/Opened. Unhiding and lock changes
 * are saved at once (FilterCategoryToggleRunnable); hiding and the order are saved by handleBack,
 * which hands RESULT_OK back to the screen that opened this one when anything changed.
 */
package lantevik.welmetro.activity;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.nemosofts.b_2;
import androidx.nemosofts.utils.DeviceUtils;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.homeplayer.pro.R;

import java.util.ArrayList;

import app.api.MultiActionClickListener;
import app.callback.CallbackHandler;
import app.handlers.ContentLoadTask;
import app.handlers.FilterHolder;
import app.handlers.PaddingInsetsListener;
import app.model.Category;
import app.player.CallbackAdapter;
import app.ui.SeriesListAdapter;
import lantevik.welmetro.utils.helper.DatabaseHelper;
import metrics.CategoryActionsPopup;

import utils.ActivityUtils;

public class FilterCategoriesActivity extends b_2 {

    public static final int DEFAULT_INDEX = 0;
    public static final int DEFAULT_CODE = 0;
    public static final int DEFAULT_MODE = 0;

    /** "live", "movie" or "series", from the "cat_type" extra. */
    public String catType;
    public DatabaseHelper dbHelper;
    public final ArrayList<Category> categories = new ArrayList<>();
    public SeriesListAdapter adapter;
    public CategoryActionsPopup actionsPopup;
    public RecyclerView recyclerView;
    public ProgressBar progressBar;
    public FrameLayout emptyLayout;
    /** Set by every edit; hasChanges sends RESULT_OK back, orderChanged saves the list on leaving. */
    public boolean hasChanges = false;
    public boolean orderChanged = false;

    @Override
    public int M() {
        return R.layout.activity_filter_categories;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        super.onCreate(savedInstanceState);
        ActivityUtils.preparePage(this, new PaddingInsetsListener(4));
        findViewById(R.id.iv_back_page).setOnClickListener(new MultiActionClickListener(this, 15));
        if (DeviceUtils.isTvBox(this)) findViewById(R.id.iv_back_page).setVisibility(View.GONE);

        catType = getIntent().getStringExtra("cat_type");
        if (catType == null) catType = "live";
        dbHelper = new DatabaseHelper(this);
        progressBar = findViewById(R.id.pb);
        emptyLayout = findViewById(R.id.fl_empty);
        recyclerView = findViewById(R.id.rv);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        actionsPopup = new CategoryActionsPopup(this, new CallbackHandler(this, 0));

        int type = switch (catType) {
            case "movie" -> 2;
            case "series" -> 3;
            default -> 1;
        };
        new ContentLoadTask(this, type, new FilterHolder(this)).execute();
    }

    /** The categories arrived ("1") or could not be read. */
    public void setCategories(ArrayList list, String status) {
        if (isFinishing()) return;
        progressBar.setVisibility(View.GONE);
        boolean empty = !"1".equals(status) || list.isEmpty();
        if (!empty) {
            categories.clear();
            categories.addAll(list);
            // A category hidden from its screen's own popup is saved disabled; here it shows as hidden.
            for (Category category : categories) {
                if (category.disabled) category.hidden = true;
            }
            adapter = new SeriesListAdapter(categories, new CallbackAdapter(this, 15));
            recyclerView.setAdapter(adapter);
            if (DeviceUtils.isTvBox(this)) recyclerView.requestFocus();
        }
        ActivityUtils.showEmpty(this, recyclerView, emptyLayout, empty);
    }

    /** Saves what changed and closes, telling the opener to reload when anything did. */
    public void handleBack() {
        actionsPopup.dismiss();
        if (hasChanges) {
            for (Category category : categories) {
                dbHelper.updateCategory(category);
            }
            if (orderChanged) {
                // The screens leave out the disabled categories, so hidden ones are saved disabled.
                for (Category category : categories) {
                    category.disabled = category.hidden;
                }
                dbHelper.saveCategoryStates(catType, categories);
            }
            setResult(RESULT_OK, new Intent());
        } else {
            setResult(RESULT_CANCELED);
        }
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK) {
            handleBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
