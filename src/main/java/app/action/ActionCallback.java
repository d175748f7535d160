/*
 * What a delete confirmation removes, by kind: 7 a saved OpenVPN profile (the profile screen is
 * reached through the RefreshCallback in owner), 10 the single stream address of a row of the
 * single stream list (owner is that list).
 */
package app.action;

import java.util.ArrayList;

import app.callback.RefreshCallback;
import app.common.ContextHolder;
import app.model.PlaylistEntry;
import app.model.VpnProfile;
import app.nav.ActionListener;
import app.ui.SingleListHolder;
import lantevik.welmetro.activity.OpenVPNProfileActivity;
import lantevik.welmetro.activity.SingleStreamActivity;

public final class ActionCallback implements ActionListener {

    public final int kind;
    public final Object owner;
    public final Object item;

    public ActionCallback(int kind, Object owner, Object item) {
        this.kind = kind;
        this.owner = owner;
        this.item = item;
    }

    @Override
    public void onAction() {
        if (kind == 7) {
            OpenVPNProfileActivity activity = (OpenVPNProfileActivity) ((RefreshCallback) owner).activity;
            String id = ((VpnProfile) item).id;
            ArrayList<VpnProfile> profiles = activity.profileStore.loadProfiles();
            profiles.removeIf(profile -> id.equals(profile.id));
            activity.profileStore.preferences.edit().putString("open_vpn_profiles", activity.profileStore.gson.toJson(profiles)).apply();
            activity.refreshProfiles();
            return;
        }
        ContextHolder list = (ContextHolder) owner;
        int position = ((SingleListHolder) item).position();
        if (position < 0 || position >= list.items.size()) return;
        SingleStreamActivity activity = (SingleStreamActivity) list.context;
        PlaylistEntry stream = (PlaylistEntry) list.items.remove(position);
        activity.db.removeSingleStream(stream.key);
        list.notifyItemRemoved(position);
        activity.updateEmptyView();
    }
}
