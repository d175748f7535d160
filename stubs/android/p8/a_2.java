/*
 * Stand-in for Firebase A/B Testing's AbtException under its R8 name.
 */
package p8;

public class a_2 extends Exception {
    public a_2(String message) {
        super(message);
    }
}
