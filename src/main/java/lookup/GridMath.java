/*
 * Google datatransport's MetadataBackendRegistry.BackendFactoryProvider: factoryFor gives the
 * factory of a backend name. The CCT backend ("cct") is the one backend this build carries.
 */
package lookup;

import android.content.Context;

import com.google.android.datatransport.cct.CctBackendFactory;

public final class GridMath {
    public GridMath(Context context, int kind) {
    }

    public CctBackendFactory factoryFor(String backendName) {
        return "cct".equals(backendName) ? new CctBackendFactory() : null;
    }
}
