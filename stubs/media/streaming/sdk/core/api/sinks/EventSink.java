// Stand-in for the streaming SDK core (media.streaming.sdk.core, the part of the GoCoder-style SDK that is not in the tree and no registry serves): plain status, error, geometry and renderer pieces.
package media.streaming.sdk.core.api.sinks;

import media.streaming.sdk.core.api.events.PendingEvent;

public interface EventSink {
    void onEvent(String category, PendingEvent event);
}
