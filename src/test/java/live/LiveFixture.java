/*
 * What the live tests share: clicking a list row and the texts shown under a view.
 */
package live;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

final class LiveFixture {

    private LiveFixture() {
    }

    /** Lays the list out and clicks the row at position where it listens for clicks. */
    static void clickRow(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(960, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(540, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 960, 540);
        clickable(list.findViewHolderForAdapterPosition(position).itemView).performClick();
    }

    /** The texts of the shown text views under root, in layout order. */
    static List<String> texts(View root) {
        List<String> found = new ArrayList<>();
        if (root.getVisibility() != View.VISIBLE) return found;
        if (root instanceof TextView text) found.add(text.getText().toString());
        for (int i = 0; root instanceof ViewGroup group && i < group.getChildCount(); i++) {
            found.addAll(texts(group.getChildAt(i)));
        }
        return found;
    }

    private static View clickable(View view) {
        if (view.hasOnClickListeners()) return view;
        for (int i = 0; view instanceof ViewGroup group && i < group.getChildCount(); i++) {
            View found = clickable(group.getChildAt(i));
            if (found != null) return found;
        }
        return null;
    }
}
