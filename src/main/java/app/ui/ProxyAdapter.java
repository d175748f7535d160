/*
 * The proxy/DNS list's binding of a finished check: bindResult shows the result in the row's
 * status view (MultiTaskRunnable2 kind 24 calls it while the row still shows the same entry).
 */
package app.ui;

public final class ProxyAdapter {
    public static void bindResult(ProxyViewHolder holder, String value) {
        holder.statusView.setText(value);
    }
}
