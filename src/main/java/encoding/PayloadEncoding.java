/*
 * Google datatransport's Encoding under the name the event store uses: name is getName.
 */
package encoding;

import com.google.android.datatransport.Encoding;

public class PayloadEncoding {
    public final String name;
    public final Encoding encoding;

    public PayloadEncoding(String name) {
        this.name = name;
        this.encoding = Encoding.of(name);
    }
}
