/*
 * Stand-in for an unknown library value under its R8 name that a kh.a_2 consumer accepts
 * (app.player.tasks.DispatchRunnable 13); nothing of it is read.
 */
package th;

public class e_2 {
}
