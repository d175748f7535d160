/*
 * Stand-in for Google datatransport's DefaultScheduler, whose fields are private in the library:
 * the backend registry, the work scheduler, the event store and the store's lock.
 */
package scheduling;

import com.google.android.datatransport.runtime.TransportRuntime;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkScheduler;

import java.util.logging.Logger;

import app.transport.BackendRegistry;
import eventstore.EventDatabase;

public class EventScheduler {
    public static final Logger LOGGER = Logger.getLogger(TransportRuntime.class.getName());

    public final BackendRegistry backendRegistry;
    public final WorkScheduler scheduler;
    public final EventDatabase store;
    public final EventDatabase guard;

    public EventScheduler(BackendRegistry backendRegistry, WorkScheduler scheduler, EventDatabase store, EventDatabase guard) {
        this.backendRegistry = backendRegistry;
        this.scheduler = scheduler;
        this.store = store;
        this.guard = guard;
    }
}
