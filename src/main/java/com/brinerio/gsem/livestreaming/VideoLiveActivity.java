/*
 * Full-screen camera screen that broadcasts a match stream through a streaming SDK session.
 * onCreate binds the views, sets up the camera view, the broadcast configuration and a socket
 * subscription to the match room. A broadcast-button click first asks the server whether the match
 * is still open and this device is its cameraman, and a positive reply leads to toggleBroadcast,
 * which starts or stops streaming. SDK status callbacks then report stream state to the server,
 * run the on-screen timer and close the screen on shutdown, while onPause stops preview and
 * broadcast and onResume rechecks permissions and restarts the preview.
 */
package com.brinerio.gsem.livestreaming;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.view.GestureDetectorCompat;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.transitionseverywhere.TransitionManager;
import app.broadcast.session.BroadcastSession;
import media.streaming.sdk.core.api.status.LicenseState;
import media.streaming.sdk.core.api.status.LicenseListener;

import com.airbnb.lottie.LottieAnimationView;
import com.wowza.gocoder.sdk.api.devices.WOWZCameraView;
import com.brinerio.dya.R;
import com.brinerio.gsem.MyApp;
import com.brinerio.gsem.helpers.AppHelper;
import com.brinerio.gsem.utils.CameraViewListener;

import io.socket.client.Socket;
import io.socket.emitter.Emitter;

import org.json.JSONException;
import org.json.JSONObject;

public class VideoLiveActivity extends android.support.v7.app.AppCompatActivity implements LicenseListener {
    private final static int PERMISSIONS_REQUEST_CODE = 1;
    private app.sdk.core.GoCoderSdk goCoder;
    private WOWZCameraView cameraView;
    private BroadcastSession broadcaster;
    private app.broadcast.session.EventLogger streamConfig;
    private com.wowza.gocoder.sdk.api.devices.WOWZAudioDevice videoDevice;
    /**
     * The license and server connection values are read from AppHelper when the activity object is
     * constructed and are consumed by configureBroadcast.
     */
    String licenseKey = AppHelper.licenseKey;
    private String serverUrl = AppHelper.streamHost;
    private int serverPort = AppHelper.streamPort;
    private String username = AppHelper.streamUser;
    private String authKey = AppHelper.streamAppName;
    private String password = AppHelper.streamPassword;
    /**
     * Default stream name; onCreate replaces it with the streamingId extra when the intent has
     * one, and the same value is sent to the server in every status update.
     */
    private String streamId = "m1";
    private int cameraIndex = 1;
    /**
     * Starts true and is recomputed in each onResume; toggleBroadcast returns without doing
     * anything while it is false.
     */
    private boolean permissionsGranted = true;
    private String[] permissions = {Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO};
    /**
     * Torch state as last set by this activity rather than read from the camera; switchCamera
     * resets it to false.
     */
    boolean torchOn;
    protected GestureDetectorCompat orientationListener = null;
    public FrameLayout btnTorch;
    public FrameLayout backArrow;
    public ImageView broadcastButton;
    public LottieAnimationView playingLiveButton;
    public TextView timerTextView;
    public ViewGroup transitionsContainer;
    /**
     * Created with the activity on the main thread, so the timer task it runs may update views
     * directly.
     */
    Handler handler = new Handler();
    /**
     * Timer bookkeeping in uptime milliseconds: broadcastStartTime marks the start of the current
     * session, currentSessionMillis is that session's length, accumulatedMillis sums finished
     * sessions and totalElapsedMillis is the displayed total.
     */
    long broadcastStartTime = 0L;
    long currentSessionMillis = 0L;
    long accumulatedMillis = 0L;
    long totalElapsedMillis = 0L;
    private String requestTag = "liveVideo";
    private String matchId;
    Socket socket;
    private Emitter.Listener cameramanListener;
    /**
     * Returns true only when every listed permission is granted to this process or its caller; the
     * first denied one ends the loop, and an empty list yields true.
     */
    private static boolean hasPermissions(Context context, String... permissions) {
        for (String permission : permissions) {
            int res = context.checkCallingOrSelfPermission(permission);
            if (res != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * Builds the stream configuration from the camera view and the audio device, so both must
     * exist first, which is why onCreate calls this after creating them. Each frame dimension is
     * half the preview size, e.g. a 1280x720 preview streams at 640x360, at 24 frames per second
     * with 44100 Hz two-channel audio at 64000 bps; adaptive bitrate, HLS and SSL are turned off.
     */
    private void configureBroadcast() {
        streamConfig = new app.broadcast.session.EventLogger();
        streamConfig.setVideoBroadcaster(cameraView);
        streamConfig.setAudioSource(videoDevice);
        streamConfig.setABREnabled(false);
        media.streaming.sdk.core.api.geometry.Size frameSize = cameraView.getFrameSize();
        streamConfig.setVideoFrameWidth(frameSize.getWidth() / 2);
        streamConfig.setVideoFrameHeight(frameSize.getHeight() / 2);
        streamConfig.setVideoFramerate(Integer.parseInt("24"));
        streamConfig.setHLSEnabled(false);
        streamConfig.setUseSSL(false);
        streamConfig.setHLSBackupURL(null);
        streamConfig.setAudioSampleRate(Integer.parseInt(String.valueOf(44100)));
        streamConfig.setAudioChannels(2);
        streamConfig.setAudioBitrate(Integer.parseInt(String.valueOf(64000)));

        // Note: Placeholder event info. Configure this array with any specific
        // details you would like to associate with your broadcast events
        com.wowza.gocoder.sdk.api.data.WOWZDataMap eventInfo = new com.wowza.gocoder.sdk.api.data.WOWZDataMap();
        // The metadata map describes the sending device and travels with the stream.
        eventInfo.put("androidRelease", android.os.Build.VERSION.RELEASE);
        eventInfo.put("androidSDK", Build.VERSION.SDK_INT);
        eventInfo.put("deviceProductName", Build.PRODUCT);
        eventInfo.put("deviceManufacturer", Build.MANUFACTURER);
        eventInfo.put("deviceModel", Build.MODEL);
        eventInfo.put("matchName", Build.MODEL);
        eventInfo.put("place", Build.MODEL);
        eventInfo.put("matchTitle", Build.MODEL);
        streamConfig.setStreamMetadata(eventInfo);

        // Set the connection properties for the target Wowza Streaming Engine server or Wowza Streaming Cloud live stream
        streamConfig.setHostAddress(serverUrl);
        streamConfig.setPortNumber(serverPort);
        streamConfig.setUsername(username);
        streamConfig.setApplicationName(authKey);
        streamConfig.setPassword(password);
    }

    private void configureCameraView() {
        cameraView.setVideoBackgroundColor(media.streaming.sdk.core.api.color.Color.BLACK);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }


    /**
     * Both the broadcast button and the back arrow land here; the broadcast itself toggles only
     * after the server check replies positively.
     */
    public void onBroadcastClick() {
        checkMatchCompleted();
    }

    /**
     * Reached from the UI-thread task posted when the socket reports a cameraman change, so a
     * device that loses the cameraman role is told and the screen closes.
     */
    final void recheckMatch() {
        checkMatchCompleted();
    }

    /**
     * Sends the device key and match id to the server's Check-match-completed action, and
     * CheckMatchCompletedCallback handles the reply asynchronously. If adding a field throws, the
     * request still goes out with whatever was added; a null matchId leaves MATCH_ID out, since
     * JSONObject.put removes a key given null.
     */
    void checkMatchCompleted() {
        JSONObject reqObject = new JSONObject();
        try {
            reqObject.put("DEVICE_KEY", AppHelper.getDeviceKey(getApplicationContext()));
            reqObject.put("MATCH_ID", matchId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        AppHelper.callApi("MatchLiveStream", "Check-match-completed", reqObject.toString(), requestTag, getApplicationContext(), new CheckMatchCompletedCallback(this));

    }

    /**
     * Joins the server room for this match, e.g. match id 42 joins "match_id_42", then listens for
     * cameraman changes. The listener runs on the socket's event thread, so it hands the recheck
     * to the UI thread; keeping the listener in a field lets onDestroy remove exactly this
     * subscription.
     */
    void joinMatchChannel() {
        socket.emit("join", "match_id_" + matchId);
        cameramanListener = args -> {
            try {
                runOnUiThread(new CameramanChangedRunnable(this));
            } catch (Exception e) {
                Log.e("error baseact2", e.getMessage());
            }
        };
        socket.on("cameraman_changed", cameramanListener);
    }

    /**
     * Needs streamConfig and broadcaster from onCreate. The stream name is set just before
     * validation so a streamId taken from the intent is used, and a validation error is shown as a
     * toast with nothing started. When already broadcasting it stops and swaps back to the record
     * icon and hides the live indicator; otherwise it notifies the app, starts the session with
     * this activity as status listener, shows the stop icon and the live indicator.
     */
    void toggleBroadcast() {

        // Ensure the minimum set of configuration settings have been specified necessary to
        // initiate a broadcast streaming session
        if (!permissionsGranted)
            return;
        streamConfig.setStreamName(streamId);
        media.streaming.sdk.core.api.errors.ErrorReporter configValidationError = streamConfig.validateForBroadcast();
        if (configValidationError != null) {
            Toast.makeText(this, configValidationError.getMessage(), Toast.LENGTH_LONG).show();
            return;
        }
        // Start/stop the broadcast
        if (broadcaster.getStatus().isBroadcasting()) {
            broadcaster.stop(this);
            TransitionManager.beginDelayedTransition(transitionsContainer, new com.transitionseverywhere.Crossfade());
            broadcastButton.setImageDrawable(getDrawable(R.drawable.record_icon));
            TransitionManager.beginDelayedTransition(transitionsContainer);
            playingLiveButton.setVisibility(View.GONE);

        } else {
            MyApp.getInstance().sendRecordingStarted(streamId);
            broadcaster.start(streamConfig, this);
            TransitionManager.beginDelayedTransition(transitionsContainer, new com.transitionseverywhere.AutoTransition());
            broadcastButton.setImageDrawable(getDrawable(R.drawable.stop_icon));
            TransitionManager.beginDelayedTransition(transitionsContainer);
            playingLiveButton.setVisibility(View.VISIBLE);

        }
    }

    @Override
    public void onLicenseUpdated(LicenseState twoStepInfoBundle) {
        StringBuffer statusMessage = new StringBuffer("Broadcast status: ");
        switch (twoStepInfoBundle.getStatus()) {
            case 1:
                statusMessage.append("Broadcast initialization");
                sendStreamingStatus("STARTED");
                break;
            case 2:
                statusMessage.append("Ready to begin streaming");
                break;
            case 3:
                broadcastStartTime = SystemClock.uptimeMillis();
                handler.postDelayed(timerRunnable, 0);
                break;
            case 4:
                statusMessage.append("Broadcast shutting down");
                sendStreamingStatus("COMPLETED");
                finish();
                break;
            case 0:
                // Folding the finished session in before removing the timer keeps the clock
                // continuous: after 40 s, a stop and a restart, the display resumes from 00:40
                // instead of 00:00.
                accumulatedMillis += currentSessionMillis;
                handler.removeCallbacks(timerRunnable);
                statusMessage.append("The broadcast is stopped");
                break;
            default:
                return;
        }
        new Handler(Looper.getMainLooper()).post(new BroadcastStatusNoopRunnable(this));
    }

    @Override
    public void onLicenseReleased(LicenseState twoStepInfoBundle) {
        new Handler(Looper.getMainLooper()).post(new StreamingErrorToastRunnable(this, twoStepInfoBundle));
    }

    /**
     * Does nothing before the camera view exists. Focus mode 3 is applied only when the new camera
     * reports capability 3, and the torch button becomes usable again only for a camera reporting
     * capability 1.
     */
    public void switchCamera() {
        if (cameraView == null) {
            return;
        }
        // The torch is assumed off and its button disabled until the new device passes hasCapability(1).
        torchOn = false;
        btnTorch.setEnabled(false);
        com.wowza.gocoder.sdk.api.devices.WOWZCamera newDevice = cameraView.switchCamera();
        if (newDevice != null) {
            if (newDevice.hasCapability(3)) {
                newDevice.setFocusMode(3);
            }
            // Set the torch enable button state
            if (newDevice.hasCapability(1)) {
                newDevice.isTorchOn();
                btnTorch.setEnabled(true);
            }
        }
    }

    /**
     * Flips the torch from the stored flag rather than from the camera, so torchOn has to match
     * the real torch; switchCamera resets it to false when the camera changes.
     */
    public void flashLightSwitch(View view) {
        if (cameraView == null)
            return;
        cameraView.getCamera().setTorchOn(!torchOn);
        torchOn = !torchOn;
    }

    //Handler to show the match playing time
    private Runnable timerRunnable = new TimerUpdateRunnable(this);


    /**
     * Reports a status string for streamId to the server's update-live-streaming action;
     * onLicenseUpdated sends STARTED and COMPLETED, and UpdateLiveStatusCallback ignores the
     * reply.
     */
    public void sendStreamingStatus(String status) {
        JSONObject reqObject = new JSONObject();
        try {
            reqObject.put("DEVICE_KEY", AppHelper.getDeviceKey(getApplicationContext()));
            reqObject.put("STREAM_ID", streamId);
            reqObject.put("STREAMING_STATUS", status);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        AppHelper.callApi("MatchLiveStream", "update-live-streaming", reqObject.toString(), requestTag, getApplicationContext(), new UpdateLiveStatusCallback(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_live);
        ButterKnife.bind(this);
        getSupportActionBar().hide();
        Intent intent = getIntent();
        if (intent.hasExtra("streamingId")) {
            streamId = intent.getStringExtra("streamingId");
            matchId = intent.getStringExtra("matchId");
        }

        // Initialize the GoCoderSDK
        goCoder = app.sdk.core.GoCoderSdk.create(getApplicationContext(), licenseKey);

        // Keeps the display on for the whole time the screen is visible, so a long broadcast is
        // not cut off by screen timeout.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        if ((goCoder == null)) {
            // Alert the user that there is a problem with the configuration
            app.sdk.core.GoCoderSdk.getErrorReporter();
            Toast.makeText(this, "Error opening the Camera try after sometime.", Toast.LENGTH_LONG).show();
            finish();
        }

        // Initialize the U/I controls
        cameraView = (WOWZCameraView) findViewById(R.id.camera_preview);
        configureCameraView();
        videoDevice = new com.wowza.gocoder.sdk.api.devices.WOWZAudioDevice();
        // Initialize the GoCoderSDK's streaming/broadcasting delegate
        broadcaster = new BroadcastSession();
        // Create a configuration instance for the streaming broadcaster
        configureBroadcast();
        MyApp app = MyApp.getInstance();
        socket = app.getSocket();

        // Joins the match room on a connected socket, or after connectSocket on the refreshed
        // socket, whose emits are buffered until it connects.
        if (socket != null && socket.connected()) {
            joinMatchChannel();

        } else {
            app.connectSocket();
            socket = app.getSocket();
            if (socket != null) {
                joinMatchChannel();

            }
        }
        AppHelper.trackScreen(getApplication(), "Video Live");
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Cleanup GoCoder SDK resources
        if (cameraView != null && cameraView.isPreviewing())
            cameraView.stopPreview();
        if (broadcaster != null && broadcaster.getStatus().isBroadcasting()) {
            broadcaster.stop();
        }


    }

    @Override
    protected void onDestroy() {
        if (socket != null && cameramanListener != null) {
            socket.off("cameraman_changed", cameramanListener);
        }
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Check the camera and microphone permissions, activate them if they are available
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            permissionsGranted = hasPermissions(this, permissions);
            if (!permissionsGranted)
                android.support.v4.app.ActivityCompat.requestPermissions(this, permissions, PERMISSIONS_REQUEST_CODE);
        } else {
            permissionsGranted = true;
        }
        // Initialize the SDK-hosted camera preview
        if (permissionsGranted && cameraView != null) {
            if (cameraView.isPreviewPaused())
                cameraView.continuePreview();
            else cameraView.startPreview();
        }

        if ((goCoder != null) && ((cameraView != null))) {
            // Create the orientation listener
            if (orientationListener == null) {
                orientationListener = new GestureDetectorCompat(this,
                        new CameraViewListener(VideoLiveActivity.this, cameraView));
            }

            // Apply camera mode 3 when the active camera supports it
            com.wowza.gocoder.sdk.api.devices.WOWZCamera activeCamera = cameraView.getCamera();
            if (activeCamera != null) {
                if (activeCamera.hasCapability(3))
                    activeCamera.setFocusMode(3);
            }
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);

        Window w = getWindow();

        View view = w.getDecorView().findViewById(android.R.id.content);
        if (view != null) {
            view.setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        }
    }

}
