/*
 * Adds nothing beyond the Broadcaster operations it extends.
 */
package app.broadcast.session;

public interface BroadcasterControls extends Broadcaster {
    
}
