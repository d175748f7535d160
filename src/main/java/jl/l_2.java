/*
 * OkHttp's CertificatePinner, made from a set of pins (jl.k) and a chain cleaner (none here).
 */
package jl;

import java.util.LinkedHashSet;
import java.util.Set;

import okhttp3.CertificatePinner;
import okhttp3.internal.tls.CertificateChainCleaner;

public class l_2 {
    public final CertificatePinner pinner;

    public l_2(Set<?> pins, CertificateChainCleaner cleaner) {
        Set<CertificatePinner.Pin> real = new LinkedHashSet<>();
        for (Object pin : pins) {
            real.add(((k) pin).pin);
        }
        this.pinner = new CertificatePinner(real, cleaner);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof l_2 && pinner.equals(((l_2) other).pinner);
    }

    @Override
    public int hashCode() {
        return pinner.hashCode();
    }
}
