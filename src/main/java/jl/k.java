/*
 * OkHttp's CertificatePinner.Pin: a host pattern and a "sha256/..." pin.
 */
package jl;

import okhttp3.CertificatePinner;

public class k {
    public final CertificatePinner.Pin pin;

    public k(String pattern, String pin) {
        this.pin = new CertificatePinner.Pin(pattern, pin);
    }
}
