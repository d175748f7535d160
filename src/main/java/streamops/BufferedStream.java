/*
 * RxJava 2's Flowable stages that take items out of a list (flatMapIterable with the buffer size)
 * or out of Maybes (then, concatMapMaybe).
 */
package streamops;

import io.reactivex.Flowable;
import io.reactivex.MaybeSource;
import io.reactivex.functions.Function;

import org.reactivestreams.Subscriber;

public final class BufferedStream extends Flowable<Object> {
    private final Flowable<Object> stream;

    public BufferedStream(Flowable<Object> stream) {
        this.stream = stream;
    }

    public BufferedStream(Flowable<Object> source, int bufferSize) {
        this.stream = source.flatMapIterable(list -> (Iterable<Object>) list, bufferSize);
    }

    public BufferedStream then(Function<Object, MaybeSource<Object>> mapper) {
        return new BufferedStream(concatMapMaybe(mapper));
    }

    @Override
    protected void subscribeActual(Subscriber<? super Object> subscriber) {
        stream.subscribe(subscriber);
    }
}
