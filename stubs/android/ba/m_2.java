/*
 * Stand-in for an FCM value source under its R8 name: a() gives its value, and with no push service
 * in this build it fails as FCM does without Google Play services.
 */
package ba;

import java.io.IOException;

public class m_2 {
    public Object a() throws IOException {
        throw new IOException("SERVICE_NOT_AVAILABLE");
    }
}
