/*
 * transport-backend-cct's LogResponse under its R8 name: a(Reader) is fromJson, field a the
 * nextRequestWaitMillis.
 */
package y6;

import com.google.android.datatransport.cct.internal.LogResponse;

import java.io.IOException;
import java.io.Reader;

public final class m_2 {
    public final long a;

    public m_2(long a) {
        this.a = a;
    }

    public static m_2 a(Reader reader) throws IOException {
        return new m_2(LogResponse.fromJson(reader).getNextRequestWaitMillis());
    }
}
