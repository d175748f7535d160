/*
 * Stand-in for Firebase In-App Messaging's CampaignAnalytics event: the campaign, the installation
 * id and the dismiss type or render error it reports; toBytes writes them as one line of text.
 */
package proto;

import java.nio.charset.StandardCharsets;

import requests.ProtoRequest;

public class ProtoMessage {
    public final ProtoRequest request;
    public final String installationId;
    public ProtoValue value;
    public ProtoRule rule;

    public ProtoMessage(ProtoRequest request, String installationId) {
        this.request = request;
        this.installationId = installationId;
    }

    public static void setValue(ProtoMessage message, ProtoValue value) {
        message.value = value;
    }

    public static void setRule(ProtoMessage message, ProtoRule rule) {
        message.rule = rule;
    }

    public byte[] toBytes() {
        String text = request.campaignId + "|" + installationId + "|" + (value != null ? value.number : "")
                + "|" + (rule != null ? rule.number : "");
        return text.getBytes(StandardCharsets.UTF_8);
    }
}
