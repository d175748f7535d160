/*
 * firebase-encoders-json's DataEncoder under its R8 name: t holds the encoders that
 * JsonDataEncoderBuilder.build gave it.
 */
package da;

import b9.d_2;

public final class c_2 {
    public final d_2 t;

    public c_2(d_2 t) {
        this.t = t;
    }
}
