/*
 * The reload confirmation (onAction) under another name the home callbacks implement.
 */
package nav;

public interface ReloadCallback extends ConfirmListener {
}
