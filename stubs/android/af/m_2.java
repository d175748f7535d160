/*
 * Stand-in for gRPC's ChannelLogger under its R8 name (gRPC is not on this build); the name resolver arguments
 * only hold and print it.
 */
package af;

public interface m_2 {
}
