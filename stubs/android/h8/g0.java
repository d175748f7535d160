/*
 * Stand-in for a Guava collection type under its R8 name whose value a settable future is set to
 * (app.api.DispatchRunnable 18); which one is not known, and nothing of it is read.
 */
package h8;

public class g0 {
}
