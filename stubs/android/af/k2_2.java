/*
 * Stand-in for gRPC's the scheduled executor of a channel under its R8 name (gRPC is not on this build); the name resolver arguments
 * only hold and print it.
 */
package af;

public interface k2_2 {
}
