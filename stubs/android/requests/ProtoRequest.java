/*
 * Stand-in for Firebase In-App Messaging's InAppMessage: the message that an analytics event is
 * about, named by its campaign id.
 */
package requests;

public class ProtoRequest {
    public final String campaignId;

    public ProtoRequest(String campaignId) {
        this.campaignId = campaignId;
    }
}
