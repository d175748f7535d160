/*
 * Stand-in for one item of an unknown grid library (MultiTaskRunnable2 kind 21): createView makes
 * its view (or null) and getPosition gives its place in the grid.
 */
package grid;

public interface GridItem {
    ItemView createView();

    int getPosition();
}
