/*
 * Runs one broadcast session. start checks the license and the current status, loads the caller's
 * configuration, and settles frame size and rotation. It then wires the timer, the stats
 * collector, an optional profiler and an error handler into the configuration. Finally it hands
 * the work to a SessionTask on a new thread and returns without waiting. The status field is
 * changed by that thread, by ErrorHandler and by stop, so start, stop and getStatus each return a
 * new LicenseState built from it instead of the field itself. stop only records the end time and
 * sets status 4; finishing the state machine and shutting down stats happen in SessionTask.
 */
package app.broadcast.session;

import com.wowza.gocoder.sdk.support.licensing.LicenseManager;

import media.streaming.sdk.core.api.config.FrameSizePresets;
import media.streaming.sdk.core.api.events.PendingEvent;
import media.streaming.sdk.core.api.errors.ErrorDetails;
import media.streaming.sdk.core.api.errors.ErrorReporter;
import media.streaming.sdk.core.api.geometry.Size;
import media.streaming.sdk.core.api.sinks.ErrorSink;
import media.streaming.sdk.core.api.sinks.EventSink;
import media.streaming.sdk.core.api.status.LicenseListener;
import media.streaming.sdk.core.api.status.LicenseState;
import media.streaming.sdk.core.internal.session.Profiler;
import media.streaming.sdk.core.internal.timing.SessionTimer;
import media.streaming.sdk.core.internal.stats.StatsCollector;
import media.streaming.sdk.core.internal.stats.StatsRecorder;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

public class BroadcastSession {
    
    /**
     * Also names the session thread and serves as the log tag for messages from ErrorHandler and
     * SessionTask.
     */
    private static final String TAG = "d";
    
    public static boolean debugEnabled = false;
    
    public static boolean verbose = false;
    
    /**
     * Set by start and stop; elapsedMillis is computed only when stop finds the session
     * broadcasting.
     */
    protected Date startTime = null;
    protected Date endTime = null;
    protected long elapsedMillis = 0;
    
    protected LicenseState status = new LicenseState(0);
    
    protected EventLogger config = new EventLogger();
    
    /**
     * Receives the status callbacks from SessionTask and ErrorHandler; start puts a
     * SessionListenerStub here when given null, and stop(listener) replaces it.
     */
    LicenseListener listener = null;
    
    SessionTimer sessionTimer = new SessionTimer();
    
    private StatsCollector statsCollector = new StatsCollector();
    private Profiler profiler = new Profiler();
    
    /**
     * Events queued per category; flushEvents replays them into the stats collector.
     */
    private HashMap<String, ArrayList<PendingEvent>> pendingEvents = new HashMap<>();
    
    static String getTag() {
        
        return TAG;
    }
    
    /**
     * Called by SessionTask once preparation reaches status 2; it replays every queued event,
     * category by category, into the stats collector through its StatsRecorder view.
     */
    final void flushEvents() {
        
        for (String category : pendingEvents.keySet()) {
            
            for (PendingEvent e : pendingEvents.get(category)) {
                
                ((StatsRecorder) statsCollector).record(category, e);
            }
        }
    }
    
    /**
     * Called by SessionTask near the end of teardown, after the state machine has finished.
     */
    final void shutdownStats() {
        
        statsCollector.shutdown();
    }
    
    public LicenseState start(EventLogger config, LicenseListener listener) {
        
        LicenseManager licenseManager = LicenseManager.getInstance();
        
        // Without a license, the listener passed in, not the stored one, is told through
        // onLicenseReleased, and no thread is started.
        if (!licenseManager.isLicensed()) {
            
            status.setError(new ErrorReporter("Invalid license exception."));
            
            if (listener != null) {
                
                listener.onLicenseReleased(status);
            }
            
            return status;
        }
        
        // A status that cannot start gets an error and returns before the listener or
        // configuration is touched.
        if (!status.canStart()) {
            
            status.setError(new ErrorDetails(64));
            
            return status;
        }
        
        // The stub lets the task and error handler call the listener without checking for null.
        this.listener = (listener == null) ? new SessionListenerStub(this) : listener;
        
        // The session's own EventLogger, not the caller's object, is what the task, the handlers
        // and the state machine work from.
        this.config.load(config);
        
        boolean landscape = false;
        
        VideoBroadcaster broadcaster = this.config.getVideoBroadcaster();
        
        if (broadcaster != null) {
            
            FrameSizePresets sourceConfig = broadcaster.getVideoSourceConfig();
            
            Size theSize = sourceConfig.getFrameSize();
            
            int themRotation = sourceConfig.getRotation();
            
            landscape = theSize.isValid() || FrameSizePresets.isPortrait(themRotation);
            
            // The frame size is reshaped to match the landscape choice. For landscape, the
            // rotation is forced to 90 unless it is already portrait; otherwise it is forced to 0
            // unless it is already landscape.
            theSize = landscape ? theSize.landscape() : theSize.portrait();
            
            sourceConfig.setFrameSize(theSize);
            
            if (landscape) {
                
                if (!FrameSizePresets.isPortrait(themRotation)) {
                    
                    sourceConfig.setRotation(90);
                }
                
            } else if (!FrameSizePresets.isLandscape(themRotation)) {
                
                sourceConfig.setRotation(0);
            }
            
            int yourRotation = this.config.getOrientation();
            
            int me_rotation = 0;
            
            // Orientation 1 forces rotation 0, orientation 2 forces 90, and any other value keeps
            // the source rotation settled above.
            switch (yourRotation) {
                
                case 1:
                    me_rotation = 0;
                    break;
                
                case 2:
                    me_rotation = 90;
                    break;
                
                default:
                    me_rotation = sourceConfig.getRotation();
                    break;
            }
            
            this.config.setRotation(me_rotation);
            
            EventLogger ref = this.config;
            
            if (ref != null) {
                
                Size broadcastSize = ref.getFrameSize();
                
                broadcastSize = FrameSizePresets.isPortrait(me_rotation) ? broadcastSize.landscape() : broadcastSize.portrait();
                
                this.config.setFrameSize(broadcastSize);
            }
            
        } else {
            
            // Without a video broadcaster, video is disabled; likewise, audio is disabled below
            // when there is no audio source.
            this.config.setVideoEnabled(false);
        }
        
        if (this.config.getAudioSource() == null) {
            
            this.config.setAudioEnabled(false);
        }
        
        // Wired in before the thread starts, so the state machine finds them when SessionTask
        // passes it session.config.
        this.config.setSessionTimer(sessionTimer);
        this.config.setErrorSink((ErrorSink) statsCollector);
        this.config.setEventSink((EventSink) statsCollector);
        
        // The profiler is attached only when enabled for this configuration; stop checks the same
        // condition before reading its listener.
        if (Profiler.isEnabled(this.config)) {
            
            profiler.setBroadcaster(this.config.getVideoBroadcaster());
            
            this.config.setProfiler(profiler);
        }
        
        this.config.setErrorListener(new ErrorHandler(this));
        
        // Times and any earlier error are reset so a restarted session does not report values from
        // the previous run.
        endTime = null;
        startTime = new Date();
        
        elapsedMillis = 0;
        
        status.clearError();
        
        // The session runs on its own thread named by TAG; start returns while that thread drives
        // the state transitions.
        Thread thread = new Thread(new SessionTask(this), TAG);
        
        thread.start();
        
        return new LicenseState(status);
    }
    
    public LicenseState stop(LicenseListener listener) {
        
        this.listener = listener;
        
        return stop();
    }
    
    public LicenseState stop() {
        
        // Only a broadcasting session gets an end time and a duration: started at t and stopped
        // 5000 ms later gives elapsedMillis 5000. In any other status, nothing here changes except
        // the profiler listener.
        if (status.isBroadcasting()) {
            
            endTime = new Date();
            
            elapsedMillis = endTime.getTime() - startTime.getTime();
            
            status.setStatus(4, 0);
        }
        
        if (Profiler.isEnabled(config)) {
            
            config.setProfilerListener(profiler.getListener());
        }
        
        return new LicenseState(status);
    }
    
    public LicenseState getStatus() {
        
        return new LicenseState(status);
    }
}
