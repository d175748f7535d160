/*
 * Shows a list of radio-button rows, one per RadioItem, and checks the row whose item id equals
 * selectedIndex. On TV boxes the checked row also requests focus when it is bound. Clicks go to an
 * ActionClickListener built with this adapter and the row's holder.
 */
package app.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.nemosofts.utils.DeviceUtils;

import com.homeplayer.pro.R;

import java.util.ArrayList;

import app.api.ActionClickListener;
import app.base.BaseAdapter;
import app.base.BaseViewHolder;
import app.model.RadioItem;
import app.utils.LayoutInflaterUtils;

public final class RadioAdapter extends BaseAdapter {

    public final ArrayList<RadioItem> items;
    /**
     * Holds an item id, not a list position: a row is checked when its item.id equals this value,
     * so the check follows the item even if the list is reordered.
     */
    public int selectedIndex;
    public final Boolean isTvBox;

    /**
     * The list is stored by reference, so changes to it show up after the adapter is notified.
     */
    public RadioAdapter(Context context, ArrayList<RadioItem> items, int selectedId) {
        this.items = items;
        this.selectedIndex = selectedId;
        this.isTvBox = DeviceUtils.isTvBox(context);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        final RadioItemHolder radioHolder = (RadioItemHolder) holder;

        RadioItem item = items.get(position);
        radioHolder.radioButton.setText(item.title);
        radioHolder.radioButton.setChecked(selectedIndex == item.id);

        // Only on TV boxes does focus follow the checked row, so D-pad navigation starts on the
        // current choice; if no id matches, no row requests focus.
        if (Boolean.TRUE.equals(isTvBox) && selectedIndex == item.id) {
            radioHolder.radioButton.requestFocus();
        }

        radioHolder.radioButton.setOnClickListener(new ActionClickListener(25, this, radioHolder));
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflaterUtils.inflate(parent, R.layout.row_radio_button, parent, false);
        return new RadioItemHolder(view);
    }

}
