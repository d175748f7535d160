/*
 * Stand-in for the callback an unknown library's handle reports to.
 */
package sessions;

public interface SessionCallback {
}
