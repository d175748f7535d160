/*
 * Stand-in for Firebase's FirebaseApp as FCM reads it: name, checkActive (checkNotDeleted) and
 * persistenceKey.
 */
package appcore;

public class AppHandle {
    public final String name;
    public boolean deleted;

    public AppHandle(String name) {
        this.name = name;
    }

    public void checkActive() {
        if (deleted) {
            throw new IllegalStateException("FirebaseApp was deleted");
        }
    }

    public String persistenceKey() {
        return name;
    }
}
