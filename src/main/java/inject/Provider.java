/*
 * Datatransport's dagger Factory: a javax.inject Provider made by its generated component.
 */
package inject;

public interface Provider extends provision.Supplier {
}
