/*
 * Loads a screen's list in the background, the screen's kind chosen by the caller. Kind 0 reads
 * the live categories that hold a channel with an archive for CatchUpActivity, kind 2 the archived
 * channels of CatchUpLiveActivity's category, kind 3 every live category for CategoriesActivity
 * (the programme guide); each is shown in its screen's list behind its progress dialog. Kind 4 reads
 * the finished downloads of the database into DownloadActivity.items and shows them through
 * refreshList. Kind 6 reads the device's videos for LocalStorageActivity and lists their folders;
 * kind 7 reads the saved single stream addresses into SingleStreamActivity.items.
 */
package app.handlers;

import android.app.Activity;

import java.util.ArrayList;
import java.util.HashSet;

import androidx.nemosofts.material.ProgressDialog;

import app.common.ContextHolder;
import app.config.AsyncTaskBase;
import app.model.Category;
import app.model.CategoryItem;
import app.model.ContentItem;
import app.ui.CategoryAdapter;
import app.ui.CategoryAdapter2;
import common.CategoryItemAdapter;
import handlers.LocalStorageCallback;
import lantevik.welmetro.activity.CatchUpActivity;
import lantevik.welmetro.activity.CatchUpLiveActivity;
import lantevik.welmetro.activity.CategoriesActivity;
import lantevik.welmetro.activity.DownloadActivity;
import lantevik.welmetro.activity.LocalStorageActivity;
import lantevik.welmetro.activity.SingleStreamActivity;
import model.VideoItem;
import lantevik.welmetro.utils.helper.DatabaseHelper;
import lantevik.welmetro.utils.helper.LiveDataHelper;

/**
 * The constructor only records the screen; execute runs onPreExecute, doInBackground and
 * onPostExecute in turn, and items carries the loaded rows from the background step to the
 * screen's lists.
 */
public final class CategoryLoader extends AsyncTaskBase {

    public final Activity activity;
    public final int kind;
    /**
     * Raw list because one field holds different row types by kind: Category for 0 and 3,
     * CategoryItem for 2, ContentItem for 4, VideoItem for 6, and saved streams for 7.
     */
    public final ArrayList items = new ArrayList<>();

    public CategoryLoader(Activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onPreExecute() {
        // Only the catch-up and guide screens have a progress dialog; the other kinds load without
        // one.
        if (kind == 0 || kind == 2 || kind == 3) {
            progressDialog().show();
        }
    }

    @Override
    public String doInBackground() {
        switch (kind) {
            // Kinds 0 and 3 share the filtered live category list; only kind 0 narrows it further
            // to archived channels.
            case 0, 3 -> {
                LiveDataHelper store = new LiveDataHelper(activity);
                DatabaseHelper db = new DatabaseHelper(activity);
                try {
                    ArrayList<Category> categories = store.getCategories("json_live_cat", db.getFilter("filter_live"));
                    if (kind == 0) {
                        HashSet<String> archived = new HashSet<>();
                        for (CategoryItem channel : store.getArchiveLive()) {
                            archived.add(channel.categoryId);
                        }
                        // A category stays only if at least one archived channel names its id; for
                        // example, archive channels in categories 5 and 9 leave just categories 5
                        // and 9.
                        categories.removeIf(category -> !archived.contains(category.id));
                    }
                    // Copied in only after the whole read succeeded, so a failure leaves items
                    // empty.
                    items.addAll(categories);
                    return "1";
                } catch (Exception e) {
                    return "0";
                } finally {
                    db.close();
                }
            }
            case 2 -> {
                try {
                    // Channels with no category are skipped by the null check, and a channel is
                    // kept only when its category equals the screen's catId.
                    String catId = ((CatchUpLiveActivity) activity).catId;
                    for (CategoryItem channel : new LiveDataHelper(activity).getArchiveLive()) {
                        if (channel.categoryId != null && channel.categoryId.equals(catId)) {
                            items.add(channel);
                        }
                    }
                    return "1";
                } catch (Exception e) {
                    return "0";
                }
            }
            case 4 -> {
                DatabaseHelper db = new DatabaseHelper(activity);
                try {
                    ArrayList<ContentItem> downloads = db.loadDownloads();
                    items.addAll(downloads);
                    return "1";
                } catch (Exception e) {
                    return "0";
                } finally {
                    db.close();
                }
            }
            case 6 -> {
                try {
                    items.addAll(LocalStorageActivity.queryVideos((LocalStorageActivity) activity));
                    return "1";
                } catch (Exception e) {
                    return "0";
                }
            }
            case 7 -> {
                try {
                    items.addAll(((SingleStreamActivity) activity).db.loadSingleStreams());
                    return "1";
                } catch (Exception e) {
                    return "0";
                }
            }
            default -> {
                return "0";
            }
        }
    }

    @Override
    public void onPostExecute(Object result) {
        // The screen may have closed while the background work ran; its views are then left
        // untouched and the dialog is not dismissed.
        if (activity.isFinishing()) return;
        if (kind == 0 || kind == 2 || kind == 3) {
            // isShowing is checked so a dialog that was already closed is not dismissed a second
            // time.
            if (progressDialog().isShowing()) progressDialog().dismiss();
        }
        if (kind == 0) {
            CatchUpActivity catchUp = (CatchUpActivity) activity;
            // Rows are added after whatever the screen's list already holds, and a new adapter is
            // set over that list.
            catchUp.items.addAll(items);
            catchUp.catchUpAdapter = new CategoryAdapter(true, catchUp.items, catchUp.catchUpHelper);
            catchUp.recyclerView.setAdapter(catchUp.catchUpAdapter);
            catchUp.updateEmptyView();
        } else if (kind == 2) {
            CatchUpLiveActivity catchUpLive = (CatchUpLiveActivity) activity;
            catchUpLive.items.addAll(items);
            catchUpLive.adapter = new CategoryItemAdapter(catchUpLive.items, catchUpLive.catchUpHelper);
            catchUpLive.recyclerView.setAdapter(catchUpLive.adapter);
            catchUpLive.updateEmptyView();
        } else if (kind == 3) {
            CategoriesActivity categories = (CategoriesActivity) activity;
            categories.categories.addAll(items);
            categories.categoryList = new CategoryAdapter(false, categories.categories, categories.categoryAdapter);
            categories.recyclerView.setAdapter(categories.categoryList);
            categories.updateEmptyState();
        } else if (kind == 4) {
            DownloadActivity downloadActivity = (DownloadActivity) activity;
            // Kinds 4 and 7 clear the screen's list first, so running the loader again replaces
            // the rows rather than adding to them.
            downloadActivity.items.clear();
            downloadActivity.items.addAll(items);
            downloadActivity.refreshList(Boolean.TRUE);
        } else if (kind == 6) {
            showVideos((LocalStorageActivity) activity);
        } else if (kind == 7) {
            SingleStreamActivity singleStreamActivity = (SingleStreamActivity) activity;
            singleStreamActivity.items.clear();
            singleStreamActivity.items.addAll(items);
            singleStreamActivity.list.setAdapter(new ContextHolder(singleStreamActivity, singleStreamActivity.items));
            singleStreamActivity.updateEmptyView();
        }
    }

    /**
     * Called only for kinds 0, 2 and 3; any screen that is not one of the two catch-up screens is
     * taken to be CategoriesActivity.
     */
    private ProgressDialog progressDialog() {
        return activity instanceof CatchUpActivity catchUp ? catchUp.progressDialog
                : activity instanceof CatchUpLiveActivity catchUpLive ? catchUpLive.progressDialog
                : ((CategoriesActivity) activity).progressDialog;
    }

    /** The folder list starts with "all videos", then each parent folder once, in the videos' order. */
    private void showVideos(LocalStorageActivity storage) {
        // allVideos keeps every video found; the folder list built below is derived from the same
        // rows.
        storage.allVideos.clear();
        storage.allVideos.addAll(items);
        String all = storage.getString(com.homeplayer.pro.R.string.local_all_videos);
        storage.folders.clear();
        // The "all videos" entry is always first and uses the same string for both Category
        // arguments.
        storage.folders.add(new Category(all, all));
        java.util.LinkedHashSet<String> names = new java.util.LinkedHashSet<>();
        for (Object item : items) {
            String path = ((VideoItem) item).path;
            // Only the immediate parent folder counts: "/storage/0/Movies/clip.mp4" gives
            // "Movies", while "/clip.mp4" (last slash at 0) and "Movies/clip.mp4" (no earlier
            // slash) give no folder.
            int lastSlash = path == null ? -1 : path.lastIndexOf('/');
            int previousSlash = lastSlash > 0 ? path.lastIndexOf('/', lastSlash - 1) : -1;
            if (previousSlash >= 0) {
                // The LinkedHashSet keeps first-seen order and drops repeats, so two different
                // paths that end in the same folder name share one entry.
                names.add(path.substring(previousSlash + 1, lastSlash));
            }
        }
        for (String name : names) {
            storage.folders.add(new Category(name, name));
        }
        // LocalStorageCallback receives the folder taps on this list.
        storage.folderAdapter = new CategoryAdapter2(storage, storage.folders, new LocalStorageCallback(storage));
        storage.folderList.setAdapter(storage.folderAdapter);
        // The selection is reset to "all videos" before getFilteredVideos is called and its videos
        // are shown.
        storage.selectedFolder = all;
        storage.showVideos(storage.getFilteredVideos());
    }
}
