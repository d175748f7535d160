/*
 * One notification of the app's backend (GET /notifications), as NotificationsActivity lists it:
 * its id (kept in hidden_notify_ids once removed), title, text, date and the page it links to.
 */
package app.model;

import org.json.JSONObject;

public final class NotificationItem {
    public final String id;
    public final String title;
    public final String description;
    public final String date;
    public final String url;

    public NotificationItem(JSONObject object) {
        id = object.optString("id");
        title = object.optString("title");
        description = object.optString("description");
        date = object.optString("date");
        url = object.optString("url");
    }
}
