/*
 * Stand-in for a key of Firebase In-App Messaging's analytics tables: the app's reason for a message's render error.
 */
package proto;

public class ProtoRuleKey {
}
