/*
 * Stand-in for the handle an unknown library's handle source makes.
 */
package handles;

public interface Handle {
}
