/*
 * The same result named onData, as the VUI home's movie callback implements it.
 */
package callback;

public interface DataCallback extends data.DataCallback {
}
