/*
 * Stand-in for OneSignal's Continue.none(), as the playlist screen names it.
 */
package notifications;

public class PermissionContinuation extends ua.a_2 {
}
