/*
 * Stand-in for the unknown library failure that a futures.Resolver gets and throws on.
 */
package futures;

public class ResolveFailure extends Exception {
    public ResolveFailure(String message) {
        super(message);
    }
}
