/*
 * An action run later; DispatchTask kind 22 executes it.
 */
package actions;

public interface DeferredAction {
    void execute();
}
