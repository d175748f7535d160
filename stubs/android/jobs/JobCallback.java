/*
 * Stand-in for the completion callback of an asynchronous job (see jobs.AsyncJob).
 */
package jobs;

public interface JobCallback {
}
