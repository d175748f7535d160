/*
 * Stand-in for a key of Firebase In-App Messaging's analytics tables: the app's reason for dismissing a message.
 */
package proto;

public class ProtoKey {
}
