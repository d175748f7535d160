/*
 * Three callbacks under one name, chosen by kind. Kind 0 takes the backend's answer to a playlist
 * upload (PlaylistUtils.addPlaylist) and links the stored user, whose id it was given, to the id
 * the backend gave the playlist. Kind 19 looks one live category up, by id, in the stored category
 * list (MultiCallback.onItem) and puts it in the one-slot result array. Kind 4 is a Firebase
 * component factory that runs the wrapped component's factory inside a trace section named after
 * the component (AppInitializer.wrapComponents).
 */
package app.api;

import android.content.Context;
import android.os.Trace;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;

import org.json.JSONArray;
import org.json.JSONObject;

import app.model.Category;
import components.ComponentSpec;
import lantevik.welmetro.utils.helper.DatabaseHelper;

public final class PlaylistCallback implements ResponseCallback, ComponentFactory<Object> {
    public final int kind;
    public final Object first;
    public final Object second;

    public PlaylistCallback(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    public PlaylistCallback(String name, ComponentSpec component, int kind) {
        this.kind = kind;
        this.first = name;
        this.second = component;
    }

    @Override
    public void onResponse(ApiResponse response) {
        switch (kind) {
            case 0: {
                Context context = (Context) first;
                String userId = (String) second;
                JSONObject data = response.isSuccessful() && response.json != null ? response.json.optJSONObject("data") : null;
                int remoteId = data != null ? data.optInt("id") : 0;
                if (remoteId > 0) {
                    new DatabaseHelper(context).linkRemoteUser(remoteId, userId);
                }
                return;
            }
            default: {
                Category[] result = (Category[]) first;
                String categoryId = (String) second;
                JSONArray categories = response.isSuccessful() && response.json != null ? response.json.optJSONArray("data") : null;
                if (categories == null) {
                    return;
                }
                for (int i = 0; i < categories.length(); i++) {
                    JSONObject entry = categories.optJSONObject(i);
                    if (entry != null && categoryId.equals(entry.optString("category_id"))) {
                        result[0] = new Category(categoryId, entry.optString("category_name"));
                        return;
                    }
                }
                return;
            }
        }
    }

    @Override
    public Object create(ComponentContainer container) {
        ComponentSpec component = (ComponentSpec) second;
        Trace.beginSection((String) first);
        try {
            return ((ComponentFactory<?>) component.factory).create(container);
        } finally {
            Trace.endSection();
        }
    }
}
