/*
 * Stand-in for a media3-session internal that MediaSessionImpl keeps in its field e (n4.c0_2.e);
 * which one is not known, and nothing of it is called.
 */
package zh;

public class c_2 {
}
