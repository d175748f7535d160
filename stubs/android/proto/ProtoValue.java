/*
 * Stand-in for Firebase In-App Messaging's DismissType: the dismiss type an analytics event
 * records, by its proto number.
 */
package proto;

public class ProtoValue {
    public final int number;

    public ProtoValue(int number) {
        this.number = number;
    }
}
