/*
 * Stand-in for Google datatransport's SQLiteEventStore.Function (package-private in the library):
 * work that the event store runs on its database or a cursor.
 */
package eventstore;

public interface TransactionFunction {
    Object apply(Object input);
}
