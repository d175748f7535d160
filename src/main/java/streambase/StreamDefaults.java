/*
 * RxJava 2's Flowable.bufferSize() as a constant.
 */
package streambase;

import io.reactivex.Flowable;

public final class StreamDefaults {
    public static final int BUFFER_SIZE = Flowable.bufferSize();

    private StreamDefaults() {
    }
}
