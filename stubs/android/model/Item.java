/*
 * Stand-in for the items that the suspended function of dialog.DialogHolder keeps across its
 * suspension (app.coroutine.SuspendContinuation); nothing of them is read.
 */
package model;

public class Item {
}
