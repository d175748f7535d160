/*
 * Stand-in for the holder of a running job in a library that the code does not name further: the
 * job's owner, handed to the listener of its future.
 */
package core;

public class TaskHolder {
}
