/*
 * RecyclerView.Adapter under the name these adapters use, for holders of type BaseViewHolder.
 */
package app.base;

import androidx.recyclerview.widget.RecyclerView;

public abstract class BaseAdapter extends RecyclerView.Adapter<BaseViewHolder> {
}
