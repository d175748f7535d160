/*
 * Stand-in for Firebase In-App Messaging's InAppMessageStreamManager, the owner of the campaign
 * stream's steps (Firebase In-App Messaging is not on this build).
 */
package repository;

public class StreamRepository {
}
