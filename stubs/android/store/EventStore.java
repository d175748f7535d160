/*
 * Stand-in for Google datatransport's SQLiteEventStore as its factory builds it (see
 * eventstore.EventDatabase).
 */
package store;

import clock.Clock;
import eventstore.EventDatabase;
import eventstore.StoreLimits;
import provision.Supplier;

public class EventStore extends EventDatabase {
    public EventStore(Clock clock, Clock monotonicClock, StoreLimits config, Schema schema, Supplier packageSupplier) {
        super(clock, monotonicClock, config, schema, packageSupplier);
    }
}
