/*
 * Maps a LoginResult code (1 new session, 2 session, 3 premium, 4 inactive or expired, 5 error,
 * 6 no device record) to the outcome the launcher and the application act on: 0 and 1 go on, 2 is
 * TRIAL_EXPIRED, 3 BLOCKED, 4 an error that a stored valid session may outlast, 5 an error. Any
 * other code gives -1, an error.
 */
package app.status;

public final class CategoryActionHandler {

    private CategoryActionHandler() {
    }

    public static int ordinalOf(int code) {
        return code >= 1 && code <= 6 ? code - 1 : -1;
    }
}
