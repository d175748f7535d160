/*
 * The javax.inject Provider that datatransport's generated factories take.
 */
package provision;

public interface Supplier extends javax.inject.Provider<Object> {
}
