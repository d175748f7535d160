/*
 * Guava's Joiner under its short name: made with a separator, b joins a list of parts with it.
 */
package a2;

import com.google.common.base.Joiner;

import java.util.List;

public class a_2 {
    private final Joiner joiner;

    public a_2(String separator) {
        this.joiner = Joiner.on(separator);
    }

    public String b(List<?> parts) {
        return joiner.join(parts);
    }
}
