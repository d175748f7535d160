/*
 * Room's TransactionExecutor under its R8 name: b schedules the next queued task.
 */
package androidx.room;

public class c0_2 {
    public final TransactionExecutor executor;

    public c0_2(TransactionExecutor executor) {
        this.executor = executor;
    }

    public void b() {
        executor.scheduleNext();
    }
}
