/*
 * Stand-in for the campaign checks of Firebase In-App Messaging's stream manager: as a filter every
 * campaign counts as active, as a step it passes the campaign on.
 */
package repository;

import io.reactivex.Maybe;
import io.reactivex.MaybeSource;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;

public final class StreamMapper implements Predicate<Object>, Function<Object, MaybeSource<Object>> {
    public final StreamRepository owner;
    public final int kind;

    public StreamMapper(StreamRepository owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public boolean test(Object campaign) {
        return true;
    }

    @Override
    public MaybeSource<Object> apply(Object campaign) {
        return Maybe.just(campaign);
    }
}
