/*
 * Stand-in for OneSignal's OneSignal object, as the playlist screen names it.
 */
package notifications;

import com.onesignal.notifications.INotificationsManager;

public final class NotificationHub {
    private NotificationHub() {
    }

    public static INotificationsManager getNotifications() {
        return ua.e_2.a();
    }
}
