/*
 * Captures a profile photo with a CameraView and sends a profile update to AppHelper.baseUrl
 * through ImageRequestManager's queue. The camera follows the fragment lifecycle: it is started in
 * onStart once CAMERA permission is held, stopped in onStop and destroyed in onDestroy. The
 * ButterKnife binding fills the view fields and click handlers during onCreateView. A submit shows
 * the shared progress dialog and either callback dismisses it. On success the returned picture URL
 * is stored in preferences and the server's STEP_NAME goes to the host's ImageSubmitListener.
 */
package com.brinerio.gsem.profile;

import android.support.v4.app.Fragment;

import android.Manifest;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.android.volley.NetworkResponse;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;

import com.otaliastudios.cameraview.CameraView;
import com.brinerio.dya.R;
import com.brinerio.gsem.helpers.AppHelper;
import com.brinerio.gsem.utils.ImageRequestManager;

import de.hdodenhof.circleimageview.CircleImageView;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Profile setup step that captures a selfie with CameraView and posts it to
 * AppHelper.baseUrl. The host activity must implement ImageSubmitListener to receive the
 * next step name.
 */
public class BasicInfoImageFragment extends Fragment {

    /**
     * Created once in onCreate and reused: submitImage shows it, and both the success and error
     * callbacks dismiss it.
     */
    private ProgressDialog progressDialog;
    Bitmap capturedBitmap;
    ImageSubmitListener listener;

    // Views bound by BasicInfoImageFragment_ViewBinding
    CameraView cameraView;

    CircleImageView profileImageView;

    LinearLayout captureImageLayout;

    LinearLayout imageContainer;

    /**
     * Stores the date of birth in the fragment arguments under "selectedDob", which the framework
     * keeps when it re-creates the fragment.
     */
    public static BasicInfoImageFragment newInstance(String selectedDob) {
        BasicInfoImageFragment fragment = new BasicInfoImageFragment();
        Bundle args = new Bundle();
        args.putString("selectedDob", selectedDob);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onStart() {
        super.onStart();

        // check for permissions
        if (android.support.v4.content.ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            // Without CAMERA permission only the request is made here; the camera is not started
            // in this call.
            android.support.v4.app.ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.CAMERA}, AppHelper.PICK_IMAGE_REQUEST);
        }
        else{
            startCamera();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Stop Camera
        cameraView.stop();
    }

    void startCamera() {
        cameraView.start();
    }

    public Bitmap rotateAndMirror(Bitmap src) {
        Matrix matrix = new Matrix();
        // preScale is concatenated before the rotation, so points are mirrored first and then
        // rotated; e.g. a 640x480 front-camera frame is flipped left to right, then turned 90
        // degrees into 480x640.
        matrix.postRotate(getRotationDegrees(src)); //rotate
        if (cameraView.getFacing() == com.otaliastudios.cameraview.Facing.FRONT) {
            //mirror image if using front camera
            matrix.preScale(-1.0f, 1.0f);
        } else {
            matrix.preScale(1.0f, 1.0f);
        }
        Bitmap rotatedAndMirrored = Bitmap.createBitmap(src, 0, 0, src.getWidth(), src.getHeight(), matrix, true);

        return rotatedAndMirrored;

    }

    public Bitmap scaleBitmap(Bitmap bitmap, int wantedWidth) {

        // Fits the bitmap inside a wantedWidth square and keeps its aspect ratio: 2000x1000 with
        // 1000 gives ratio 2 and 1000x500, 1000x2000 gives ratio 0.5 and 500x1000, and a square
        // image stays 1000x1000 through the else branch.
        float ratio = (float) bitmap.getWidth() / (float) bitmap.getHeight();
        int width = wantedWidth, height = wantedWidth;
        if (ratio > 1) {
            // Height got reduced
            height = (int) (height / ratio);
        } else {
            // Width got reduced
            width = (int) (width * ratio);
        }

        Bitmap output = Bitmap.createScaledBitmap(bitmap, width, height, true);
        return output;
    }

    /**
     * Any landscape bitmap gets a 90-degree turn; portrait and square bitmaps get 0.
     */
    private static int getRotationDegrees(Bitmap bitmap) {
        int width = bitmap.getWidth(), height = bitmap.getHeight();
        if (width > height) {
            return 90;
        }
        return 0;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.activity_basic_info_image, container, false);
        // Start binding views
        ButterKnife.bind(this, view);

        // Must follow ButterKnife.bind, which assigns cameraView; results of capturePicture reach
        // camera listeners such as this one.
        cameraView.addCameraListener(new ImageCaptureCallback(this));

        try{
            // If setting the front camera throws, the exception is dropped and the view keeps its
            // current facing.
            cameraView.setFacing(com.otaliastudios.cameraview.Facing.FRONT);
        }
        catch (Exception err){

        }

        AppHelper.trackScreen(getActivity(), "Basic Info Images");

        // Return
        return view;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        // Attachment fails with a RuntimeException unless the host implements ImageSubmitListener,
        // so listener is set once attach succeeds.
        if (!(activity instanceof ImageSubmitListener)) {
            throw new RuntimeException(activity.toString() + " must implement LiveScoreDialogInterface");
        }

        listener = (ImageSubmitListener) activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Setting Progressbar
        progressDialog = ProgressDialog.show(getActivity(), "", "Loading...", true);
        // show() both builds and displays the dialog; dismissing it at once keeps an instance
        // ready for submitImage to show later.
        progressDialog.dismiss();
    }

    public void clickProfileImage() {
        // Change visibility of camera and imageview
        captureImageLayout.setVisibility(View.VISIBLE);
        imageContainer.setVisibility(View.GONE);
    }

    public void clickSelfieImage() {
        // CameraView captures asynchronously; the picture is delivered to the camera listener
        // added in onCreateView.
        cameraView.capturePicture();
    }

    public void rotateCamera() {
        // Toggles facing: BACK becomes FRONT, and any other facing becomes BACK.
        cameraView.setFacing(cameraView.getFacing() == com.otaliastudios.cameraview.Facing.BACK ? com.otaliastudios.cameraview.Facing.FRONT : com.otaliastudios.cameraview.Facing.BACK);
    }

    void skipImage() {
        // Clears any captured bitmap, then sends the same request as a normal submit.
        capturedBitmap = null;

        submitImage();
    }

    public void submitImage() {
        progressDialog.show();

        String profileImagePostUrl = AppHelper.baseUrl;

        // The request gets this fragment, the value 1 (Volley's Request.Method.POST constant) and
        // the base URL; the two lambdas are its success and error listeners.
        ProfileUpdateRequest profileImageRequest = new ProfileUpdateRequest(this, 1, profileImagePostUrl,
                (com.android.volley.NetworkResponse response) -> {
                    // Decodes the body with the platform default charset before parsing it as
                    // JSON.
                    String resultResponse = new String(response.data);
                    try {
                        progressDialog.dismiss();
                        JSONObject jsonResponse = new JSONObject(resultResponse);

                        // Get status in respose
                        int status = jsonResponse.getInt("XSCStatus");

                        // Check for success status
                        if (status == AppHelper.STATUS_OK) {
                            // Get data object
                            JSONObject dataObject = jsonResponse.getJSONObject("XSCData");

                            // Retrieve shared preference object and save profile picture URL
                            SharedPreferences prefs = getActivity().getSharedPreferences(AppHelper.PREFS_NAME, Context.MODE_PRIVATE);
                            SharedPreferences.Editor editor = prefs.edit();
                            // If PROFILE_PIC_URL is missing, getString throws before apply, so
                            // nothing is saved and the catch shows the toast.
                            editor.putString("DP_URL", dataObject.getString("PROFILE_PIC_URL"));
                            // apply() updates the in-memory preferences at once and writes to disk
                            // in the background, so DP_URL is readable by the time the listener
                            // runs.
                            editor.apply();

                            // Notify the main actiivty to proceed to next screen
                            if (listener != null) {
                                // Runs after the URL is saved; a missing STEP_NAME still throws
                                // into the catch and leaves the saved URL in place.
                                listener.onStepNameReceived(dataObject.getString("STEP_NAME"));
                            }
                        } else {
                            Toast.makeText(getActivity(), "Oops!! Something went wrong.", Toast.LENGTH_LONG).show();
                        }
                    } catch (JSONException e) {
                        // A malformed reply is logged and a generic toast is shown. The dialog was
                        // already dismissed at the start of the try block.
                        e.printStackTrace();
                        Toast.makeText(getActivity(), "Oops!! Something went wrong.", Toast.LENGTH_LONG).show();
                    }

                }, (com.android.volley.VolleyError error) -> {
            progressDialog.dismiss();
            String message = "Unknown error";

            // With no response attached, the exact error class is compared with equals().
            // Subclasses of TimeoutError or NoConnectionError therefore fall through to "Unknown error".
            if (error.networkResponse == null) {
                if (error.getClass().equals(com.android.volley.TimeoutError.class)) {
                    message = "Request timeout";
                } else if (error.getClass().equals(com.android.volley.NoConnectionError.class)) {
                    message = "Failed to connect server";
                }
            } else {
                // With a response attached, the body must be JSON with a "message" key, even for a
                // 404; otherwise the catch sets message to the parse error text.
                String result = new String(error.networkResponse.data);
                try {
                    JSONObject response = new JSONObject(result);
                    String status = response.getString("message");

                    // e.g. a 401 whose body message is "Token expired" yields "Token expired
                    // Please login again"; codes other than 404, 401, 400 and 500 keep "Unknown
                    // error".
                    if (error.networkResponse.statusCode == 404) {
                        message = "Resource not found";
                    } else if (error.networkResponse.statusCode == 401) {
                        message = status + " Please login again";
                    } else if (error.networkResponse.statusCode == 400) {
                        message = status + " Check your inputs";
                    } else if (error.networkResponse.statusCode == 500) {
                        message = status + " Something is getting wrong";
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    message = e.getMessage();
                }
            }
            // The Volley error text is appended in every case; string concatenation turns a null
            // message into the word null.
            message += " " + error.getMessage();
            Toast.makeText(getActivity(),
                    message, Toast.LENGTH_LONG).show();
            error.printStackTrace();
        });

        // Making request retry policy
        com.android.volley.DefaultRetryPolicy retryPolicy = new com.android.volley.DefaultRetryPolicy(60000,
                0,
                1.0f);

        // Setting retry policy
        profileImageRequest.setRetryPolicy(retryPolicy);
        // Add to queue
        ImageRequestManager.getInstance(getActivity()).addToRequestQueue(profileImageRequest);
    }

    @Override
    public void onDestroy() {
        // Releases the camera; onStop has already stopped it by this point in the lifecycle.
        super.onDestroy();

        // Release Camera
        cameraView.destroy();
    }

    // Container Activity must implement this interface to receive news step name from server
    public interface ImageSubmitListener {
        /**
         * Called with the STEP_NAME from a successful reply, after DP_URL has been stored.
         */
        void onStepNameReceived(String stepName);
    }
}
