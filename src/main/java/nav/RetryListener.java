/*
 * The reload confirmation (onAction) under another name the home callbacks implement.
 */
package nav;

public interface RetryListener extends ConfirmListener {
}
