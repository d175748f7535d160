/*
 * OpenTelemetry's meter shared state: the storage of each reader, the instrumentation scope and the
 * meter provider's state.
 */
package metrics;

import java.util.LinkedHashMap;
import java.util.Map;

public class MeterContext {
    public final Map readerStorages = new LinkedHashMap();
    public final Object scope;
    public final ProviderState providerState;

    public MeterContext(Object scope, ProviderState providerState) {
        this.scope = scope;
        this.providerState = providerState;
    }

    /** OpenTelemetry's MeterProviderSharedState: settings are its exemplar filter settings. */
    public static class ProviderState {
        public final rh.a_2 settings;

        public ProviderState(rh.a_2 settings) {
            this.settings = settings;
        }
    }
}
