/*
 * Stand-in for Firebase In-App Messaging's TriggeringCondition proto under its R8 name: o() is the
 * FIAM trigger, n() the analytics event (whose o() is its name).
 */
package g9;

public class j_2 {
    private final Object trigger;
    private final Event event;

    public j_2(Object trigger, String eventName) {
        this.trigger = trigger;
        this.event = new Event(eventName);
    }

    public Object o() {
        return trigger;
    }

    public Event n() {
        return event;
    }

    public static class Event {
        private final String name;

        public Event(String name) {
            this.name = name;
        }

        public String o() {
            return name;
        }
    }
}
