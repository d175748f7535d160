/*
 * Stand-in for an unknown library consumer under its R8 name (app.player.tasks.DispatchRunnable
 * 13): accept takes one th.e_2.
 */
package kh;

public interface a_2 {
    void accept(th.e_2 value);
}
