/*
 * Stand-in for Material's MaterialButton with its optical-centre shift (newer than the Material
 * on the build, private there) as the corner-size change listener reads it: shadowOffset is the
 * shift and refreshShadow lays the button out again for it.
 */
package widget;

import android.content.Context;
import android.view.View;

public abstract class ElevatedView extends View {
    public int shadowOffset;

    public ElevatedView(Context context) {
        super(context);
    }

    public abstract void refreshShadow();
}
