/*
 * okio's ByteString under its short name: v is EMPTY, d() the size.
 */
package app.codec;

import okio.ByteString;

public class m_2 extends ByteString {
    public static final m_2 v = new m_2(new byte[0]);

    public m_2(byte[] data) {
        super(data);
    }

    public int d() {
        return size();
    }
}
