package sdk.markers;

/**
 * Marker interface.
 */
public interface StateMarker {
}
