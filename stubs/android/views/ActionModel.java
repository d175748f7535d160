/*
 * Stand-in for the unknown model value that MultiCallback.accept passes to views.ActionView;
 * nothing of it is read.
 */
package views;

public class ActionModel {
}
