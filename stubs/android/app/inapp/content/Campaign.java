/*
 * Stand-in for Firebase In-App Messaging's ThickContent (not served): one campaign, its triggers and
 * whether it is a test message.
 */
package app.inapp.content;

import java.util.List;

import app.inapp.trigger.TriggerCondition;

public class Campaign {
    private final List<TriggerCondition> triggers;
    private final boolean testMessage;

    public Campaign(List<TriggerCondition> triggers, boolean testMessage) {
        this.triggers = triggers;
        this.testMessage = testMessage;
    }

    public List<TriggerCondition> getTriggers() {
        return triggers;
    }

    public boolean isTestMessage() {
        return testMessage;
    }
}
