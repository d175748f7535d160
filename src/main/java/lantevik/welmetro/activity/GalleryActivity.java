/*
 * The image gallery of a movie: a grid of its pictures (MultiTypeAdapter image cards), each
 * opening full screen when picked. The pictures come in the "images" extra as the JSON list that
 * TMDB gives for a movie's images (objects with file_path, width and height); "title" names the
 * movie.
 */
package lantevik.welmetro.activity;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.nemosofts.b_2;
import androidx.nemosofts.utils.DeviceUtils;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.homeplayer.pro.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

import app.api.MultiActionClickListener;
import app.handlers.PaddingInsetsListener;
import app.player.CallbackAdapter;
import app.ui.MultiTypeAdapter;
import cl.GalleryImage;

import utils.ActivityUtils;

public class GalleryActivity extends b_2 {

    public static final int DEFAULT_INDEX = 0;
    public static final int DEFAULT_CODE = 0;

    public final ArrayList<GalleryImage> imageList = new ArrayList<>();
    public RecyclerView recyclerView;
    public MultiTypeAdapter adapter;

    @Override
    public int M() {
        return R.layout.activity_gallery;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        super.onCreate(savedInstanceState);
        ActivityUtils.preparePage(this, new PaddingInsetsListener(6));
        findViewById(R.id.iv_back_page).setOnClickListener(new MultiActionClickListener(this, 16));
        if (DeviceUtils.isTvBox(this)) findViewById(R.id.iv_back_page).setVisibility(View.GONE);
        ((TextView) findViewById(R.id.tv_page_title)).setText(getIntent().getStringExtra("title"));

        readImages(getIntent().getStringExtra("images"));
        recyclerView = findViewById(R.id.rv);
        recyclerView.setLayoutManager(new GridLayoutManager(this, DeviceUtils.isTvBox(this) ? 5 : 4));
        // Picked cards find this screen as the adapter owner's target.
        adapter = new MultiTypeAdapter(imageList, new CallbackAdapter(this, 4), 4);
        recyclerView.setAdapter(adapter);

        ActivityUtils.showEmpty(this, recyclerView, findViewById(R.id.fl_empty), imageList.isEmpty());
        if (!imageList.isEmpty() && DeviceUtils.isTvBox(this)) {
            recyclerView.requestFocus();
        }
    }

    /** Entries without a file path are left out; a list that is not JSON gives no pictures. */
    private void readImages(String json) {
        if (json == null) return;
        try {
            JSONArray array = new JSONArray(json);
            for (int i = 0; i < array.length(); i++) {
                JSONObject object = array.optJSONObject(i);
                if (object == null || object.optString("file_path").isEmpty()) continue;
                GalleryImage image = new GalleryImage();
                image.filePath = object.optString("file_path");
                image.width = object.optInt("width");
                image.height = object.optInt("height");
                imageList.add(image);
            }
        } catch (JSONException ignored) {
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
