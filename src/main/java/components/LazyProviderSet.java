/*
 * Firebase components' LazySet: the providers of a set component, and its values once they are
 * asked for (null until then).
 */
package components;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import providers.ValueProvider;

public class LazyProviderSet {
    public final List<ValueProvider> providers = new ArrayList<>();
    public volatile Set<Object> values;
}
