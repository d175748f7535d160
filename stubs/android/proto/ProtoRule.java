/*
 * Stand-in for Firebase In-App Messaging's RenderErrorReason: the render error an analytics event
 * records, by its proto number.
 */
package proto;

public class ProtoRule {
    public final int number;

    public ProtoRule(int number) {
        this.number = number;
    }
}
