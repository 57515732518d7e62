/*
 * Error listener that BroadcastSession.start installs in the configuration; it ends an active
 * broadcast when a component reports an error.
 */
package app.broadcast.session;

import media.streaming.sdk.core.api.errors.ErrorReporter;
import media.streaming.sdk.core.api.status.LicenseState;
import sdk.logging.SdkLog;

class ErrorHandler implements ErrorListener {
    
    final BroadcastSession session;
    
    ErrorHandler(BroadcastSession session) {
        
        this.session = session;
    }
    
    @Override
    public void onError(ErrorReporter e) {
        
        // Errors that arrive while the session is not broadcasting are ignored.
        if (session.status.isBroadcasting()) {
            
            // error occurred during the broadcast
            String tag = BroadcastSession.getTag();
            String message = "A broadcast component reported the following during the broadcast, so it will stop\n" + e.toString();
            SdkLog.error(tag, message);
            
            // A status of 4 carrying the error goes to the listener first and is then merged into
            // the session's own status, which SessionTask reads.
            LicenseState status = new LicenseState(4, e);
            
            session.listener.onLicenseReleased(status);
            session.status.update(status);
        }
    }
}
