/*
 * Shrinks a view to fit its container whenever layout changes, and never enlarges it. The view is
 * measured at its natural size, then scaled uniformly by the smaller of the width and height
 * ratios, capped at 1. The pivot sits at top centre, and the layout params are set to the natural
 * size.
 */
package app.handlers;

import android.view.View;
import android.view.ViewGroup;

import com.homeplayer.pro.R;

import app.player.tasks.DispatchRunnable;

import lantevik.welmetro.activity.DataSyncActivity;

public final class LayoutScaleListener implements View.OnLayoutChangeListener {

    public final DataSyncActivity activity;
    public final View container;
    public final View scaledView;

    public LayoutScaleListener(DataSyncActivity activity, View container, View scaledView) {
        this.activity = activity;
        this.container = container;
        this.scaledView = scaledView;
    }

    @Override
    public final void onLayoutChange(View v, int left, int top, int right, int bottom,
                                     int oldLeft, int oldTop, int oldRight, int oldBottom) {
        int parentWidth = container.getWidth() - container.getPaddingLeft() - container.getPaddingRight();
        // Before the container has been laid out its width is 0, so nothing is scaled yet.
        if (parentWidth <= 0) {
            return;
        }

        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) scaledView.getLayoutParams();
        // The logo's top margin, held as logoBottomMargin, is also subtracted from the available
        // height.
        int logoBottomMargin = ((ViewGroup.MarginLayoutParams) activity.findViewById(R.id.iv_sync_logo).getLayoutParams()).topMargin;
        int parentHeight = container.getHeight()
                - container.getPaddingTop()
                - container.getPaddingBottom()
                - params.topMargin
                - logoBottomMargin;

        int spec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        scaledView.measure(spec, spec);

        int measuredWidth = scaledView.getMeasuredWidth();
        int measuredHeight = scaledView.getMeasuredHeight();
        if (measuredWidth <= 0 || measuredHeight <= 0) {
            return;
        }

        // Height is clamped to at least 1, so negative remaining space still gives a small
        // positive scale. Example: 300x400 available for a 600x500 view gives min(1, 0.5, 0.8) =
        // 0.5.
        float scale = Math.min(1f, Math.min(parentWidth / (float) measuredWidth, Math.max(parentHeight, 1) / (float) measuredHeight));
        scaledView.setPivotX(measuredWidth / 2f);
        scaledView.setPivotY(0f);
        scaledView.setScaleX(scale);
        scaledView.setScaleY(scale);

        // Params are updated and posted only when they differ from the measured size, so later
        // layouts with the same size post nothing.
        if (params.width != measuredWidth || params.height != measuredHeight) {
            params.width = measuredWidth;
            params.height = measuredHeight;
            scaledView.post(new DispatchRunnable(26, scaledView ,params));
        }
    }
}
