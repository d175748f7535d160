/*
 * A position that can be moved and read back; CallbackHandler kind 2 forwards both to the
 * PositionSource it wraps.
 */
package app.nav;

public interface NavigationCallback {
    void setPosition(int position);

    long getPosition();
}
