/*
 * Stand-in for Firebase In-App Messaging's FetchEligibleCampaignsResponse: getItems is the campaign
 * list.
 */
package proto;

import com.google.protobuf.x_2;

public class StreamResponse {
    private final x_2 items;

    public StreamResponse(x_2 items) {
        this.items = items;
    }

    public x_2 getItems() {
        return items;
    }
}
