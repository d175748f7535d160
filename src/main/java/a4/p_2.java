/*
 * Guava's MoreObjects.ToStringHelper under its R8 name: i(name, value) and g(value, name) add a
 * named value.
 */
package a4;

import com.google.common.base.MoreObjects;

public class p_2 {
    private final MoreObjects.ToStringHelper helper;

    public p_2(MoreObjects.ToStringHelper helper) {
        this.helper = helper;
    }

    public p_2 i(String name, String value) {
        helper.add(name, value);
        return this;
    }

    public p_2 g(Object value, String name) {
        helper.add(name, value);
        return this;
    }

    @Override
    public String toString() {
        return helper.toString();
    }
}
