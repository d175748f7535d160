/*
 * Opens the full list for a home section when its header is tapped. Mode 0 starts MovieActivity
 * with pageType online, and any other mode starts SeriesActivity. Both pass the section id as
 * cat_id.
 */
package app.ui;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import app.model.HomeSection;
import lantevik.welmetro.activity.MovieActivity;
import lantevik.welmetro.activity.SeriesActivity;

public final class CategoryOpenListener implements View.OnClickListener {

    public final int mode;
    public final ContentAdapter owner;
    public final HeaderViewHolder positionProvider;

    public CategoryOpenListener(ContentAdapter adapter, HeaderViewHolder vh, int type) {
        this.mode = type;
        this.owner = adapter;
        this.positionProvider = vh;
    }

    @Override
    public void onClick(View v) {
        switch (this.mode) {
            case 0:
                ContentAdapter adapter = this.owner;
                Context context = (Context) adapter.context;
                Intent intent = new Intent(context, MovieActivity.class);
                intent.putExtra("pageType", "online");
                // The section index is read from positionProvider.b() at tap time, not when the
                // listener is built.
                intent.putExtra("cat_id", ((HomeSection) adapter.items.get(this.positionProvider.b())).id);
                context.startActivity(intent);
                break;
            default:
                ContentAdapter s = this.owner;
                Context contextS = (Context) s.context;
                Intent intentS = new Intent(contextS, SeriesActivity.class);
                // The series screen receives only the cat_id extra, with no pageType.
                intentS.putExtra("cat_id", ((HomeSection) s.items.get(this.positionProvider.b())).id);
                contextS.startActivity(intentS);
                break;
        }
    }
}
