/*
 * Stand-in for Firebase In-App Messaging's lazily bound value (not served): value is set once its
 * provider is available.
 */
package app.inapp.core;

public class LazyValue {
    public volatile Object value;
}
