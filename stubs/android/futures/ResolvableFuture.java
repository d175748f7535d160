/*
 * Stand-in for the settable future that R8 merged into TaskRunnable's kind 11 (which library is not
 * known), on Guava's AbstractFuture: set completes it with a value, setException with a failure.
 */
package futures;

import com.google.common.util.concurrent.AbstractFuture;

public class ResolvableFuture extends AbstractFuture<Object> {
    @Override
    public boolean set(Object value) {
        return super.set(value);
    }

    @Override
    public boolean setException(Throwable throwable) {
        return super.setException(throwable);
    }
}
