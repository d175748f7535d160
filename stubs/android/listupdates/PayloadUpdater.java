/*
 * Stand-in for a library's list-update poster that R8 merged into MultiTaskRunnable's kind 3
 * (which library is not known): the receiver is told that the item at a position changed, with
 * a payload.
 */
package listupdates;

public class PayloadUpdater {

    public interface Receiver {
        void onItemChanged(int position, Object payload);
    }

    public final Receiver receiver;

    public PayloadUpdater(Receiver receiver) {
        this.receiver = receiver;
    }
}
