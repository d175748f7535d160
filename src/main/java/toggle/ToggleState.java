/*
 * An on/off state that can be blocked; DispatchRunnable kind 11 keeps it on only while it is not
 * blocked.
 */
package toggle;

public class ToggleState {
    public boolean active;
    public boolean blocked;
}
