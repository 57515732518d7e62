/*
 * No-op license listener that BroadcastSession.start installs when the caller passes none, so
 * session code can invoke callbacks without a null check.
 */
package app.broadcast.session;

import media.streaming.sdk.core.api.status.LicenseListener;
import media.streaming.sdk.core.api.status.LicenseState;

class SessionListenerStub implements LicenseListener {
    
    final BroadcastSession session;
    
    SessionListenerStub(BroadcastSession session) {
        
        this.session = session;
    }
    
    @Override
    public void onLicenseUpdated(LicenseState status) {
    }
    
    @Override
    public void onLicenseReleased(LicenseState status) {
    }
}
