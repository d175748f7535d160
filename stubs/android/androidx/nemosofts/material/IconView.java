/*
 * Stand-in for the icon view of the maker's helper library (androidx.nemosofts), which can't be had
 * here; own code written from its callers. An icon that takes clicks and D-pad focus, such as a
 * row's "view all" button.
 */
package androidx.nemosofts.material;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class IconView extends AppCompatImageView {

    public IconView(Context context) {
        this(context, null);
    }

    public IconView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClickable(true);
        setFocusable(true);
    }
}
