/*
 * Declares a function type that adds no members to BaseFunction.
 */
package app.functional;

public interface VoidAction extends app.core.BaseFunction {
}
