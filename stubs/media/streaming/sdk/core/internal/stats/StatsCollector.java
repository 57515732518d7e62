// Stand-in for the streaming SDK core (media.streaming.sdk.core, the part of the GoCoder-style SDK that is not in the tree and no registry serves): plain status, error, geometry and renderer pieces.
package media.streaming.sdk.core.internal.stats;

import media.streaming.sdk.core.api.errors.ErrorReporter;
import media.streaming.sdk.core.api.events.PendingEvent;
import media.streaming.sdk.core.api.sinks.ErrorSink;
import media.streaming.sdk.core.api.sinks.EventSink;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Keeps the events and errors of one broadcast session by category until shut down. */
public class StatsCollector implements StatsRecorder, ErrorSink, EventSink {
    private final Map<String, List<Object>> entries = new LinkedHashMap<>();
    private boolean shutdown;

    @Override
    public synchronized void record(String category, PendingEvent event) {
        if (shutdown) return;
        List<Object> list = entries.get(category);
        if (list == null) {
            list = new ArrayList<>();
            entries.put(category, list);
        }
        list.add(event);
    }

    @Override
    public void onEvent(String category, PendingEvent event) {
        record(category, event);
    }

    @Override
    public synchronized void onError(String category, ErrorReporter error) {
        if (shutdown) return;
        List<Object> list = entries.get(category);
        if (list == null) {
            list = new ArrayList<>();
            entries.put(category, list);
        }
        list.add(error);
    }

    public synchronized void shutdown() {
        shutdown = true;
    }
}
