/*
 * Stand-in for the view of one item of an unknown grid library (MultiTaskRunnable2 kind 21).
 */
package grid;

public interface ItemView {
}
