/*
 * Turns a long press into a delete confirmation for one of three row kinds, chosen by mode: a VPN
 * profile, a SingleListHolder owned by a ContextHolder, or a playlist row in a PlaylistAdapter.
 * The owner and item are stored without their types and cast per mode, so the mode passed in must
 * match the objects given.
 */
package app.ui;

import android.content.Context;
import android.view.View;

import lantevik.welmetro.activity.OpenVPNProfileActivity;

import app.action.ActionCallback;
import app.callback.RefreshCallback;
import app.common.ContextHolder;
import app.model.VpnProfile;
import app.nav.DialogHelper;
import app.playlist.PlaylistDeleteCallback;
import androidx.recyclerview.widget.RecyclerView;

public final class ProfileLongClickListener implements View.OnLongClickListener {

    public final int mode;
    public final Object item;
    public final RecyclerView.Adapter<?> owner;

    public ProfileLongClickListener(RecyclerView.Adapter<?> baseAdapter, Object obj, final int i) {
        this.mode = i;
        this.owner = baseAdapter;
        this.item = obj;
    }

    @Override
    public final boolean onLongClick(View view) {
        switch (this.mode) {
            case 0: {
                MultiTypeAdapter adapter = (MultiTypeAdapter)this.owner;
                VpnProfile profile = (VpnProfile)this.item;
                RefreshCallback cb = (RefreshCallback) adapter.owner;
                OpenVPNProfileActivity act = (OpenVPNProfileActivity)cb.activity;
                DialogHelper.showDeleteDialog(act, new ActionCallback(7, cb, profile));
                // Only the VPN profile case consumes the long press; the other two return false.
                return true;
            }

            case 1: {
                ContextHolder contextHolder = (ContextHolder) this.owner;
                SingleListHolder singleListHolder = (SingleListHolder) this.item;
                DialogHelper.showDeleteDialog((Context) contextHolder.context, new ActionCallback(10, contextHolder, singleListHolder));
                return false;
            }

            default: {
                PlaylistAdapter playlistAdapter = (PlaylistAdapter) this.owner;
                // The holder's b() value is passed to PlaylistDeleteCallback together with the
                // adapter, so the callback gets an int rather than the row object.
                int b = ((UserViewHolder) this.item).b();
                DialogHelper.showDeleteDialog(playlistAdapter.context, new PlaylistDeleteCallback(b, 3, playlistAdapter));
                return false;
            }
        }
    }
}
