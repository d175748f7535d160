/*
 * Holds the decoded KeyValue entries and the unknown-field bytes, and is encoded by the shared
 * ADAPTER. Equality and hash cover both parts, and the hash is computed once and then cached in t.
 */
package keyvalues;

import app.codec.m_2;

import java.util.List;

public final class KeyValueList extends re.f_2 {
    public static final KeyValueListAdapter ADAPTER = new KeyValueListAdapter(KeyValueList.class);
    public final List values;

    public KeyValueList(se.d_2 list, m_2 unknownFields) {
        super(ADAPTER, unknownFields);
        this.values = com.bumptech.glide.e_2.x("values", list);
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof KeyValueList)) {
            return false;
        }
        KeyValueList other = (KeyValueList) obj;
        if (!a().equals(other.a()) || !this.values.equals(other.values)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // A stored zero means the hash is not computed yet, so a real hash of zero is recomputed
        // on every call.
        int i = this.t;
        if (i != 0) {
            return i;
        }
        int hashCode = a().hashCode();
        // For example, an unknown-field hash of 5 and a list hash of 2 give 5*37+2 = 187.
        int hashCode2 = this.values.hashCode() + (hashCode * 37);
        this.t = hashCode2;
        return hashCode2;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        if (!this.values.isEmpty()) {
            sb.append(", values=");
            sb.append(this.values);
        }
        // The appended text starts with ", ", and replace swaps those two characters for the
        // prefix. With an empty list the builder is empty, and the result is "KeyValueList{}".
        return sb.replace(0, 2, "KeyValueList{").append('}').toString();
    }
}
