/*
 * The base of the record-style value classes (as a desugared record's base): equals, hashCode and
 * toString are the subclass's to give. concat builds a message around a number.
 */
package common;

public abstract class RecordBase {

    protected RecordBase(int kind) {
    }

    @Override
    public abstract boolean equals(Object obj);

    @Override
    public abstract int hashCode();

    @Override
    public abstract String toString();

    public static String concat(int value, String prefix, String suffix) {
        return prefix + value + suffix;
    }
}
