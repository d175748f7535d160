/*
 * Stand-in for the campaign order of Firebase In-App Messaging's stream manager (kind 9): the
 * campaign stand-ins carry no priority, so the order they arrive in is kept.
 */
package actions;

import java.util.Comparator;

public final class ActionLambda implements Comparator<Object> {
    public final int kind;

    public ActionLambda(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(Object first, Object second) {
        return 0;
    }
}
