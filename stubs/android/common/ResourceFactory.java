/*
 * Stand-in for gRPC's SharedResourceHolder.Resource (gRPC is not on the build): create makes the
 * shared resource and close releases it.
 */
package common;

public interface ResourceFactory {
    Object create();

    void close(Object instance);
}
