/*
 * Stand-in for media3's SystemHandlerWrapper (package-private in media3) under its R8 name: a_4
 * is the wrapped Handler.
 */
package z1;

import android.os.Handler;

public class d0_2 {
    public final Handler a_4;

    public d0_2(Handler handler) {
        this.a_4 = handler;
    }
}
