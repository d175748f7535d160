/*
 * Listeners and the event they are told about: DispatchTask kind 19 reads the current event once
 * and hands it, with its state, to each listener.
 */
package observers;

import java.util.ArrayList;
import java.util.List;

public class EventHolder {

    public final List<Object> listeners = new ArrayList<>();
    public volatile Event current;

    public Event currentEvent() {
        return current;
    }

    public static class Event {
        public final Object state;

        public Event(Object state) {
            this.state = state;
        }
    }
}
