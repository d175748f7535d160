/*
 * Stand-in for the unknown parameters value that MultiCallback.accept passes to views.ActionView;
 * nothing of it is read.
 */
package params;

public class ActionParams {
}
