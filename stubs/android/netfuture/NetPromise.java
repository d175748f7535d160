/*
 * Stand-in for the promise of an unknown network server library (MultiTaskRunnable2 kinds 14 and
 * 15): whether it succeeded and why it failed, its completion, and a task to run once it is done.
 */
package netfuture;

public interface NetPromise {
    boolean isSuccess();

    Throwable cause();

    void setSuccess();

    void setFailure(Throwable cause);

    void addListener(Runnable listener);
}
