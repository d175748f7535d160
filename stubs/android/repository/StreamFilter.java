/*
 * Stand-in for the display check of Firebase In-App Messaging's stream manager: every campaign is
 * passed on.
 */
package repository;

import io.reactivex.Maybe;
import io.reactivex.MaybeSource;
import io.reactivex.functions.Function;

public final class StreamFilter implements Function<Object, MaybeSource<Object>> {
    @Override
    public MaybeSource<Object> apply(Object campaign) {
        return Maybe.just(campaign);
    }
}
