/*
 * Holds one eagerly built instance whose constructor sets up error reporting, a fallback logger,
 * license state, a default frame configuration and a device checker. create validates the license
 * key against the app's package name and marks the instance initialized only when the license
 * manager reports no error. The getters return copies of the frame and license state, so callers
 * cannot change the shared ones. The static strings are computed when the class loads, before
 * create runs.
 */
package app.sdk.core;

import android.content.Context;

import app.broadcast.session.BroadcastSession;
import app.broadcast.session.EventLogger;
import app.gl.frame.Frames;
import app.gl.text.TextRenderer;
import app.license.validation.LicenseValidator;
import app.sdk.build.BuildTag;
import app.sdk.error.ErrorDetails;
import app.sdk.error.ErrorReporter;
import app.sdk.frame.FrameConfig;
import app.sdk.frame.FrameSizePresets;
import app.sdk.license.LicenseState;
import sdk.logging.AndroidLogger;
import sdk.logging.SdkLog;

import com.wowza.gocoder.sdk.api.devices.WOWZCameraView;
import com.wowza.gocoder.sdk.support.licensing.LicenseManager;

public final class GoCoderSdk {
    private static volatile GoCoderSdk instance = new GoCoderSdk();

    public static final String versionString = VersionInfo.getInstance().getInfoString();
    public static final String deviceInfoString = DeviceInfo.getInstance().toString();
    public static final String platformKey = Frames.getPlatformKey();
    public static final String buildTag = BuildTag.getTag();

    private boolean initialized = false;
    private LicenseState licenseState;
    private FrameConfig frameConfig;
    private BroadcastSession deviceChecker;
    private EventLogger eventLogger;
    private WOWZCameraView cameraView;
    private com.wowza.gocoder.sdk.api.devices.WOWZAudioDevice deviceHandle;

    GoCoderSdk() {
        initialized = false;

        try {
            ErrorReporter.initialize("WOWZPlatformError");
        }
        catch (Exception e) {
            // A failed error reporter setup is logged and rethrown unchecked; since the
            // constructor runs from a static field initializer, the class then fails to load.
            SdkLog.error(new ErrorDetails(3).getMessage());
            throw new RuntimeException(e);
        }

        // A logger that is already installed is kept, and only a missing one is replaced with the
        // Android logger.
        if (SdkLog.getLogger() == null) {
            SdkLog.setLogger(AndroidLogger.getInstance());
        }

        licenseState = new LicenseState();
        frameConfig = new FrameConfig(FrameSizePresets.DEFAULT);
        deviceChecker = new BroadcastSession();
        eventLogger = new EventLogger();

        cameraView = null;
        deviceHandle = null;
    }

    public static GoCoderSdk create(Context applicationContext, String licenseKey) {
        // Once initialized, later calls skip validation and ignore the new context and key.
        if (instance.initialized) {
            return instance;
        }

        LicenseValidator.validate(applicationContext.getPackageName(), licenseKey);

        instance.licenseState.update(LicenseManager.getInstance().getLicenseError());

        // return null if the license state holds an error
        if (instance.licenseState.getError() != null) {
            // The instance stays uninitialized here, so a later create call with another key runs
            // validation again.
            return null;
        }

        instance.initialized = true;
        TextRenderer.getInstance().setContext(applicationContext);

        return instance;
    }

    public static GoCoderSdk getInstance() {
        return instance;
    }

    public static ErrorReporter getErrorReporter() {
        return instance.getLicenseState().getError();
    }

    public static boolean isInitialized() {
        return instance.initialized;
    }

    public final FrameConfig getFrameConfig() {
        return new FrameConfig(frameConfig);
    }

    public final LicenseState getLicenseState() {
        return new LicenseState(licenseState);
    }

    public final boolean isSupported() {
        return deviceChecker.getStatus().isSupported();
    }
}
