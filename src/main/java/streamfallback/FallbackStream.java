/*
 * RxJava 2's Maybe.flatMap: the Maybe that the mapper gives for the item.
 */
package streamfallback;

import io.reactivex.Maybe;
import io.reactivex.MaybeObserver;
import io.reactivex.MaybeSource;
import io.reactivex.functions.Function;

public final class FallbackStream extends Maybe<Object> {
    private final Maybe<Object> stream;

    public FallbackStream(Maybe<Object> source, Function<Object, MaybeSource<Object>> mapper, int kind) {
        this.stream = source.flatMap(mapper);
    }

    @Override
    protected void subscribeActual(MaybeObserver<? super Object> observer) {
        stream.subscribe(observer);
    }
}
