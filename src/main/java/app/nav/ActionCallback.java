/*
 * ChannelSelectionCallback under the name ActivityBridge implements it by: execute runs the step
 * that the accepted PIN unlocks.
 */
package app.nav;

public interface ActionCallback extends ChannelSelectionCallback {
    void execute();

    @Override
    default void onEmpty() {
        execute();
    }
}
