/*
 * androidx.core's SoftwareKeyboardControllerCompat under the name CallbackHandler takes; the
 * controller for its view is kept in its target.
 */
package app.viewcompat;

public interface ViewControl {
}
