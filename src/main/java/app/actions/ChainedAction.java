/*
 * Wraps another action as a one-shot listener: its first call unregisters this object from target
 * under name, then forwards every argument unchanged to next.
 */
package app.actions;

public final class ChainedAction implements Action {

    public final app.events.EventEmitter target;
    public final String name;
    public final Action next;

    public ChainedAction(app.events.EventEmitter target, String str, Action next) {
        this.target = target;
        this.name = str;
        this.next = next;
    }

    @Override
    public final void call(Object... objArr) {
        // Detach this listener before forwarding, so it runs only once.
        target.removeListener(this.name, this);
        next.call(objArr);
    }
}
