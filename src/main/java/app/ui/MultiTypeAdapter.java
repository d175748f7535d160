/*
 * Binds one of five row kinds, chosen once by the constructor's viewType rather than per row:
 * title-and-icon rows (ClearItem), cast members, VPN profiles, login choices, or image cards. The
 * same int drives getItemCount, onCreateViewHolder, onBindViewHolder and getItemId, so all rows of
 * one adapter share a layout, a holder class and an item class. The items must hold the matching
 * cl type, or the casts in onBindViewHolder throw. Clicks go to listener objects that receive this
 * adapter and the holder, and owner is kept so those listeners can read it back.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.nemosofts.material.ImageViewRound;
import androidx.nemosofts.utils.DeviceUtils;

import com.homeplayer.pro.R;

import app.utils.LayoutInflaterUtils;

import java.util.ArrayList;
import java.util.List;

public final class MultiTypeAdapter extends g5.b0_2 {

    /**
     * Row data, read by index on every bind and stored without copying, so changes to the passed
     * list appear on the next count or bind.
     */
    public final List items;
    /**
     * Fixed row kind: 0 is ClearItem, 1 is CastItem, 2 is VpnProfile, 3 is LoginItem, and any
     * other value is GalleryImage cards.
     */
    public final int viewType;
    /**
     * The caller's object. Action 2 of ActionClickListener casts it to CallbackAdapter to reach
     * the GalleryActivity, so adapters that show image cards need that type here.
     */
    public final Object owner;

    public MultiTypeAdapter(ArrayList arrayList, Object obj, int viewType) {
        this.viewType = viewType;
        this.items = arrayList;
        this.owner = obj;
    }

    @Override
    public final int getItemCount() {
        // Every branch returns the list size. Case 3 casts to ArrayList first, which holds because
        // the constructor only accepts an ArrayList.
        switch (this.viewType) {
            case 0:
                return this.items.size();
            case 1:
                return this.items.size();
            case 2:
                return this.items.size();
            case 3:
                return ((ArrayList) this.items).size();
            default:
                return this.items.size();
        }
    }

    @Override
    public final void onBindViewHolder(g5.b1_2 baseViewHolder, int i) {
        List list;
        String str;
        // Each case casts the holder and the item to the types that onCreateViewHolder and the
        // caller used for this viewType; a mismatch throws ClassCastException.
        int i3 = this.viewType;
        List list2 = this.items;
        switch (i3) {
            case 0:
                ClearHolder holder = (ClearHolder) baseViewHolder;
                app.models.SettingItem data = (app.models.SettingItem) list2.get(i);
                holder.clearText.setText(data.title);
                // A failing setImageResource is caught, so the click listener below is still
                // attached.
                try {
                    holder.iconImage.setImageResource(data.icon);
                } catch (Exception unused) {
                }
                holder.clearLayout.setOnClickListener(new app.api.ActionClickListener(13, this, holder));
                return;
            case 1:
                CastViewHolder holder2 = (CastViewHolder) baseViewHolder;
                cl.CastItem castItem = (cl.CastItem) list2.get(i);
                TextView textView = holder2.name;
                ImageViewRound imageView = holder2.photo;
                textView.setText(castItem.name);
                try {
                    String profilePath = castItem.profilePath;
                    // A null or empty profilePath skips the request and shows ic_credits directly.
                    // Otherwise the fixed base URL is joined to the path, ic_credits is passed to
                    // both i and d, and g loads the result into the round image view.
                    if (profilePath != null && !profilePath.isEmpty()) {
                        qe.g0 request = qe.a0_2.d().e("https://image.tmdb.org/t/p/w300".concat(profilePath));
                        request.i(R.drawable.ic_credits);
                        request.d(R.drawable.ic_credits);
                        request.g(imageView, null);
                    } else {
                        imageView.setImageResource(R.drawable.ic_credits);
                    }
                } catch (Exception unused2) {
                    imageView.setImageResource(R.drawable.ic_credits);
                }
                holder2.container.setOnClickListener(new app.api.ActionClickListener(23, this, holder2));
                return;
            case 2:
                ProfileHolder holder3 = (ProfileHolder) baseViewHolder;
                app.model.VpnProfile profile = (app.model.VpnProfile) list2.get(i);
                TextView textView3 = holder3.titleView;
                View view = holder3.rootView;
                TextView textView5 = holder3.sourceView;
                TextView textView2 = holder3.usernameView;
                textView3.setText(profile.name);
                String valueOf = profile.username;
                // A null username shows the vpn_profile_unknown_user string. Only this label falls
                // back; the initial below still tests the raw username.
                if (valueOf != null) {
                    textView2.setText(valueOf);
                } else {
                    textView2.setText(textView2.getContext().getString(R.string.vpn_profile_unknown_user));
                }
                String sourceText = profile.source;
                if (sourceText != null) {
                    textView5.setText(sourceText);
                } else {
                    textView5.setText(textView5.getContext().getString(R.string.vpn_profile_unknown_source));
                }
                // The initial comes from the trimmed name first, then the trimmed username,
                // otherwise "V". For example, name "  alice " gives "A", a null name with username
                // "bob" gives "B", and both blank gives "V". The three listeners are set again on
                // each of the three exit paths.
                TextView textView4 = holder3.initialView;
                String str2 = profile.name;
                if (str2 != null) {
                    String trim = str2.trim();
                    if (!trim.isEmpty()) {
                        str = trim.substring(0, 1).toUpperCase();
                        textView4.setText(str);
                        // The row tap uses ProfileActionClickListener with 0, the delete button
                        // uses it with 1, and a long press uses ProfileLongClickListener. All
                        // three capture the profile object itself, not its index.
                        view.setOnClickListener(new ProfileActionClickListener(this, profile, 0));
                        view.setOnLongClickListener(new ProfileLongClickListener(this, profile, 0));
                        holder3.deleteButton.setOnClickListener(new ProfileActionClickListener(this, profile, 1));
                        return;
                    }
                }
                if (valueOf != null) {
                    String trim2 = valueOf.trim();
                    if (!trim2.isEmpty()) {
                        str = trim2.substring(0, 1).toUpperCase();
                        textView4.setText(str);
                        view.setOnClickListener(new ProfileActionClickListener(this, profile, 0));
                        view.setOnLongClickListener(new ProfileLongClickListener(this, profile, 0));
                        holder3.deleteButton.setOnClickListener(new ProfileActionClickListener(this, profile, 1));
                        return;
                    }
                }
                str = "V";
                textView4.setText(str);
                view.setOnClickListener(new ProfileActionClickListener(this, profile, 0));
                view.setOnLongClickListener(new ProfileLongClickListener(this, profile, 0));
                holder3.deleteButton.setOnClickListener(new ProfileActionClickListener(this, profile, 1));
                return;
            case 3:
                LoginListViewHolder holder4 = (LoginListViewHolder) baseViewHolder;
                list = (ArrayList) list2;
                model.LoginOption item = (model.LoginOption) list.get(i);
                TextView textView6 = holder4.title;
                View view3 = holder4.container;
                textView6.setText(item.title);
                try {
                    holder4.logo.setImageResource(item.icon);
                } catch (Exception unused3) {
                }
                view3.setOnClickListener(new app.api.ActionClickListener(27, this, holder4));
                // Focus changes on the row container go to a FocusScaleListener, in addition to
                // the click handler.
                view3.setOnFocusChangeListener(new FocusScaleListener());
                return;
            default:
                ImageCardViewHolder holder5 = (ImageCardViewHolder) baseViewHolder;
                cl.GalleryImage item2 = (cl.GalleryImage) list2.get(i);
                // Height for the request is 170 when DeviceUtils.isLandscapeView accepts the
                // image's width and height, otherwise 525. Both values go to request.b.a with 300,
                // so a portrait image is requested taller than a landscape one.
                boolean isLand = DeviceUtils.isLandscapeView(item2.width, item2.height);
                int i4 = 170;
                if (!isLand) {
                    i4 = 525;
                }
                try {
                    String wallpaperPath = item2.filePath;
                    // A null or empty filePath shows bg_color_load without a request. Otherwise
                    // the full-size base URL is joined to the path, with bg_color_load passed to i
                    // and d.
                    if (wallpaperPath != null && !wallpaperPath.isEmpty()) {
                        qe.g0 request = qe.a0_2.d().e("https://image.tmdb.org/t/p/original".concat(wallpaperPath));
                        request.b.a(300, i4);
                        request.a();
                        request.i(R.color.bg_color_load);
                        request.d(R.color.bg_color_load);
                        request.g(holder5.posterImage, null);
                    } else {
                        holder5.posterImage.setImageResource(R.color.bg_color_load);
                    }
                } catch (Exception unused5) {
                    holder5.posterImage.setImageResource(R.color.bg_color_load);
                }
                // This package's ActionClickListener with action 2 casts this adapter and the
                // holder back and opens the preview dialog through owner.
                holder5.container.setOnClickListener(new ActionClickListener(2, this, holder5));
                return;
        }
    }

    @Override
    public final g5.b1_2 onCreateViewHolder(ViewGroup viewGroup, int i) {
        // The i argument is ignored; the layout depends only on this.viewType.
        switch (this.viewType) {
            case 0:
                View view = LayoutInflaterUtils.inflate(viewGroup, R.layout.row_clear, viewGroup, false);
                return new ClearHolder(view);
            case 1:
                View view2 = LayoutInflaterUtils.inflate(viewGroup, R.layout.row_list_cast, viewGroup, false);
                return new CastViewHolder(view2);
            case 2:
                View view3 = LayoutInflaterUtils.inflate(viewGroup, R.layout.row_open_vpn_profile, viewGroup, false);
                return new ProfileHolder(view3);
            case 3:
                View view4 = LayoutInflaterUtils.inflate(viewGroup, R.layout.row_login_list, viewGroup, false);
                return new LoginListViewHolder(view4);
            default:
                View inflate = LayoutInflaterUtils.inflate(viewGroup, R.layout.layout_wallpaper, viewGroup, false);
                ImageCardViewHolder holder = new ImageCardViewHolder(inflate);
                // Only the image-card holder gets its views assigned here, after construction; the
                // other holders are built straight from the inflated view.
                holder.posterImage = inflate.findViewById(R.id.iv_wallpaper);
                holder.container = (RelativeLayout) inflate.findViewById(R.id.rl_wallpaper);
                return holder;
        }
    }

    @Override
    public long getItemId(int i) {
        // Cast rows (viewType 1) use the position as their id, so position 4 gives id 4; the other
        // kinds use the superclass value.
        switch (this.viewType) {
            case 1:
                return i;
            default:
                return super.getItemId(i);
        }
    }
}
