/*
 * Stand-in for Firebase In-App Messaging's TriggeringCondition (not served): the analytics event that
 * shows a campaign.
 */
package app.inapp.trigger;

public class TriggerCondition {
    private final Event event;

    public TriggerCondition(String eventName) {
        this.event = new Event(eventName);
    }

    public Event getEvent() {
        return event;
    }

    public static class Event {
        private final String name;

        public Event(String name) {
            this.name = name;
        }

        public String getName() {
            return name;
        }
    }
}
