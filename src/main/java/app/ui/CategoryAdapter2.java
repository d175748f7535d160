/*
 * Binds a list of Category rows into one of several row layouts, and the layout id decides icons,
 * padding and background styling. Each row has two labels, one shown on TV boxes and one on other
 * devices, and both are bound the same way with their own click listeners. A single
 * selectedPosition, set by setSelectedPosition or selectByKey, drives highlight colors, indicators
 * and, on TV boxes, focus; both setters rebind every row. Optional long-click and focus listeners
 * are attached only if they are set before rows are bound.
 */
package app.ui;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.nemosofts.utils.DeviceUtils;

import com.homeplayer.pro.R;

import java.util.ArrayList;
import java.util.List;

import app.base.BaseAdapter;
import app.base.BaseViewHolder;
import app.listener.CategoryCallback;
import app.listener.LongClickListener;
import app.model.Category;

public final class CategoryAdapter2 extends BaseAdapter {

    public final Context context;
    /**
     * Keeps the list passed to the constructor, and indexOfKey searches it even if categories is
     * later replaced.
     */
    public final List<Category> allCategories;
    public final PositionCallback clickListener;
    /**
     * Adapter position of the highlighted row in categories; -1 highlights none.
     */
    public int selectedPosition = -1;
    public final int layoutId;
    /**
     * When true, the styling at the end of binding overrides the indicators and colors chosen by
     * the selection step.
     */
    public final boolean focusMode;
    public final Boolean isTvBox;
    /**
     * Lets the selected TV row take focus on bind; set it to false to keep focus where it is while
     * rows rebind.
     */
    public Boolean autoFocusEnabled = true;
    public CategoryCallback callback;
    public LongClickListener longClickListener;
    public IndexCallback focusListener;
    /**
     * The list that is actually shown; it starts as the same list as allCategories.
     */
    public List<Category> categories;

    public CategoryAdapter2(Context context, ArrayList<Category> categories, PositionCallback clickListener) {
        this(context, categories, clickListener, R.layout.row_category, false);
    }

    public CategoryAdapter2(Context context, List<Category> categories,
                            PositionCallback clickListener, int layoutId, boolean focusMode) {
        this.context = context;
        this.categories = categories;
        this.allCategories = categories;
        this.clickListener = clickListener;
        this.layoutId = layoutId;
        this.focusMode = focusMode;
        this.isTvBox = DeviceUtils.isTvBox(context);
    }

    /** Returns the position of the category with the given id in the full list, or -1. */
    public int indexOfKey(String key) {
        // Calls key.equals, so a null key throws; when ids repeat, the first index wins.
        for (int i = 0; i < allCategories.size(); i++) {
            if (key.equals(allCategories.get(i).id)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Rebinds every row because both the old and the new selection need restyling; there is no
     * bounds check, so a position outside the list just highlights nothing.
     */
    public void setSelectedPosition(int position) {
        this.selectedPosition = position;
        notifyDataSetChanged();
    }

    /**
     * Searches the shown list, not allCategories, so the result is a position in categories. If no
     * id matches, the previous selection is kept, but all rows still rebind; a null key throws.
     */
    public void selectByKey(String key) {
        for (int i = 0; i < categories.size(); i++) {
            if (key.equals(categories.get(i).id)) {
                selectedPosition = i;
                break;
            }
        }
        notifyDataSetChanged();
    }


    @Override
    public int getItemCount() {
        return categories.size();
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        final CategoryHolder categoryHolder = (CategoryHolder) holder;
        Category category = categories.get(position);

        TextView tvLabel = categoryHolder.tvLabel;
        TextView countView = categoryHolder.countView;
        View tvIndicator = categoryHolder.tvIndicator;
        View mobIndicator = categoryHolder.mobIndicator;
        TextView mobLabel = categoryHolder.mobLabel;

        // Exactly one of the two labels is visible per device: tvLabel on TV boxes, mobLabel
        // otherwise.
        Boolean isTvBoxLocal = this.isTvBox;
        tvLabel.setVisibility(Boolean.TRUE.equals(isTvBoxLocal) ? View.VISIBLE : View.GONE);
        mobLabel.setVisibility(Boolean.TRUE.equals(isTvBoxLocal) ? View.GONE : View.VISIBLE);

        boolean isLiveCat = (layoutId == R.layout.row_live_category);
        boolean isMovieCat = (layoutId == R.layout.row_movie_category);
        boolean isModernCat = (layoutId == R.layout.row_live_category_modern);

        if (isLiveCat || isMovieCat || isModernCat) {
            mobLabel.setSelected(true);
            tvLabel.setSelected(false);
        }

        // Movie categories always get an icon; modern live categories only for
        // Favorites (id "01") and History (id "02"/"03")
        boolean hasIcon = isMovieCat
                || (isModernCat && ("01".equals(category.id)
                 || "02".equals(category.id) || "03".equals(category.id)));
        // Used only when hasIcon is true. Example: in the modern layout id "01" gives the favorite
        // outline and "02" or "03" gives the history icon; in the movie layout "02" or "03" gives
        // history and any other id, such as "7", gives the folder icon.
        int iconResId = isModernCat
                ? ("01".equals(category.id) ? R.drawable.ic_live_favorite_outline : R.drawable.ic_history)
                : (category.id != null && (category.id.equals("02") || category.id.equals("03"))) ? R.drawable.ic_history
                : R.drawable.ic_cat_folder;

        // setCompoundDrawablesRelative draws each drawable at its own bounds, which
        // loadResizedDrawable sets. The TV label loads its own pair of drawables rather than
        // reusing these.
        Drawable icon  = hasIcon ? loadResizedDrawable(iconResId) : null;
        Drawable lock  = category.locked ? loadResizedDrawable(R.drawable.ic_lock) : null;
        String name = category.name;

        mobLabel.setCompoundDrawablesRelative(icon, null, lock, null);
        tvLabel.setCompoundDrawablesRelative(hasIcon ? loadResizedDrawable(iconResId) : null, null,
                category.locked ? loadResizedDrawable(R.drawable.ic_lock) : null, null);

        // Modern rows without an icon get extra start padding so that their text lines up with
        // rows that have one.
        if (isModernCat) {
            applyTextPadding(mobLabel, hasIcon);
            applyTextPadding(tvLabel, hasIcon);
        }

        // name must not be null; an empty name is shown as "Uncategorized".
        tvLabel.setText(name.isEmpty() ? "Uncategorized" : name);
        // The last argument tells the two labels' click listeners apart: 0 for the TV label, 1 for
        // the mobile label.
        tvLabel.setOnClickListener(new ItemClickListener(this, categoryHolder, category, 0));

        mobLabel.setText(name.isEmpty() ? "Uncategorized" : name);
        mobLabel.setOnClickListener(new ItemClickListener(this, categoryHolder, category, 1));

        // Set longClickListener before rows bind; rows bound earlier get no long-click handling
        // until they are bound again.
        if (longClickListener != null) {
            ItemLongClickListener longListener = new ItemLongClickListener(
                    this, categoryHolder, category);
            tvLabel.setOnLongClickListener(longListener);
            mobLabel.setOnLongClickListener(longListener);
        }

        // Only tvLabel gets focus callbacks, because it is the label shown on TV boxes.
        if (focusListener != null) {
            tvLabel.setOnFocusChangeListener(new CategoryFocusListener(this, category));
        }

        // Category item count — show if >= 0; hide otherwise
        if (countView != null) {
            // Zero still shows as "0"; only a negative count hides the badge.
            if (category.count >= 0) {
                countView.setText(String.valueOf(category.count));
                countView.setVisibility(View.VISIBLE);
            } else {
                countView.setVisibility(View.GONE);
            }
            // Modern rows switch the count badge to its selected background on the highlighted
            // row.
            if (isModernCat) {
                boolean isSelected = (selectedPosition == position);
                countView.setBackgroundResource(isSelected
                        ? R.drawable.bg_live_cat_modern_count_selected
                        : R.drawable.bg_live_cat_modern_count);
            }
        }

        // Selection highlight
        if (selectedPosition == position) {
            mobLabel.setTextColor(context.getColor(R.color.color_select));
            tvLabel.setTextColor(context.getColor(R.color.color_select));
            // On TV boxes the indicator by tvLabel is shown, and focus is pulled only while
            // autoFocusEnabled is true; on other devices the mobile indicator is shown instead.
            if (Boolean.TRUE.equals(isTvBoxLocal)) {
                if (Boolean.TRUE.equals(autoFocusEnabled)) {
                    tvLabel.requestFocus();
                }
                mobIndicator.setVisibility(View.GONE);
                tvIndicator.setVisibility(View.VISIBLE);
            } else {
                mobIndicator.setVisibility(View.VISIBLE);
                tvIndicator.setVisibility(View.GONE);
            }
        } else {
            // Unselected rows reset colors and indicators explicitly, because a recycled holder
            // keeps whatever a previous bind set.
            mobLabel.setTextColor(context.getColor(R.color.white));
            mobIndicator.setVisibility(View.GONE);
            tvLabel.setTextColor(context.getColor(R.color.white));
            tvIndicator.setVisibility(View.GONE);
        }

        // Runs after the selection step and overwrites it: both indicators are hidden, and
        // selection is shown through background and text color. Example: an unselected row in the
        // plain layout gets live_cat_unselected text on focused_text, while a selected one gets
        // white text on bg_live_cat_selected.
        if (focusMode) {
            boolean isSelected = (selectedPosition == position);
            mobIndicator.setVisibility(View.GONE);
            tvIndicator.setVisibility(View.GONE);
            int textColor = (isSelected || isModernCat || isMovieCat)
                    ? context.getColor(R.color.white)
                    : context.getColor(R.color.live_cat_unselected);
            mobLabel.setTextColor(textColor);
            tvLabel.setTextColor(textColor);
            int bgRes;
            if (isModernCat) {
                bgRes = isSelected ? R.drawable.bg_live_cat_modern_selected : R.drawable.focused_live_cat_modern;
            } else if (isMovieCat) {
                bgRes = isSelected ? R.drawable.bg_movie_cat_selected : R.drawable.focused_live_cat_modern;
            } else {
                bgRes = isSelected ? R.drawable.bg_live_cat_selected : R.drawable.focused_text;
            }
            mobLabel.setBackgroundResource(bgRes);
            tvLabel.setBackgroundResource(bgRes);

            // For movie and modern rows the text color is wrapped in a ColorStateList and passed
            // with each label to c_2.z.
            if (isMovieCat || isModernCat) {
                ColorStateList textColorList = ColorStateList.valueOf(textColor);
                com.bumptech.glide.c_2.z(mobLabel, textColorList);
                com.bumptech.glide.c_2.z(tvLabel, textColorList);
            }
        }
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Every row uses the layoutId given at construction; viewType is ignored.
        View view = LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
        return new CategoryHolder(view);
    }

    public void applyTextPadding(TextView tv, boolean hasIcon) {
        // Example: with _7sdp at 14 px, _12sdp at 24 px and a drawable padding of 8 px, a row with
        // an icon gets 14 px of start padding and one without gets 46 px, the room an icon and its
        // gap would take. Top, end and bottom padding are kept.
        int baseLeft = context.getResources().getDimensionPixelSize(R.dimen._7sdp);
        int leftPadding = hasIcon ? baseLeft : (baseLeft + context.getResources().getDimensionPixelSize(R.dimen._12sdp) + tv.getCompoundDrawablePadding());
        tv.setPaddingRelative(leftPadding, tv.getPaddingTop(), tv.getPaddingEnd(), tv.getPaddingBottom());
    }

    public Drawable loadResizedDrawable(int resId) {
        // Returns a drawable sized to a _12sdp square, or null if the resource cannot be loaded;
        // callers pass null on to setCompoundDrawablesRelative, which leaves that side empty.
        Drawable drawable = context.getDrawable(resId);
        if (drawable != null) {
            int px = context.getResources().getDimensionPixelSize(R.dimen._12sdp);
            drawable.setBounds(0, 0, px, px);
        }
        return drawable;
    }

}
