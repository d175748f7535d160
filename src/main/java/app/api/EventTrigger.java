/*
 * Carries one event name used in two ways: as a ResultCallback it is passed to listener.onError,
 * and as a d_2 predicate it tests whether an ma.c_2 endpoint has that name among its triggers.
 */
package app.api;

import ei.d_2;

public final class EventTrigger implements ResultCallback, d_2 {

    public final String eventName;

    public EventTrigger(String eventName) {
        this.eventName = eventName;
    }

    @Override
    public void deliver(ApiListener listener) {
        listener.onError(eventName);
    }

    @Override
    public boolean test(Object t) {
        ma.c_2 endpoint = (ma.c_2) t;
        String name = eventName;

        // ON_FOREGROUND matches at once when endpoint.q() is true; otherwise any trigger whose o()
        // text or n().o() equals the name matches, and the match is logged.
        if (name.equals("ON_FOREGROUND") && endpoint.q()) {
            return true;
        }

        for (g9.j_2 trigger : (Iterable<g9.j_2>) endpoint.t()) {
            if (trigger.o().toString().equals(name) || trigger.n().o().equals(name)) {
                o8.b_2.s("The event " + name + " is contained in the list of triggers");
                return true;
            }
        }
        return false;
    }
}
