/*
 * Stand-in for gRPC's SynchronizationContext under its R8 name (gRPC is not on this build); the name
 * resolver arguments only hold and print it.
 */
package ze;

public interface i1_2 {
}
