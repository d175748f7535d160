/*
 * The finished downloads, as a poster grid (MovieListAdapter). A picked one plays from its file
 * in ExoPlayerActivity; a long press offers to delete it, after which refreshList shows what is
 * left. The list is read (CategoryLoader kind 4) once reading the device's storage is allowed;
 * the permission answer arrives in CallbackAdapter kind 20.
 */
package lantevik.welmetro.activity;

import android.Manifest;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.activity.result.ActivityResultLauncher;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.c1;
import androidx.nemosofts.b_2;
import androidx.nemosofts.utils.DeviceUtils;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.homeplayer.pro.R;

import java.util.ArrayList;

import app.api.MultiActionClickListener;
import app.callback.CallbackHandler;
import app.handlers.CategoryLoader;
import app.handlers.InsetsHandler;
import app.model.ContentItem;
import app.player.CallbackAdapter;
import app.ui.MovieListAdapter;

import utils.ActivityUtils;

public class DownloadActivity extends b_2 {

    public static final int DEFAULT_CODE = 0;

    public final ArrayList<ContentItem> items = new ArrayList<>();
    public MovieListAdapter adapter;
    public RecyclerView recyclerView;
    public FrameLayout emptyLayout;
    public final ActivityResultLauncher<Object> permissionLauncher =
            registerForActivityResult(new c1(2), new CallbackAdapter(this, 20));

    @Override
    public int M() {
        return R.layout.activity_download;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        super.onCreate(savedInstanceState);
        ActivityUtils.preparePage(this, new InsetsHandler(22));
        findViewById(R.id.iv_back_page).setOnClickListener(new MultiActionClickListener(this, 13));
        if (DeviceUtils.isTvBox(this)) findViewById(R.id.iv_back_page).setVisibility(View.GONE);

        emptyLayout = findViewById(R.id.fl_empty);
        recyclerView = findViewById(R.id.rv);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 8));

        String permission = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
                ? Manifest.permission.READ_MEDIA_VIDEO
                : Manifest.permission.READ_EXTERNAL_STORAGE;
        if (ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED) {
            new CategoryLoader(this, 4).execute();
        } else {
            permissionLauncher.launch(permission);
        }
    }

    /**
     * Shows the downloads in items, or the empty message when none is left; TRUE rebuilds the grid
     * because the list changed.
     */
    public void refreshList(Boolean changed) {
        if (isFinishing()) return;
        if (Boolean.TRUE.equals(changed) || adapter == null) {
            adapter = new MovieListAdapter(this, items, new CallbackHandler(this, 14));
            recyclerView.setAdapter(adapter);
        }
        ActivityUtils.showEmpty(this, recyclerView, emptyLayout, items.isEmpty());
        if (!items.isEmpty() && DeviceUtils.isTvBox(this)) {
            recyclerView.requestFocus();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
