/*
 * Drives one list in one of seven layouts, fixed by which constructor is called: live EPG rows,
 * live player channels, player episodes, categories, seasons, DNS entries or season tabs. Each
 * constructor stores the host, the data list and the callback, and checks whether the device is a
 * TV box. onCreateViewHolder and onBindViewHolder then switch on the same viewType field, so each
 * holder class must match the case that binds it. selectedPosition marks the highlighted row. On a
 * TV box, binding that row also requests focus, and every other row is reset to the normal style.
 */
package app.ui;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import androidx.nemosofts.utils.DeviceUtils;

import app.api.ActionClickListener;
import app.callback.ImageLoader;
import app.callback.ImageRequest;
import app.handlers.CatchUpClickListener;
import app.handlers.RadioListener;
import app.handlers.LivePlayerListener;
import app.handlers.PlayerControlsListener;
import app.handlers.SeriesPlaybackCallback;
import app.handlers.SignInResultListener;
import app.player.CallbackAdapter;
import recycler.BaseViewHolder;
import app.utils.LayoutInflaterUtils;

import com.homeplayer.pro.R;

import java.util.ArrayList;
import java.util.List;

import lantevik.welmetro.activity.ExoPlayerActivity;
import lantevik.welmetro.activity.ExoPlayerLiveActivity;
import lantevik.welmetro.activity.SignInActivity;

public final class MultiTypeAdapter2 extends recycler.BaseAdapter {
    /**
     * Host of the list, a Context or the owning activity, cast back to that type when binding. In
     * the DNS mode it holds the DNS entry list instead.
     */
    public final Object source;
    /**
     * Row data as a List in every mode except DNS, where it holds the SignInResultListener.
     */
    public final Object items;
    /**
     * The callback passed in. In the DNS mode it holds the Boolean result of the TV-box check.
     */
    public final Object listener;
    /**
     * Set from 0 to 6 by the constructor, and every switch below uses it instead of the per-row
     * view type, so all rows share one layout.
     */
    public final int viewType;
    /**
     * Boxed flag tested with Boolean.TRUE.equals in most modes, so a null value counts as not a
     * TV.
     */
    public Boolean isTv;
    /**
     * Index of the highlighted row. In the modes that test for it, a value below zero highlights
     * nothing.
     */
    public int selectedPosition;

    /**
     * Mode 0 shows live EPG rows with a LiveEpgHolder, with the first row highlighted.
     */
    public MultiTypeAdapter2(Context context, ArrayList<app.model.CategoryItem> items, CallbackAdapter listener) {
        this.viewType = 0;
        this.selectedPosition = 0;
        this.source = context;
        this.items = items;
        this.listener = listener;
        this.isTv = DeviceUtils.isTvBox(context);
    }

    /**
     * Mode 1 shows the channel list inside the live player, numbered from 1.
     */
    public MultiTypeAdapter2(ExoPlayerLiveActivity activity, List<app.model.CategoryItem> items, LivePlayerListener listener) {
        this.viewType = 1;
        this.selectedPosition = 0;
        this.items = items;
        this.source = activity;
        this.listener = listener;
        this.isTv = DeviceUtils.isTvBox(activity);
    }

    /**
     * Mode 2 shows the episode list inside the player.
     */
    public MultiTypeAdapter2(ExoPlayerActivity activity, List<app.model.Episode> items, PlayerControlsListener listener) {
        this.viewType = 2;
        this.selectedPosition = 0;
        this.items = items;
        this.source = activity;
        this.listener = listener;
        this.isTv = DeviceUtils.isTvBox(activity);
    }

    /**
     * Mode 3 shows category names.
     */
    public MultiTypeAdapter2(Context context, ArrayList<app.model.Category> items, RadioListener listener) {
        this.viewType = 3;
        this.selectedPosition = 0;
        this.source = context;
        this.items = items;
        this.listener = listener;
        this.isTv = DeviceUtils.isTvBox(context);
    }

    /**
     * Mode 4 shows season names, with an underline under the selected one.
     */
    public MultiTypeAdapter2(Context context, ArrayList<model.SeasonItem> items, SeriesPlaybackCallback listener) {
        this.viewType = 4;
        this.selectedPosition = 0;
        this.items = items;
        this.source = context;
        this.listener = listener;
        this.isTv = DeviceUtils.isTvBox(context);
    }

    /**
     * Mode 5 shows DNS entries. Here source holds the list, items holds the listener and listener
     * holds the TV-box result, while isTv is false. getItemCount and binding read the fields in
     * this arrangement.
     */
    public MultiTypeAdapter2(SignInActivity activity, ArrayList<model.DnsEntry> items, SignInResultListener listener) {
        this.viewType = 5;
        this.selectedPosition = 0;
        this.isTv = false;
        this.source = items;
        this.items = listener;
        this.listener = DeviceUtils.isTvBox(activity);
    }

    public MultiTypeAdapter2(Context context, ArrayList<model.SeasonItem> items, CatchUpClickListener listener) {
        this.viewType = 6;
        // Starts at 1 and is replaced below when the list has items. A null or empty list keeps 1,
        // which matches no row.
        this.selectedPosition = 1;
        this.items = items;
        this.source = context;
        this.listener = listener;
        this.isTv = DeviceUtils.isTvBox(context);
        // Start with the last tab selected
        if (items != null && !items.isEmpty()) {
            // With three seasons this gives index 2.
            this.selectedPosition = items.size() - 1;
        }
    }

    @Override
    public long getItemId(int position) {
        // Modes 3 to 6 use the position as the item id, and the other modes fall back to the base
        // adapter.
        switch (viewType) {
            case 3:
                return position;
            case 4:
                return position;
            case 5:
                return position;
            case 6:
                return position;
            default:
                return super.getItemId(position);
        }
    }

    @Override
    public final int getItemCount() {
        // Every mode except DNS counts the items list, and DNS counts the list kept in source.
        switch (viewType) {
            case 0:
                return ((List) items).size();
            case 1:
                return ((List) items).size();
            case 2:
                return ((List) items).size();
            case 3:
                return ((List) items).size();
            case 4:
                return ((List) items).size();
            case 5:
                return ((ArrayList) source).size();
            default:
                return ((List) items).size();
        }
    }

    @Override
    public final BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Switches on the field, not the parameter, because one adapter shows only one row layout.
        switch (this.viewType) {
            case 0:
                return new LiveEpgHolder(LayoutInflaterUtils.inflate(parent, R.layout.row_epg_live_list, parent, false));
            case 1:
                View rowPlayerLive = LayoutInflaterUtils.inflate(parent, R.layout.row_player_live, parent, false);
                LiveListHolder liveListHolder = new LiveListHolder(rowPlayerLive);
                // LiveListHolder's constructor leaves its fields unset, so they are looked up here
                // before the holder is returned.
                liveListHolder.numText = rowPlayerLive.findViewById(R.id.tv_num);
                liveListHolder.logoImage = rowPlayerLive.findViewById(R.id.iv_live_list_logo);
                liveListHolder.nameText = rowPlayerLive.findViewById(R.id.tv_live_list_name);
                liveListHolder.channelsLayout = rowPlayerLive.findViewById(R.id.ll_channels_list);
                return liveListHolder;
            case 2:
                View rowPlayerEpi = LayoutInflaterUtils.inflate(parent, R.layout.row_player_epi, parent, false);
                ListRowHolder listRowHolder = new ListRowHolder(rowPlayerEpi);
                // The episode row follows the same pattern, with the holder's views filled in
                // after construction.
                listRowHolder.poster = rowPlayerEpi.findViewById(R.id.iv_episodes_logo);
                listRowHolder.titleView = rowPlayerEpi.findViewById(R.id.episodes_num);
                listRowHolder.subtitleView = rowPlayerEpi.findViewById(R.id.tv_episodes_name);
                listRowHolder.container = rowPlayerEpi.findViewById(R.id.ll_episodes_list);
                return listRowHolder;
            case 3:
                return new CategoryViewHolder2(LayoutInflaterUtils.inflate(parent, R.layout.row_radio_category, parent, false));
            case 4:
                return new SeasonViewHolder(LayoutInflaterUtils.inflate(parent, R.layout.row_seasons_list, parent, false));
            case 5:
                return new DnsHolder(LayoutInflaterUtils.inflate(parent, R.layout.row_dns_list, parent, false));
            default:
                return new SeasonHolder(LayoutInflaterUtils.inflate(parent, R.layout.row_tab_epg, parent, false));
        }
    }

    @Override
    public final void onBindViewHolder(BaseViewHolder holder, final int position) {
        // Each case casts the holder, the source and the row item to the types its constructor
        // stored. A constructor and case that do not match would throw ClassCastException.
        switch (viewType) {
            case 0:
                LiveEpgHolder epgHolder = (LiveEpgHolder) holder;
                final Context context = (Context) source;
                final app.model.CategoryItem epgItem = ((List<app.model.CategoryItem>) items).get(position);
                try {
                    // Loads the logo only for a non-empty URL. Otherwise a fixed drawable is set,
                    // so a recycled row does not keep the previous channel's image.
                    if (epgItem.imageUrl != null && !epgItem.imageUrl.isEmpty()) {
                        ImageRequest request = ImageLoader.getInstance().load(epgItem.imageUrl);
                        // Decodes at 300 by 300 and center-crops, with no fade and the loading
                        // color as both the placeholder and the error image.
                        request.builder.resize(300, 300);
                        request.centerCrop();
                        request.noFade = true;
                        request.setPlaceHolder(R.color.bg_color_load);
                        request.setErrorHolder(R.color.bg_color_load);
                        request.into(epgHolder.logoImage, null);
                    } else {
                        epgHolder.logoImage.setImageResource(R.drawable.bg_card_item_load);
                    }
                } catch (Exception ignored) {
                }
                epgHolder.nameText.setText(epgItem.name);
                // Passes code 11, this adapter and the holder to ActionClickListener.
                epgHolder.epgLayout.setOnClickListener(new ActionClickListener(11, this, epgHolder));
                // A negative selection leaves every row in the normal style.
                if (selectedPosition > -1) {
                    if (selectedPosition == position) {
                        // On a TV box the selected row takes focus, so remote navigation starts
                        // from it.
                        if (Boolean.TRUE.equals(isTv)) {
                            epgHolder.epgLayout.requestFocus();
                        }
                        epgHolder.nameText.setTextColor(context.getColor(R.color.color_select));
                        epgHolder.liveView.setVisibility(View.VISIBLE);
                    } else {
                        // Rows that are not selected are reset explicitly, because recycled
                        // holders keep the colors and visibility from their last bind.
                        epgHolder.nameText.setTextColor(context.getColor(R.color.white));
                        epgHolder.liveView.setVisibility(View.GONE);
                    }
                } else {
                    epgHolder.nameText.setTextColor(context.getColor(R.color.white));
                    epgHolder.liveView.setVisibility(View.GONE);
                }
                break;
            case 1:
                LiveListHolder listHolder = (LiveListHolder) holder;
                final ExoPlayerLiveActivity liveActivity = (ExoPlayerLiveActivity) source;
                final app.model.CategoryItem liveItem = ((List<app.model.CategoryItem>) items).get(position);
                try {
                    if (liveItem.imageUrl != null && !liveItem.imageUrl.isEmpty()) {
                        ImageRequest request = ImageLoader.getInstance().load(liveItem.imageUrl);
                        request.builder.resize(300, 300);
                        request.centerCrop();
                        request.noFade = true;
                        request.setPlaceHolder(R.color.bg_color_load);
                        request.setErrorHolder(R.color.bg_color_load);
                        request.into(listHolder.logoImage, null);
                    } else {
                        listHolder.logoImage.setImageResource(R.drawable.bg_card_item_load);
                    }
                } catch (Exception ignored) {
                }
                // The loop adds one for each preceding row, so numValue ends at position + 1. For
                // example, position 4 shows 5.
                int numValue = 1;
                for (int j = 1; j < position + 1; j++) {
                    numValue++;
                }
                listHolder.numText.setText(String.valueOf(numValue));
                listHolder.nameText.setText(liveItem.name);
                // Marks the name view selected, which a TextView needs before a marquee will
                // scroll.
                listHolder.nameText.setSelected(true);
                // The click listener gets the adapter, the row item, the holder and code 12.
                listHolder.channelsLayout.setOnClickListener(new ActionClickListener(this, liveItem, listHolder, 12));
                if (selectedPosition > -1) {
                    if (selectedPosition == position) {
                        if (Boolean.TRUE.equals(isTv)) {
                            listHolder.channelsLayout.requestFocus();
                        }
                        listHolder.numText.setTextColor(liveActivity.getColor(R.color.color_select));
                        listHolder.nameText.setTextColor(liveActivity.getColor(R.color.color_select));
                    } else {
                        listHolder.numText.setTextColor(liveActivity.getColor(R.color.white));
                        listHolder.nameText.setTextColor(liveActivity.getColor(R.color.white));
                    }
                } else {
                    listHolder.numText.setTextColor(liveActivity.getColor(R.color.white));
                    listHolder.nameText.setTextColor(liveActivity.getColor(R.color.white));
                }
                break;
            case 2:
                ListRowHolder rowHolder = (ListRowHolder) holder;
                final ExoPlayerActivity playerActivity = (ExoPlayerActivity) source;
                final app.model.Episode episodeItem = ((List<app.model.Episode>) items).get(position);
                try {
                    if (episodeItem.imageUrl != null && !episodeItem.imageUrl.isEmpty()) {
                        ImageRequest request = ImageLoader.getInstance().load(episodeItem.imageUrl);
                        request.builder.resize(300, 300);
                        request.centerCrop();
                        request.setPlaceHolder(R.drawable.placeholder_horizontal);
                        request.setErrorHolder(R.drawable.placeholder_horizontal);
                        request.into(rowHolder.poster, null);
                    } else {
                        rowHolder.poster.setImageResource(R.drawable.placeholder_horizontal);
                    }
                } catch (Exception ignored) {
                }
                // Episodes are labelled by list order starting at 1, not by a field of the item.
                int episodeNumber = position + 1;
                rowHolder.titleView.setText(String.valueOf(episodeNumber));
                rowHolder.subtitleView.setText(episodeItem.title);
                rowHolder.container.setOnClickListener(new ActionClickListener(this, episodeItem, rowHolder, 17));
                if (selectedPosition > -1) {
                    if (selectedPosition == position) {
                        if (Boolean.TRUE.equals(isTv)) {
                            // Focus goes to the text view holding the episode title, not to the
                            // row container.
                            rowHolder.subtitleView.requestFocus();
                        }
                        rowHolder.titleView.setTextColor(playerActivity.getColor(R.color.color_select));
                        rowHolder.subtitleView.setTextColor(playerActivity.getColor(R.color.color_select));
                    } else {
                        rowHolder.titleView.setTextColor(playerActivity.getColor(R.color.white));
                        rowHolder.subtitleView.setTextColor(playerActivity.getColor(R.color.white));
                    }
                } else {
                    rowHolder.titleView.setTextColor(playerActivity.getColor(R.color.white));
                    rowHolder.subtitleView.setTextColor(playerActivity.getColor(R.color.white));
                }
                break;
            case 3:
                CategoryViewHolder2 catHolder = (CategoryViewHolder2) holder;
                final Context catContext = (Context) source;
                final app.model.Category categoryData = ((List<app.model.Category>) items).get(position);
                catHolder.nameView.setText(categoryData.name);
                    catHolder.container.setOnClickListener(new ItemClickListener(this, categoryData, catHolder));
                // No negative check is made here, since -1 matches no position.
                if (selectedPosition == position) {
                    if (Boolean.TRUE.equals(isTv)) {
                        catHolder.container.requestFocus();
                    }
                    catHolder.nameView.setTextColor(catContext.getColor(R.color.color_select));
                } else {
                    catHolder.nameView.setTextColor(catContext.getColor(R.color.white));
                }
                break;
            case 4:
                SeasonViewHolder seasonHolder = (SeasonViewHolder) holder;
                final model.SeasonItem seasonItem = ((List<model.SeasonItem>) items).get(position);
                seasonHolder.nameView.setText(seasonItem.name);
                // Season rows pass code 26 with the adapter and holder.
                seasonHolder.row.setOnClickListener(new ActionClickListener(26, this, seasonHolder));
                // The selected season shows white text and its underline. Other seasons get a
                // dimmer parsed color and an INVISIBLE underline, which still keeps its space.
                if (selectedPosition == position) {
                    if (Boolean.TRUE.equals(isTv)) {
                        seasonHolder.row.requestFocus();
                    }
                    seasonHolder.nameView.setTextColor(((Context) source).getColor(R.color.white));
                    seasonHolder.underline.setVisibility(View.VISIBLE);
                } else {
                    seasonHolder.nameView.setTextColor(Color.parseColor("#80FFFFFF"));
                    seasonHolder.underline.setVisibility(View.INVISIBLE);
                }
                break;
            case 5:
                DnsHolder dnsHolder = (DnsHolder) holder;
                // The entry name comes from source, which holds the DNS list in this mode.
                dnsHolder.dnsText.setText(((ArrayList<model.DnsEntry>) source).get(position).name);
                if (selectedPosition > -1) {
                    if (selectedPosition == position) {
                        // Focus needs both isTv and the Boolean held in listener to be true. The
                        // DNS constructor sets isTv to false and stores the TV-box check in
                        // listener.
                        if (isTv && (Boolean) listener) {
                            dnsHolder.dnsLayout.requestFocus();
                        }
                        // A tick marks the selected DNS entry, and all other rows hide it with
                        // GONE so it takes no space.
                        dnsHolder.tickImage.setVisibility(View.VISIBLE);
                    } else {
                        dnsHolder.tickImage.setVisibility(View.GONE);
                    }
                } else {
                    dnsHolder.tickImage.setVisibility(View.GONE);
                }
                dnsHolder.dnsLayout.setOnClickListener(new ActionClickListener(29, this, dnsHolder));
                break;
            default:
                SeasonHolder tabHolder = (SeasonHolder) holder;
                final Context tabContext = (Context) source;
                // Tab labels are the season names in upper case, converted with the default
                // locale.
                tabHolder.seasonName.setText(((model.SeasonItem) ((List<model.SeasonItem>) items).get(position)).name.toUpperCase());
                // Tabs use this package's ActionClickListener with code 0 instead of app.api's.
                tabHolder.container.setOnClickListener(new app.ui.ActionClickListener(0, this, tabHolder));
                if (selectedPosition > -1) {
                    if (selectedPosition == position) {
                        if (Boolean.TRUE.equals(isTv)) {
                            tabHolder.container.requestFocus();
                        }
                        tabHolder.seasonName.setTextColor(tabContext.getColor(R.color.color_select));
                    } else {
                        tabHolder.seasonName.setTextColor(tabContext.getColor(R.color.white));
                    }
                } else {
                    tabHolder.seasonName.setTextColor(tabContext.getColor(R.color.white));
                }
                break;
        }
    }
}
