/*
 * Stand-in for OpenTelemetry's OTLP KeyValue message as Wire generates it (no served package holds
 * it): a key and its value, kept as the encoded fields they were read with and written back
 * unchanged.
 */
package keyvalues;

import app.callback.q_2;
import app.codec.m_2;

public final class KeyValue extends re.f_2 {
    public static final re.i_2 ADAPTER = new re.i_2(KeyValue.class) {
        @Override
        public Object b(q_2 reader) {
            long token = reader.s();
            for (int tag = reader.t.f(); tag != -1; tag = reader.t.f()) {
                reader.E(tag);
            }
            return new KeyValue(reader.v(token));
        }

        @Override
        public void d(i9.d_2 writer, Object value) {
            writer.G(((KeyValue) value).a());
        }

        @Override
        public int f(Object value) {
            return ((KeyValue) value).a().d();
        }
    };

    public KeyValue(m_2 fields) {
        super(ADAPTER, fields);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof KeyValue && a().equals(((KeyValue) other).a());
    }

    @Override
    public int hashCode() {
        return a().hashCode();
    }

    @Override
    public String toString() {
        return "KeyValue{" + a().hex() + "}";
    }
}
