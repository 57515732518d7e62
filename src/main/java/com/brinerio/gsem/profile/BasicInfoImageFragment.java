package com.brinerio.gsem.profile;

import a.b.h.a.n;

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

import c.b.a.m;
import c.b.a.x;
import c.b.a.y;

import com.otaliastudios.cameraview.CameraView;
import com.brinerio.dya.R;
import com.brinerio.gsem.helpers.AppHelper;
import com.brinerio.gsem.utils.ImageRequestManager;

import de.hdodenhof.circleimageview.CircleImageView;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Profile setup step that captures a selfie with CameraView and posts it to
 * AppHelper.basicInfoImageUrl. The host activity must implement ImageSubmitListener to receive the
 * next step name.
 */
public class BasicInfoImageFragment extends n {

    private ProgressDialog progressDialog;
    Bitmap capturedBitmap;
    ImageSubmitListener listener;

    // Views bound by BasicInfoImageFragment_ViewBinding
    CameraView cameraView;

    CircleImageView profileImageView;

    LinearLayout captureImageLayout;

    LinearLayout imageContainer;

    public static BasicInfoImageFragment newInstance(String selectedDob) {
        BasicInfoImageFragment fragment = new BasicInfoImageFragment();
        Bundle args = new Bundle();
        args.putString("selectedDob", selectedDob);
        fragment.n(args);
        return fragment;
    }

    @Override
    public void Fa() {
        super.Fa();

        // check for permissions
        if (android.support.v4.content.a_2.a(O(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            a.b.h.a.b_2.a(O(), new String[]{Manifest.permission.CAMERA}, AppHelper.shareRequestCode);
        }
        else{
            startCamera();
        }
    }

    @Override
    public void Ga() {
        super.Ga();
        // Stop Camera
        cameraView.h();
    }

    void startCamera() {
        cameraView.g();
    }

    /**
     * Builds a new bitmap and leaves src unchanged. The front-camera image is flipped
     * left-to-right, and the landscape-to-portrait turn comes from getRotationDegrees.
     */
    public Bitmap rotateAndMirror(Bitmap src) {
        Matrix matrix = new Matrix();
        matrix.postRotate(getRotationDegrees(src)); //rotate
        if (cameraView.getFacing() == com.otaliastudios.cameraview.da.FRONT) {
            //mirror image if using front camera
            matrix.preScale(-1.0f, 1.0f);
        } else {
            matrix.preScale(1.0f, 1.0f);
        }
        Bitmap rotatedAndMirrored = Bitmap.createBitmap(src, 0, 0, src.getWidth(), src.getHeight(), matrix, true);

        return rotatedAndMirrored;

    }

    /**
     * Fits the longer side to wantedWidth and keeps the aspect ratio. For example, 1000x500 at 800
     * gives ratio 2, so the result is 800x400. 500x1000 gives ratio 0.5, so it is 400x800. A
     * square takes the else branch and becomes 800x800.
     */
    public Bitmap scaleBitmap(Bitmap bitmap, int wantedWidth) {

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
     * Any landscape bitmap is turned 90 degrees. Square and portrait bitmaps get 0.
     */
    private static int getRotationDegrees(Bitmap bitmap) {
        int width = bitmap.getWidth(), height = bitmap.getHeight();
        if (width > height) {
            return 90;
        }
        return 0;
    }

    @Override
    public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.activity_basic_info_image, container, false);
        // Start binding views
        ButterKnife.a(this, view);

        cameraView.a(new CameraPictureListener(this));

        // Any exception from setFacing is swallowed, so view creation still finishes and the
        // screen is still tracked.
        try{
            cameraView.setFacing(com.otaliastudios.cameraview.da.FRONT);
        }
        catch (Exception err){

        }

        AppHelper.trackScreenView(O(), "Basic Info Images");

        // Return
        return view;
    }

    @Override
    public void a(Activity activity) {
        super.a(activity);

        // Attaching to an activity that does not implement ImageSubmitListener throws, so listener
        // is set whenever attach completes.
        if (!(activity instanceof ImageSubmitListener)) {
            throw new RuntimeException(activity.toString() + " must implement LiveScoreDialogInterface");
        }

        listener = (ImageSubmitListener) activity;
    }

    @Override
    public void c(Bundle savedInstanceState) {
        super.c(savedInstanceState);

        // Setting Progressbar
        progressDialog = ProgressDialog.show(O(), "", "Loading...", true);
        progressDialog.dismiss();
    }

    public void clickProfileImage() {
        // Change visibility of camera and imageview
        captureImageLayout.setVisibility(View.VISIBLE);
        imageContainer.setVisibility(View.GONE);
    }

    public void clickSelfieImage() {
        cameraView.a();
    }

    public void rotateCamera() {
        cameraView.setFacing(cameraView.getFacing() == com.otaliastudios.cameraview.da.BACK ? com.otaliastudios.cameraview.da.FRONT : com.otaliastudios.cameraview.da.BACK);
    }

    /**
     * Skipping still goes through the same upload request. The server's STEP_NAME reply moves the
     * flow on exactly as it does after a real capture.
     */
    void skipImage() {
        capturedBitmap = null;

        submitImage();
    }

    public void submitImage() {
        // Both the success and the error callbacks dismiss this dialog. Any new exit path from
        // either callback must dismiss it too.
        progressDialog.show();

        String profileImagePostUrl = AppHelper.basicInfoImageUrl;

        ProfileImageRequest profileImageRequest = new ProfileImageRequest(this, 1, profileImagePostUrl,
                (m response) -> {
                    // The body bytes are decoded with the platform default charset.
                    String resultResponse = new String(response.b);
                    try {
                        progressDialog.dismiss();
                        JSONObject jsonResponse = new JSONObject(resultResponse);

                        // Get status in respose
                        int status = jsonResponse.getInt("XSCStatus");

                        // Check for success status
                        if (status == AppHelper.successStatus) {
                            // Get data object
                            JSONObject dataObject = jsonResponse.getJSONObject("XSCData");

                            // Retrieve shared preference object and save profile picture URL
                            SharedPreferences prefs = O().getSharedPreferences(AppHelper.PREFERENCES_NAME, Context.MODE_PRIVATE);
                            SharedPreferences.Editor editor = prefs.edit();
                            editor.putString("DP_URL", dataObject.getString("PROFILE_PIC_URL"));
                            editor.apply();

                            // Notify the main actiivty to proceed to next screen
                            if (listener != null) {
                                listener.onStepNameReceived(dataObject.getString("STEP_NAME"));
                            }
                        } else {
                            // Any status other than AppHelper.successStatus only shows a generic
                            // toast. The listener is not called, so the user stays on this screen.
                            Toast.makeText(O(), "Oops!! Something went wrong.", Toast.LENGTH_LONG).show();
                        }
                    } catch (JSONException e) {
                        // A malformed reply is only logged. The dialog was already dismissed at
                        // the start of the try block.
                        e.printStackTrace();
                    }

                }, (y error) -> {
            progressDialog.dismiss();
            String message = "Unknown error";

            // With no response attached, the exact error class is compared with equals().
            // Subclasses of x or c.b.a.n therefore fall through to "Unknown error".
            if (error.a == null) {
                if (error.getClass().equals(x.class)) {
                    message = "Request timeout";
                } else if (error.getClass().equals(c.b.a.n.class)) {
                    message = "Failed to connect server";
                }
            } else {
                // The error body must be JSON with a "message" field. Codes other than 404, 401,
                // 400 and 500 keep "Unknown error". A 404 ignores the server message. A non-JSON
                // body replaces the text with the parser's own message.
                String result = new String(error.a.b);
                try {
                    JSONObject response = new JSONObject(result);
                    String status = response.getString("message");

                    if (error.a.a == 404) {
                        message = "Resource not found";
                    } else if (error.a.a == 401) {
                        message = status + " Please login again";
                    } else if (error.a.a == 400) {
                        message = status + " Check your inputs";
                    } else if (error.a.a == 500) {
                        message = status + " Something is getting wrong";
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    message = e.getMessage();
                }
            }
            // The exception message is always appended, including after a JSON failure.
            message += " " + error.getMessage();
            Toast.makeText(O(),
                    message, Toast.LENGTH_LONG).show();
            error.printStackTrace();
        });

        // Making request retry policy
        c.b.a.f_2 retryPolicy = new c.b.a.f_2(60000,
                0,
                1.0f);

        // Setting retry policy
        profileImageRequest.a(retryPolicy);
        // Add to queue
        ImageRequestManager.getInstance(O()).addToRequestQueue(profileImageRequest);
    }

    @Override
    public void za() {
        super.za();

        // Release Camera
        cameraView.d();
    }

    // Container Activity must implement this interface to receive news step name from server
    public interface ImageSubmitListener {
        void onStepNameReceived(String stepName);
    }
}
