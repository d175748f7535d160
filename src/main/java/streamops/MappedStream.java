/*
 * RxJava 2's Flowable stages: kind 0 filter with a Predicate, kind 1 map with a Function, and the
 * one-argument form toList; then is concatMapMaybe.
 */
package streamops;

import io.reactivex.Flowable;
import io.reactivex.MaybeSource;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;

import org.reactivestreams.Subscriber;

public final class MappedStream extends Flowable<Object> {
    private final Flowable<Object> stream;

    public MappedStream(Flowable<Object> source, Object step, int kind) {
        this.stream = kind == 0 ? source.filter((Predicate<Object>) step) : source.map((Function<Object, Object>) step);
    }

    public MappedStream(Flowable<Object> source) {
        this.stream = source.toList().toFlowable().cast(Object.class);
    }

    public BufferedStream then(Function<Object, MaybeSource<Object>> mapper) {
        return new BufferedStream(concatMapMaybe(mapper));
    }

    @Override
    protected void subscribeActual(Subscriber<? super Object> subscriber) {
        stream.subscribe(subscriber);
    }
}
