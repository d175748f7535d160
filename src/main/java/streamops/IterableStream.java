/*
 * RxJava 2's Flowable.fromIterable: a stream of the given items.
 */
package streamops;

import io.reactivex.Flowable;

import org.reactivestreams.Subscriber;

/**
 * Emits the given items in order by handing every subscriber to one Flowable.fromIterable built in
 * the constructor, so each subscription walks the items again.
 */
public final class IterableStream extends Flowable<Object> {
    private final Flowable<Object> stream;

    public IterableStream(Iterable<?> items, int kind) {
        this.stream = Flowable.fromIterable((Iterable<Object>) items);
    }

    @Override
    protected void subscribeActual(Subscriber<? super Object> subscriber) {
        stream.subscribe(subscriber);
    }
}
