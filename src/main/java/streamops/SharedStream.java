/*
 * RxJava 2's Flowable.firstElement: the first item of a stream, if any.
 */
package streamops;

import io.reactivex.Flowable;
import io.reactivex.Maybe;
import io.reactivex.MaybeObserver;

public final class SharedStream extends Maybe<Object> {
    private final Maybe<Object> first;

    public SharedStream(Flowable<Object> source) {
        this.first = source.firstElement();
    }

    @Override
    protected void subscribeActual(MaybeObserver<? super Object> observer) {
        first.subscribe(observer);
    }
}
