/*
 * R8-merged supplier lambda: kind 1 hands the player builder the load control it holds.
 */
package f2;

import com.google.common.base.Supplier;

public class m_2 implements Supplier<Object> {
    public final Object value;
    public final int kind;

    public m_2(Object value, int kind) {
        this.value = value;
        this.kind = kind;
    }

    @Override
    public Object get() {
        return value;
    }
}
