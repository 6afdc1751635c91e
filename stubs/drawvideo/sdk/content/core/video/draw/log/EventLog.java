// Stand-in for the content SDK's draw-video feed (sdk.content.core), which no registry serves:
// one report event. The SDK's report server is not reached: send() logs the event and keeps it in
// the SDK's outgoing queue.
package sdk.content.core.video.draw.log;

import android.util.Log;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class EventLog {
    public static final List<EventLog> queue = new ArrayList<>();

    public final String tag;
    public final String event;
    public final String source;
    public final Map<String, Object> params = new LinkedHashMap<>();

    public EventLog(String tag, String event, String source, Map extras) {
        this.tag = tag;
        this.event = event;
        this.source = source;
        if (extras != null) {
            for (Object key : extras.keySet()) {
                params.put(String.valueOf(key), extras.get(key));
            }
        }
    }

    public EventLog putLong(String key, long value) {
        params.put(key, value);
        return this;
    }

    public EventLog putInt(String key, int value) {
        params.put(key, value);
        return this;
    }

    public EventLog putString(String key, String value) {
        params.put(key, value);
        return this;
    }

    public void send() {
        Log.i(tag != null ? tag : "EventLog", event + " " + params);
        synchronized (queue) {
            queue.add(this);
        }
    }
}
