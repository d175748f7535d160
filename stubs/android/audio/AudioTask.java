/*
 * Stand-in for the task a media3-session call runs before its result is set (MultiTaskRunnable2
 * kind 26).
 */
package audio;

public interface AudioTask {
    void run();
}
