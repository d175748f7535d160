/*
 * Holds a notification row's title; the constructor leaves it null, so the creator must assign it.
 */
package app.ui;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public final class NotificationViewHolder extends RecyclerView.ViewHolder {

    public TextView title;

    public NotificationViewHolder(@NonNull View itemView) {
        super(itemView);
    }
}
