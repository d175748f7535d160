/*
 * Lists the device's MP4 and AVI videos in a landscape grid, with a one-column folder list beside
 * it. During creation it builds the views and layout managers and loads ads on non-TV devices. It
 * starts category loading only when read permission is already granted; otherwise it launches a
 * permission request whose result goes to LocalStorageCallback. queryVideos and readVideo turn
 * MediaStore rows into VideoItem objects kept in allVideos. getFilteredVideos narrows them to the
 * folder named by selectedFolder, and showVideos copies that subset into filteredVideos, attaches
 * an adapter and lets updateEmptyState switch between the grid and the empty placeholder.
 */
package lantevik.welmetro.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ContentUris;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.c1;
import androidx.fragment.app.y0_2;
import androidx.nemosofts.b_2;
import androidx.nemosofts.material.ProgressDialog;
import androidx.nemosofts.utils.DeviceUtils;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import app.ui.CategoryAdapter2;
import app.ui.ContentAdapter;

import ads.InterstitialLoadListener;
import ads.RewardedLoadListener;

import app.callback.RefreshCallback;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.homeplayer.pro.R;


import config.ApiConfig;

import app.nav.DialogHelper;

import app.welmetro.dispatch.DispatchRunnable;

import e.p_2;

import androidx.activity.result.ActivityResultLauncher;

import g5.i_2;

import grid.GridMath;

import app.handlers.CategoryLoader;
import handlers.LocalStorageCallback;
import app.handlers.LocalStorageClickListener;
import app.handlers.PaddingInsetsListener;

import i0.d_2;

import model.VideoItem;

import java.util.ArrayList;
import java.util.WeakHashMap;

import app.utils.LayoutInflaterUtils;

import t0.o0_2;
import t0.w0_2;

import utils.ActivityUtils;

public class LocalStorageActivity extends b_2 {

    public static final int DEFAULT_INDEX = 0;

    public ProgressDialog progressDialog;
    public RecyclerView videoList;
    public RecyclerView folderList;
    public FrameLayout emptyLayout;
    /**
     * Every video found by the last query, newest-modified first; getFilteredVideos reads it but
     * never changes it.
     */
    public ArrayList allVideos;
    /**
     * Backing list for the grid adapter; showVideos clears and refills it in place instead of
     * replacing the reference.
     */
    public ArrayList filteredVideos;
    public ArrayList folders;
    public CategoryAdapter2 folderAdapter;
    /**
     * Name of the parent folder to show; the localized all-videos string is the sentinel that
     * means no filtering at all.
     */
    public String selectedFolder;

    /**
     * Both launchers are registered as field initializers, so they exist before the activity is
     * started, which androidx requires for activity-result registration.
     */
    public final ActivityResultLauncher permissionLauncher = registerForActivityResult(
            new c1(2), new LocalStorageCallback(this));
    public final ActivityResultLauncher pickerLauncher = registerForActivityResult(
            new c1(3), new RefreshCallback(this, 12));

    @Override
    public final int M() {
        return R.layout.activity_themes_local_storage;
    }

    @SuppressLint("SourceLockedOrientationActivity")
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Orientation is requested before super.onCreate, ahead of any layout work the base class
        // does.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        super.onCreate(savedInstanceState);
        p_2.a(this);
        View themeBg = findViewById(R.id.theme_bg);
        PaddingInsetsListener insetsListener = new PaddingInsetsListener(10);
        WeakHashMap viewMap = w0_2.a;
        o0_2.c(themeBg, insetsListener);
        ActivityUtils.applyTheme(this);
        ActivityUtils.hideSystemUi(this);
        findViewById(R.id.theme_bg)
                .setBackgroundResource(ActivityUtils.getBackgroundResource(this));


        progressDialog = new ProgressDialog(this);

        allVideos = new ArrayList<>();
        filteredVideos = new ArrayList<>();
        folders = new ArrayList<>();
        // Starting on the all-videos sentinel means the first getFilteredVideos call returns every
        // video unfiltered.
        selectedFolder = getString(R.string.local_all_videos);

        findViewById(R.id.iv_picker_video).setOnClickListener(new LocalStorageClickListener(this, 0));
        findViewById(R.id.iv_exit).setOnClickListener(new LocalStorageClickListener(this, 1));

        emptyLayout = findViewById(R.id.fl_empty);
        videoList = findViewById(R.id.rv);
        folderList = findViewById(R.id.rv_folder);

        int columns;
        // TV boxes get five grid columns and other devices three; the same check later decides ad
        // loading and focus handling.
        if (DeviceUtils.isTvBox(this)) {
            columns = 5;
        } else {
            columns = 3;
        }

        StaggeredGridLayoutManager gridLayout = new StaggeredGridLayoutManager(columns, StaggeredGridLayoutManager.VERTICAL);
        gridLayout.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        videoList.setLayoutManager(gridLayout);
        videoList.setItemAnimator(new i_2());

        GridLayoutManager folderLayout = new GridLayoutManager(this, 1);
        folderList.setLayoutManager(folderLayout);
        folderList.setItemAnimator(new i_2());

        y0_2 callback = new y0_2(this, 8);
        getOnBackPressedDispatcher().addCallback(this, callback);

        Handler handle = new Handler(Looper.getMainLooper());
        // Posted on the main looper with a 600 ms delay, so it runs well after onCreate has
        // returned.
        handle.postDelayed(new DispatchRunnable(this, 26), 600);

        // Grid sizing and all ad loading are skipped entirely on TV boxes.
        if (!DeviceUtils.isTvBox(this)) {
            new GridMath((Activity) this).setup();

            // A rewarded ad is preloaded when any content type is configured to need one;
            // RewardedLoadListener receives the load result.
            if (ApiConfig.isRewardLive || ApiConfig.isRewardMovie || ApiConfig.isRewardSeries
                    || ApiConfig.isRewardCatchUp || ApiConfig.isRewardRecording) {
                RewardedAd.load(
                        getApplicationContext(),
                        ApiConfig.rewardedAdId,
                        new AdRequest.Builder().build(),
                        new RewardedLoadListener());
            }
            if (Boolean.TRUE.equals(ApiConfig.isInterstitialAd)) {
                // The interstitial request carries an npa extra of 1 for the AdMob adapter, which
                // asks for non-personalized ads.
                InterstitialAd.load(
                        getApplicationContext(),
                        ApiConfig.interstitialAdId,
                        new AdRequest.Builder()
                                .addNetworkExtrasBundle(AdMobAdapter.class, LayoutInflaterUtils.createBundle("npa", "1"))
                                .build(),
                        new InterstitialLoadListener());
            }
        }

        ua.e_2.a().requestPermission(false, new ua.a_2());

        // Loading starts here only if permission is already held; otherwise checkPermission has
        // launched the request and returned false.
        if (checkPermission()) new CategoryLoader(this, 6).execute();

    }

    /**
     * Picks the read permission for the running API level: READ_MEDIA_VIDEO on 33 and up,
     * READ_EXTERNAL_STORAGE on 29 to 32, WRITE_EXTERNAL_STORAGE below 29. When it is not granted,
     * the request is launched as a side effect and false is returned, so the caller must not load
     * media yet.
     */
    public final Boolean checkPermission() {
        String permission;
        if (Build.VERSION.SDK_INT >= 33) permission = Manifest.permission.READ_MEDIA_VIDEO;
        else if (Build.VERSION.SDK_INT >= 29) permission = Manifest.permission.READ_EXTERNAL_STORAGE;
        else permission = Manifest.permission.WRITE_EXTERNAL_STORAGE;
        if (d_2.a(this, permission) != PackageManager.PERMISSION_GRANTED) {
            permissionLauncher.launch(permission);
            return false;
        }
        return true;
    }

    @NonNull
    public static ArrayList queryVideos(LocalStorageActivity activity) {
        ArrayList list = new ArrayList<>();
        Uri collection = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
        final String[] projection = {
                MediaStore.Video.Media._ID,
                MediaStore.Video.Media.TITLE,
                MediaStore.Video.Media.DATA,
                MediaStore.Video.Media.WIDTH,
                MediaStore.Video.Media.HEIGHT,
                MediaStore.Video.Media.ORIENTATION
        };
        // Only the MP4 and AVI MIME types match, so other formats on the device are left out;
        // results come newest-modified first.
        final String selection = MediaStore.Video.Media.MIME_TYPE + "=? OR " + MediaStore.Video.Media.MIME_TYPE + "=?";
        final String[] selectionArgs = {"video/mp4", "video/x-msvideo"};
        final String sortOrder = MediaStore.Video.Media.DATE_MODIFIED + " DESC";

        // try-with-resources closes the cursor on every path, including the early return and any
        // exception thrown by readVideo.
        try (Cursor cursor = activity.getContentResolver().query(
                collection, projection, selection, selectionArgs, sortOrder)) {
            if (cursor == null) {
                return list;
            }

            while (cursor.moveToNext()) {
                VideoItem video = LocalStorageActivity.readVideo(cursor);
                list.add(video);
            }
        }

        return list;
    }

    public static VideoItem readVideo(@NonNull Cursor cursor) {
        long id = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Video.Media._ID));
        String name = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.TITLE));
        String path = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATA));
        Uri url = ContentUris.withAppendedId(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, id);
        int orientation = 0;
        int width = 0;
        int height = 0;
        // Orientation, width and height are optional: each read sits in its own try, so a missing
        // or failing column leaves that value at 0 without losing the others.
        try {
            orientation = cursor.getInt(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.ORIENTATION));
        } catch (Exception ignored) {
        }
        try {
            width = cursor.getInt(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.WIDTH));
        } catch (Exception ignored) {
        }
        try {
            height = cursor.getInt(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.HEIGHT));
        } catch (Exception ignored) {
        }

        // Swap dimensions for rotated videos
        if (orientation == 90 || orientation == 270) {
            int temp = width;
            width = height;
            height = temp;
        }

        // Landscape needs both sides known and width at least height. A 1920x1080 row with
        // orientation 90 becomes 1080x1920 after the swap and counts as portrait; 720x720 counts
        // as landscape; any zero side gives false.
        boolean isLandscape = width > 0 && height > 0 && width >= height;
        VideoItem video = new VideoItem();
        video.title = name;
        video.path = path;
        video.uri = url.toString();
        video.isLandscape = isLandscape;
        video.orientation = orientation;
        video.width = width;
        video.height = height;
        return video;
    }

    @Override
    public final boolean onKeyDown(int keyCode, @NonNull KeyEvent event) {
        int action = event.getAction();
        if (action == KeyEvent.ACTION_DOWN) {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                DialogHelper.showExitDialog(this);
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public final void onResume() {
        // The flag is cleared before recreate, so the recreated activity's own onResume does not
        // trigger another recreate.
        if (Boolean.TRUE.equals(ApiConfig.themeChanged)) {
            ApiConfig.themeChanged = false;
            recreate();
        }
        super.onResume();
    }

    // ========== FOLDER / VIDEO HELPERS ==========

    public final ArrayList getFilteredVideos() {
        if (selectedFolder.equals(getString(R.string.local_all_videos))) {
            return new ArrayList<>(allVideos);
        }

        ArrayList filtered = new ArrayList<>();
        // A video's folder is the name of its immediate parent directory. For
        // /storage/emulated/0/Movies/clip.mp4, the last slash precedes clip.mp4 and the one before
        // precedes Movies, giving Movies. Same-named folders in different places all match.
        for (Object item : allVideos) {
            VideoItem video = (VideoItem) item;
            String path = video.path;
            int lastSlash = path.lastIndexOf("/");
            // Paths with no slash, or only a leading one such as /clip.mp4 where lastSlash is 0,
            // have no parent name and are skipped.
            if (lastSlash <= 0) continue;
            int previousSlash = path.lastIndexOf("/", lastSlash - 1);
            if (previousSlash < 0 || lastSlash <= previousSlash) continue;
            String folderName = path.substring(previousSlash + 1, lastSlash);
            if (folderName.equals(selectedFolder)) {
                filtered.add(video);
            }
        }

        return filtered;
    }

    /**
     * When the list is empty no adapter is created, so any previous adapter stays attached;
     * updateEmptyState then hides the grid.
     */
    public final void showVideos(ArrayList videos) {
        filteredVideos.clear();
        filteredVideos.addAll(videos);

        if (!filteredVideos.isEmpty()) {
            ContentAdapter adapter = new ContentAdapter(filteredVideos,
                    new LocalStorageCallback(this));
            videoList.setAdapter(adapter);
        }

        updateEmptyState();
    }

    public final void updateEmptyState() {
        if (!filteredVideos.isEmpty()) {
            videoList.setVisibility(View.VISIBLE);
            emptyLayout.setVisibility(View.GONE);
            // On TV the grid takes focus, so D-pad navigation starts in the video list.
            if (DeviceUtils.isTvBox(this)) {
                videoList.requestFocus();
            }
        } else {
            videoList.setVisibility(View.GONE);
            emptyLayout.setVisibility(View.VISIBLE);
            // Clearing first keeps repeated empty-state calls from stacking several placeholder
            // rows.
            emptyLayout.removeAllViews();
            @SuppressLint("InflateParams")
            View view = ((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.row_empty, null);
            // The placeholder's secondary message line is hidden on this screen.
            view.findViewById(R.id.tv_empty_msg_sub).setVisibility(View.GONE);
            emptyLayout.addView(view);
        }
    }
}
