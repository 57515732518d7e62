/*
 * Minimal broadcaster contract: start with default or given configuration, stop, and report
 * status.
 */
package app.broadcast.session;

import media.streaming.sdk.core.api.status.LicenseState;

public interface Broadcaster {
    
    LicenseState start();
    
    LicenseState startWithConfig(EventLogger config);
    
    LicenseState stop();
    
    LicenseState getBroadcasterStatus();
}
