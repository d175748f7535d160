/*
 * Stand-in for Firebase In-App Messaging's MetricsLoggerClient: the event sender (adapter), the
 * dismiss type and render error tables, and createBuilder, which starts an analytics event for a
 * message and an installation id.
 */
package privacy;

import com.google.protobuf.t_2;

import java.util.HashMap;
import java.util.Map;

import app.player.CallbackAdapter;
import proto.ProtoKey;
import proto.ProtoMessage;
import proto.ProtoRule;
import proto.ProtoRuleKey;
import proto.ProtoValue;
import requests.ProtoRequest;

public class ProtoSettings {
    public static final Map<ProtoKey, ProtoValue> valuesByKey = new HashMap<>();
    public static final Map<ProtoRuleKey, ProtoRule> rulesByKey = new HashMap<>();

    public final CallbackAdapter adapter;

    public ProtoSettings(CallbackAdapter adapter) {
        this.adapter = adapter;
    }

    public t_2 createBuilder(ProtoRequest request, String installationId) {
        return new t_2(new ProtoMessage(request, installationId));
    }
}
