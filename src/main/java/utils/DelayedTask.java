/*
 * app.tasks.DelayedTask under the package name the Christmas live and series callback imports.
 */
package utils;

public class DelayedTask extends app.tasks.DelayedTask {
    public DelayedTask(Object target, int kind) {
        super(target, kind);
    }
}
