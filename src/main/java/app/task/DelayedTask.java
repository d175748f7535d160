/*
 * app.tasks.DelayedTask under the package name the Christmas movie callback imports.
 */
package app.task;

public class DelayedTask extends app.tasks.DelayedTask {
    public DelayedTask(Object target, int kind) {
        super(target, kind);
    }
}
