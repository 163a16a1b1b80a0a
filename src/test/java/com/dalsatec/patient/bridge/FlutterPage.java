package com.dalsatec.patient.bridge;

import com.idlefish.flutterboost.FlutterBoost;

import java.util.List;
import java.util.Map;

/** What a Flutter page does through the FlutterBoost stand-in, and what it has received. */
final class FlutterPage {

    private FlutterPage() {
    }

    /** How many events native code has sent to Flutter so far. */
    static int received() {
        return FlutterBoost.instance().sentEvents().size();
    }

    /** The value of the last event with this method sent to Flutter after the first `since` events, or null. */
    @SuppressWarnings("unchecked")
    static Map<String, Object> receivedValue(int since, String method) {
        List<Map.Entry<String, Map<String, Object>>> events = FlutterBoost.instance().sentEvents();
        Map<String, Object> found = null;
        for (Map.Entry<String, Map<String, Object>> e : events.subList(since, events.size())) {
            Map<String, Object> data = (Map<String, Object>) e.getValue().get("data");
            if ("eventToFlutter".equals(e.getKey()) && method.equals(data.get("method"))) {
                found = (Map<String, Object>) data.get("value");
            }
        }
        return found;
    }
}
