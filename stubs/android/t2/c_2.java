/*
 * Stand-in for an R8-merged library class whose y() ActionRunnable kind 10 runs (which library it
 * belongs to is not known).
 */
package t2;

public interface c_2 {
    void y();
}
