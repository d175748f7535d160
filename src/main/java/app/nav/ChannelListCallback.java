/*
 * What the sort-order dialog (DialogHelper.showFilterDialog) runs after the order was saved: the
 * screen reloads its list in the new order.
 */
package app.nav;

public interface ChannelListCallback {
    void onFinished();
}
