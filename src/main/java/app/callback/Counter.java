/*
 * The int value a CallbackHandler built with CallbackHandler(int) holds as its target.
 */
package app.callback;

public final class Counter {
    public int value;

    public Counter(int value) {
        this.value = value;
    }
}
