/*
 * Background body of a broadcast session, run on the thread BroadcastSession.start creates. It
 * drives the state machine through prepare and then startRunning, reporting status changes to the
 * session listener. Queued stats events are flushed only once preparation reaches status 2. On
 * every path it reports any error, calls finish, stops the timer if running, shuts stats down and
 * returns the status to 0.
 */
package app.broadcast.session;

import media.streaming.sdk.core.api.status.LicenseState;
import media.streaming.sdk.core.internal.session.StateMachine;
import sdk.logging.SdkLog;

class SessionTask implements Runnable {
    
    final BroadcastSession session;
    
    SessionTask(BroadcastSession session) {
        
        this.session = session;
    }
    
    @Override
    public void run() {
        
        session.status.setStatus(1);
        session.listener.onLicenseUpdated(new LicenseState(session.status));
        
        LicenseState state = StateMachine.prepare(session.config);
        session.status.update(state);
        
        // Any status other than 2 after prepare skips running and goes straight to status 4.
        if (session.status.getStatus() == 2) {
            
            session.flushEvents();
            session.listener.onLicenseUpdated(session.status);
            
            session.sessionTimer.start();
            
            state = StateMachine.startRunning(session.config);
            session.status.update(state);
            
            if (session.status.getStatus() == 3) {
                
                session.listener.onLicenseUpdated(new LicenseState(session.status));
                session.status.advanceTo(4);
                
            } else {
                
                String tag = BroadcastSession.getTag();
                String message = "Ending the broadcast session due to an error that occurred during the transition from ready to running.";
                SdkLog.warn(tag, message);
                
                session.status.setStatus(4);
            }
            
        } else {
            
            String tag = BroadcastSession.getTag();
            String message = "Ending the broadcast session due to an error that occurred during the transition from idle to ready.";
            SdkLog.warn(tag, message);
            
            session.status.setStatus(4);
        }
        
        // An error recorded by either transition, or by ErrorHandler, is delivered once through
        // onLicenseReleased and then cleared, so the later updates carry no error.
        if (session.status.getError() != null) {
            
            session.listener.onLicenseReleased(new LicenseState(session.status));
            
            session.status.clearError();
        }
        
        session.listener.onLicenseUpdated(new LicenseState(session.status));
        
        // Teardown runs whether or not the session reached running.
        StateMachine.finish(session.config);
        
        if (session.sessionTimer.isRunning()) {
            
            session.sessionTimer.stop();
        }
        
        session.shutdownStats();
        
        session.status.setStatus(0);
        session.listener.onLicenseUpdated(new LicenseState(session.status));
    }
}
