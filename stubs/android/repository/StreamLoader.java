/*
 * Stand-in for the step of Firebase In-App Messaging's stream manager that turns a campaign found
 * for an event into the message to show; here the campaign itself is passed on.
 */
package repository;

import io.reactivex.Maybe;
import io.reactivex.MaybeSource;
import io.reactivex.functions.Function;

public final class StreamLoader implements Function<Object, MaybeSource<Object>> {
    public final StreamRepository owner;
    public final String event;
    public final int kind;

    public StreamLoader(StreamRepository owner, String event, int kind) {
        this.owner = owner;
        this.event = event;
        this.kind = kind;
    }

    @Override
    public MaybeSource<Object> apply(Object campaign) {
        return Maybe.just(campaign);
    }
}
