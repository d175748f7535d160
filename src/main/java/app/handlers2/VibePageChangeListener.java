/*
 * Keeps the tab selection in step with the pager: b passes its int argument to selectTab, and a
 * does nothing.
 */
package app.handlers2;

import lantevik.welmetro.activity.ui.VibeUIActivity;

public final class VibePageChangeListener implements androidx.viewpager.widget.g_2 {
    private final VibeUIActivity activity;

    public VibePageChangeListener(VibeUIActivity activity) {
        this.activity = activity;
    }

    @Override // androidx.viewpager.widget.g_2
    public final void a(float fl, int i1) {
    }

    @Override // androidx.viewpager.widget.g_2
    public final void b(int i) {
        final int flag = VibeUIActivity.initFlag;
        activity.selectTab(i);
    }
}
