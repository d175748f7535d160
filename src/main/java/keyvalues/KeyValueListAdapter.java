/*
 * Reads and writes a KeyValueList as a tagged message. Decoding collects every field-1 entry
 * through the KeyValue adapter and skips every other tag. Skipped bytes are kept as unknown
 * fields. Encoding writes the entries under field 1 and then those unknown bytes, and f() returns
 * the size of the same two parts.
 */
package keyvalues;

import app.codec.m_2;

import app.callback.q_2;

public final class KeyValueListAdapter extends re.i_2 {
    public KeyValueListAdapter(Class type) {
        super(type);
    }

    @Override
    public final Object b(q_2 reader) {
        m_2 unknownFields = m_2.v;
        se.d_2 values = new se.d_2();
        // The token taken here is handed back to v() after the loop, and v() returns the chunk
        // that becomes the unknown fields.
        long token = reader.s();
        while (true) {
            int tag = ((re.a_2) reader.t).f();
            // A tag of -1 ends the loop, so an empty message gives an empty list.
            if (tag == -1) {
                break;
            } else if (tag != 1) {
                reader.E(tag);
            } else {
                values.add((KeyValue) KeyValue.ADAPTER.b(reader));
            }
        }
        m_2 chunk = reader.v(token);
        am.j_2 buffer = null;
        // A buffer is made only when the chunk is non-empty; otherwise the empty default m_2.v is
        // passed on.
        if (chunk.d() > 0) {
            buffer = new am.j_2();
            buffer.Q(unknownFields);
            unknownFields = m_2.v;
            buffer.Q(chunk);
        }
        return new KeyValueList(values, buffer != null ? buffer.f(buffer.t) : unknownFields);
    }

    @Override
    public final void d(i9.d_2 writer, Object obj) {
        KeyValueList value = (KeyValueList) obj;
        KeyValue.ADAPTER.a().e(writer, 1, value.values);
        writer.G(value.a());
    }

    @Override
    public final int f(Object obj) {
        KeyValueList value = (KeyValueList) obj;
        return value.a().d() + KeyValue.ADAPTER.a().g(1, value.values);
    }
}
