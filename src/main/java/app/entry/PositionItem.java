/*
 * An item of a PositionSource, as CallbackHandler.getItem returns it.
 */
package app.entry;

public interface PositionItem {
}
