/*
 * Stand-in for gRPC's ProxyDetector under its R8 name (gRPC is not on this build); the name resolver arguments
 * only hold and print it.
 */
package af;

public interface o3_2 {
}
