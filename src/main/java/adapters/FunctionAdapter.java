/*
 * RxJava 2's Functions.listSorter: sorts a list with the comparator and passes it on.
 */
package adapters;

import io.reactivex.functions.Function;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public final class FunctionAdapter implements Function<Object, Object> {
    private final Comparator<Object> comparator;

    public FunctionAdapter(Comparator<Object> comparator) {
        this.comparator = comparator;
    }

    @Override
    public Object apply(Object list) {
        Collections.sort((List<Object>) list, comparator);
        return list;
    }
}
