/*
 * Stand-in for Firebase In-App Messaging's FetchEligibleCampaignsResponse (not served): the campaigns.
 */
package app.inapp.fetch;

import java.util.List;

import app.inapp.content.Campaign;

public class CampaignsResponse {
    private final List<Campaign> messages;

    public CampaignsResponse(List<Campaign> messages) {
        this.messages = messages;
    }

    public List<Campaign> getMessages() {
        return messages;
    }
}
