// Stand-in for the streaming SDK core (media.streaming.sdk.core, the part of the GoCoder-style SDK that is not in the tree and no registry serves): plain status, error, geometry and renderer pieces.
package media.streaming.sdk.core.api.events;

/** An event named within its category, with the time it happened. */
public class PendingEvent {
    private final String name;
    private final String detail;
    private final long timeMillis;

    public PendingEvent(String name, String detail) {
        this.name = name;
        this.detail = detail;
        this.timeMillis = System.currentTimeMillis();
    }

    public String getName() {
        return name;
    }

    public String getDetail() {
        return detail;
    }

    public long getTimeMillis() {
        return timeMillis;
    }

    @Override
    public String toString() {
        return name + (detail != null ? ": " + detail : "") + " @" + timeMillis;
    }
}
