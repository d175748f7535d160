/*
 * Stand-in for an unknown library resolver: resolve gets a failure and gives a value or throws.
 */
package futures;

public interface Resolver {
    Object resolve(ResolveFailure failure);
}
