/*
 * Stand-in for Firebase In-App Messaging's campaign (ThickContent) under its R8 name: q() says it is
 * a test campaign, t() gives its triggers.
 */
package ma;

import java.util.List;

import g9.j_2;

public class c_2 {
    private final boolean testCampaign;
    private final List<j_2> triggers;

    public c_2(boolean testCampaign, List<j_2> triggers) {
        this.testCampaign = testCampaign;
        this.triggers = triggers;
    }

    public boolean q() {
        return testCampaign;
    }

    public List<j_2> t() {
        return triggers;
    }
}
