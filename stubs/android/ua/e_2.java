/*
 * Stand-in for OneSignal's OneSignal object under its short name: a is the lazily made SDK instance,
 * a() its notifications manager (OneSignal.getNotifications()).
 */
package ua;

import com.onesignal.notifications.INotificationsManager;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class e_2 {
    public static final Lazy<b_2> a = LazyKt.lazy(b_2::new);

    private e_2() {
    }

    public static INotificationsManager a() {
        return new INotificationsManager(a.getValue().context);
    }
}
