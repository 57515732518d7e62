/*
 * Lets the user edit a team's name, address and image, and hands the edited values back to the
 * caller. onCreate fills the screen from the launching intent's extras. Name and address edits are
 * sent with AppHelper.callApi, using the device key and team id; EditNameCallback and
 * EditAddressCallback handle the replies. Image changes come back through onActivityResult and are
 * uploaded as a multipart request. The shared loadingDialog is shown before each network call.
 * Back navigation returns name, address and image URL with result code 2.
 */
package com.brinerio.gsem.team;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.LocalBroadcastManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.brinerio.dya.R;
import com.brinerio.gsem.BaseActivity;
import com.brinerio.gsem.LiveStreamBottomSheet;
import com.brinerio.gsem.NetworkChangeReceiver;
import com.brinerio.gsem.PlaceSelectActivity;
import com.brinerio.gsem.helpers.AppHelper;
import com.brinerio.gsem.helpers.RequestManager;
import com.brinerio.gsem.utils.ImageRequestManager;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

public class EditTeamActivity extends BaseActivity implements LiveStreamBottomSheet.Listener {
    /**
     * Current team values, seeded from intent extras in onCreate and returned in onBackPressed.
     * teamImageUrl must be non-null, because refreshTeamImage, selectImage and the image click
     * call isEmpty on it.
     */
    String teamName, teamImageUrl, teamAddress;
    String draftSubtitle, draftText;
    String defaultText = "";
    Context appContext;
    LiveStreamBottomSheet bottomSheet;
    /**
     * Sent with every edit request; Bundle.getInt leaves it 0 when the extra is missing.
     */
    int teamId;
    /**
     * Last picked or captured image after resizing; the camera branch uploads this value again
     * when the result carries no extras.
     */
    public Bitmap selectedBitmap;
    /**
     * Registered in onCreate and unregistered in onDestroy, so the two calls must stay paired.
     */
    NetworkChangeReceiver connectivityReceiver = new NetworkChangeReceiver();
    /**
     * Matched in onActivityResult; the place picker uses the literal code 104 instead of a field.
     */
    private int galleryRequestCode = 1;
    private int cameraRequestCode = 2;
    /**
     * Attached to every callApi request so onPause can cancel pending ones through RequestManager
     * when the activity finishes.
     */
    private String requestTag = "teamEdit";
    /**
     * Created in onCreate; each request shows it, and the response handlers dismiss it.
     */
    ProgressDialog loadingDialog;
    /**
     * Listens for the local "START_CAMERA" broadcast only between onResume and onPause.
     */
    private BroadcastReceiver localReceiver = new CameraBroadcastReceiver(this);
    /**
     * Assigned by EditTeamActivity_ViewBinding, so these are null until ButterKnife.bind runs.
     */
    CircleImageView showTeamImage;
    CircleImageView buttonSelectImage;
    TextView showTeamName;
    TextView showTeamAddress;
    ImageView editTeamName;
    ImageView editTeamAddress;
    LinearLayout teamAddressLayout;
    LinearLayout teamNameLayout;
    /**
     * Posts the JPEG bytes to AppHelper.baseUrl with request method 1 (POST). The success lambda
     * parses the JSON body, stores the returned IMAGE_URL and reloads the image. Transport
     * failures go to ImageUploadErrorListener instead.
     */
    private void uploadTeamImage(final byte[] imageByte){
        loadingDialog.show();
        String url = AppHelper.baseUrl;
        // 1 is the POST request method
        ImageUploadRequest multipartRequest = new ImageUploadRequest(
                EditTeamActivity.this, 1,
                url,
                res -> {
                    // Decodes the raw bytes with the platform default charset.
                    String resultResponse = new String(res.data);
                    try {
                        // Dismissed before parsing so the dialog closes even when the JSON below
                        // throws.
                        loadingDialog.dismiss();
                        JSONObject response = new JSONObject(resultResponse);
                        int status = response.getInt("XSCStatus");
                        JSONObject resultData = response.getJSONObject("XSCData");
                        // The thrown message is caught just below, so the user sees the generic
                        // toast, not the server's XSCMessage.
                        if(status != AppHelper.STATUS_OK){
                            throw new Exception(response.getString("XSCMessage"));
                        }
                        teamImageUrl = resultData.getString("IMAGE_URL");
                        refreshTeamImage();
                        showToast("Team image update successfully.");
                    } catch (Exception e) {
                        showToast("Oops!! Something went wrong.");
                    }
                },
                new ImageUploadErrorListener(this), imageByte);
        // Volley policy: 60 s timeout, zero retries, backoff multiplier 1, so a slow upload fails
        // once instead of being re-sent.
        multipartRequest.setRetryPolicy(new com.android.volley.DefaultRetryPolicy(60000, 0, 1.0F));
        ImageRequestManager.getInstance(getBaseContext()).addToRequestQueue(multipartRequest);
    }

    /**
     * Routes the toolbar up arrow through onBackPressed, so the result intent is set there too;
     * returning true marks the navigation as handled.
     */
    @Override
    public boolean onSupportNavigateUp() {
        this.onBackPressed();
        return true;
    }

    /**
     * Returns true when the camera may be used right now. From Android M on, a missing CAMERA
     * grant triggers a request for CAMERA plus WRITE_EXTERNAL_STORAGE (request code 0) and returns
     * false. The caller then stops, so the user must tap again after granting. Only the CAMERA
     * grant is checked.
     */
    public boolean requestCameraPermission() {
        boolean success = true;
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(this, android.Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                success = false;
                String[] permissions = new String[]{android.Manifest.permission.CAMERA,
                        android.Manifest.permission.WRITE_EXTERNAL_STORAGE};
                android.support.v4.app.ActivityCompat.requestPermissions(EditTeamActivity.this, permissions, 0
                );
            }
        }
        return success;
    }
    /**
     * Sets the placeholder first so an empty URL or a slow load still shows the default icon; a
     * non-empty URL is then loaded over it with the same placeholder.
     */
    public void refreshTeamImage() {
        showTeamImage.setImageDrawable(this.getResources().getDrawable(R.drawable.no_team_image_icon_blue));
        if (!teamImageUrl.isEmpty()) {
            AppHelper.loadImageWithPlaceholder(this, showTeamImage, teamImageUrl, R.drawable.no_team_image_icon_blue);
        }
    }
    /**
     * Posts the device key and team id to Team/remove-team-image, and RemoveImageCallback handles
     * the reply. If building the JSON fails, the body stays the empty string.
     */
    public void removeTeamImage(){
        loadingDialog.show();
        String response = "";
        String url = "Team";
        String route = "remove-team-image";
        JSONObject details = new JSONObject();
        try {
            String deviceKey = AppHelper.getDeviceKey(appContext);
            details.put("DEVICE_KEY", deviceKey);
            details.put("TEAM_ID", teamId);
            response = details.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        AppHelper.callApi(url, route, response, requestTag, appContext, new RemoveImageCallback(this));

    }
    /**
     * Scales the bitmap so its longer side equals maxSize and keeps the aspect ratio. Example:
     * 4000x3000 with 500 gives ratio 1.333, width 500, height (int)(500/1.333)=375. A 3000x4000
     * image takes the else branch: height 500, width (int)(500*0.75)=375. Square images also take
     * the else branch, and images smaller than maxSize are scaled up.
     */
    public Bitmap resizeBitmap(Bitmap bitmap, int maxSize) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();

        float aspectRatio = (float) width / (float) height;
        if (aspectRatio > 1) {
            width = maxSize;
            height = (int) (width / aspectRatio);
        } else {
            height = maxSize;
            width = (int) (height * aspectRatio);
        }

        Bitmap resizedBitmap = Bitmap.createScaledBitmap(bitmap, width, height, true);
        return resizedBitmap;
    }

    /**
     * toggleSoftInput flips the keyboard state, so calling this while the keyboard is showing
     * hides it.
     */
    public void showKeyboard() {
        ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE))
                .toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
    }
    /**
     * Builds the JSON body by string concatenation. The address is escaped with JSONObject.quote,
     * while the id and coordinates go in as quoted strings; teamId 7 with lat 12.5 gives
     * "TEAM_ID":"7","TEAM_LATITUDE":"12.5". EditAddressCallback receives the address text for use
     * when the reply arrives.
     */
    protected void updateTeamAddress(final String data, double lat, double lng) {
        loadingDialog.show();
        final String deviceKey = AppHelper.getDeviceKey(getApplicationContext());
        String query = "{\"DEVICE_KEY\":\"" + deviceKey + "\",\"TEAM_ID\":\"" + teamId + "\",\"TEAM_ADDRESS\":" + JSONObject.quote(data)
                + ",\"TEAM_LATITUDE\":\"" + lat  + "\",\"TEAM_LONGITUDE\":\"" + lng + "\"";
        query += "}";
        AppHelper.callApi("Team", "edit-team-address", query, requestTag, getApplicationContext(), new EditAddressCallback(this, data));

    }
    /**
     * Skips showing the sheet while the activity is finishing. It dismisses any previous sheet so
     * only one is visible, then passes title before info to newInstance. Exceptions from the
     * fragment transaction are printed, not rethrown.
     */
    void showBottomSheet(String info, String title) {
        try {
            if (!isFinishing()) {
                if (bottomSheet != null) {
                    bottomSheet.dismiss();
                }
                bottomSheet = LiveStreamBottomSheet.newInstance(title, info);
                bottomSheet.show(getSupportFragmentManager(), bottomSheet.getTag());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Escapes the name with JSONObject.quote and sends the id as a quoted string. The new name
     * goes to EditNameCallback, which handles the reply.
     */
    protected void updateTeamName(final String name) {
        loadingDialog.show();
        final String deviceKey = AppHelper.getDeviceKey(getApplicationContext());
        String query = "{\"DEVICE_KEY\":\"" + deviceKey + "\",\"TEAM_ID\":\"" + teamId + "\",\"TEAM_NAME\":" + JSONObject.quote(name);
        query += "}";
        AppHelper.callApi("Team", "edit-team-name", query, requestTag, getApplicationContext(), new EditNameCallback(this, name));

    }

    /**
     * Uses appContext, which onCreate sets; calling this before that would fail.
     */
    void showToast(String text) {
        Toast.makeText(appContext, text, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled pickers are ignored, and only RESULT_OK results are handled.
        if (resultCode == Activity.RESULT_OK) {
            if(requestCode == 104){
                // The place picker returns LAT, LNG and DATA extras; a missing coordinate is read
                // as 0.0.
                Bundle extras = data.getExtras();
                if(extras != null) {
                    double lat = extras.getDouble("LAT");
                    double lng = extras.getDouble("LNG");
                    String address = extras.getString("DATA");
                    updateTeamAddress(address, lat, lng);
                }
            } else if (requestCode == galleryRequestCode) {
                Uri selectedImageUri = data.getData();
                try {
                    // Decodes the chosen image at full size, resizes its longer side to 500,
                    // compresses it as JPEG at quality 100 and uploads it.
                    selectedBitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), selectedImageUri);
                    selectedBitmap = resizeBitmap(selectedBitmap, 500);
                } catch (IOException e) {
                    e.printStackTrace();
                    showToast("Something went wrong. Try after sometime.");
                    return;
                }
                ByteArrayOutputStream stream = new ByteArrayOutputStream();
                selectedBitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);
                byte[] byteArray = stream.toByteArray();
                uploadTeamImage(byteArray);
            } else if (requestCode == cameraRequestCode) {
                Bitmap photo;
                try {
                    Bundle extras = data.getExtras();
                    if (extras != null) {
                        // ACTION_IMAGE_CAPTURE without an output URI returns a small bitmap in the
                        // "data" extra.
                        photo = (Bitmap) extras.get("data");
                        selectedBitmap = photo;
                        selectedBitmap = resizeBitmap(selectedBitmap, 500);
                    }
                    ByteArrayOutputStream stream = new ByteArrayOutputStream();
                    selectedBitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);
                    byte[] byteArray = stream.toByteArray();
                    uploadTeamImage(byteArray);
                } catch (Exception e){
                    showToast("Something went wrong. Try after sometime.");
                }
            }
        }
    }
    /**
     * Returns the possibly edited values with result code 2, not RESULT_OK, so callers must check
     * for 2.
     */
    public void onBackPressed(){
        Intent returnIntent = new Intent();
        returnIntent.putExtra("TEAM_NAME", teamName);
        returnIntent.putExtra("TEAM_ADDRESS", teamAddress);
        returnIntent.putExtra("TEAM_IMAGE", teamImageUrl);
        setResult(2, returnIntent);
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_team);
        // Must run before any view access, because it assigns the view fields and attaches their
        // click listeners.
        ButterKnife.bind(this);
        appContext = getApplicationContext();
        try {

            // Creates the dialog without leaving it visible, so later show and dismiss calls and
            // the isShowing check in onDestroy have a non-null object.
            loadingDialog = ProgressDialog.show(this, "", "Loading...", true);
            loadingDialog.dismiss();
            registerReceiver(connectivityReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));


            if(getSupportActionBar() != null) {
                getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            }

            Intent intent = getIntent();
            Bundle bundle = intent.getExtras();
            // Without extras the text fields stay null; refreshTeamImage then throws, and the
            // outer catch shows a toast.
            if (bundle != null) {
                teamId = bundle.getInt("TEAM_ID");
                teamName = bundle.getString("TEAM_NAME");
                teamImageUrl = bundle.getString("TEAM_IMAGE");
                teamAddress = bundle.getString("TEAM_ADDRESS");
            }

            showTeamName.setText(teamName);
            showTeamAddress.setText(teamAddress);
            refreshTeamImage();
            // Opens the place picker with code 104, and onActivityResult turns its reply into
            // updateTeamAddress.
            teamAddressLayout.setOnClickListener(v -> {
                try {
                    Intent placeIntent = new Intent(EditTeamActivity.this, PlaceSelectActivity.class);
                    startActivityForResult(placeIntent, 104);
                } catch (Exception exception) {
                    exception.printStackTrace();
                }
            });

            // Opens the image viewer only when a team image URL exists.
            showTeamImage.setOnClickListener(v -> {
                if (!teamImageUrl.isEmpty()) {
                    AppHelper.openImageViewer(this, teamImageUrl, showTeamImage, "", "", "team");
                }
            });

        } catch (Exception e){
            // If any setup step fails, the toast is shown and the listeners after that step stay
            // unset.
            showToast("Something went wrong. try after sometime.");
        }
        AppHelper.trackScreen(getApplication(), "Edit Team");
    }

    @Override
    protected void onDestroy() {
        // Dismisses the dialog if it is still up so its window is not leaked past the activity.
        if(loadingDialog.isShowing()){
            loadingDialog.dismiss();
        }
        unregisterReceiver(connectivityReceiver);
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Paired with onResume, so camera broadcasts are received only while the screen is in
        // front.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(localReceiver);
        // Tagged requests are cancelled only when the activity is really finishing, not on every
        // pause.
        if (isFinishing()) {
            RequestManager.getInstance(getApplicationContext()).getRequestQueue().cancelAll(requestTag);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        LocalBroadcastManager.getInstance(this).registerReceiver(localReceiver, new IntentFilter("START_CAMERA"));
    }


    /**
     * Requires the camera permission even when the user goes on to pick from the gallery. Offers
     * "Remove Image" only when a URL exists. The tapped label picks the action: Camera and Gallery
     * launch their intents with matching request codes, and Remove Image asks for confirmation
     * through RemoveImageConfirmListener.
     */
    public void selectImage() {
        if(!requestCameraPermission())
            return;

        String[] options = {"Camera", "Gallery"};
        if (!teamImageUrl.isEmpty()) {
            options = new String[]{"Camera", "Gallery", "Remove Image"};
        }

        // A final copy is needed because options is reassigned above and a lambda may capture only
        // effectively final locals.
        final String[] resultOptions = options;
        android.support.v7.app.AlertDialog.Builder builder = new android.support.v7.app.AlertDialog.Builder(EditTeamActivity.this);
        builder.setTitle("Add Team image");
        builder.setItems(options, (dialogInterface, pos) -> {
            Intent intent;
            // Both launching branches overwrite the placeholder 1000 before startActivityForResult
            // runs.
            int code = 1000;
            switch (resultOptions[pos]) {
                default:
                    return;
                case "Camera":
                    intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    code = cameraRequestCode;
                    break;
                case "Gallery":
                    intent = new Intent(Intent.ACTION_PICK, android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                    intent.setType("image/*");
                    code = galleryRequestCode;
                    break;
                case "Remove Image":
                    new AlertDialog.Builder(EditTeamActivity.this)
                            .setTitle("Remove Image")
                            .setMessage("Are you sure?")
                            .setPositiveButton(android.R.string.yes, new RemoveImageConfirmListener(this))
                            .setNegativeButton(android.R.string.no, null).show();
                    return;
            }
            startActivityForResult(intent, code);
        });
        builder.show();
    }

    /**
     * Shows the name editor filled with the trimmed current name. The Update button starts
     * disabled, and NameTextWatcher updates it and the remaining-character counter as the text
     * changes.
     */
    protected void showEditNameDialog() {
        LayoutInflater li = LayoutInflater.from(this);
        View promptsView = li.inflate(R.layout.edit_team_name, null);
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
        alertDialogBuilder.setView(promptsView);
        final EditText editTextInputName = promptsView.findViewById(R.id.newTeamName);
        final TextView textViewNameCount = promptsView.findViewById(R.id.newTeamNameTextCount);
        editTextInputName.setText(teamName.trim());

        Boolean isZeroCount = false;
        textViewNameCount.setVisibility(View.VISIBLE);
        // Remaining characters out of 25; for example, "Lions" leaves 20, and names over 25 give
        // negative values.
        int valueCount = (25 - editTextInputName.getText().toString().trim().length());
        // The counter is shown for any count except exactly 0, where it is hidden.
        if (valueCount != 0) {
            textViewNameCount.setText(String.valueOf(valueCount));
            textViewNameCount.setVisibility(View.VISIBLE);
        } else if (valueCount == 0 || valueCount == 25) {
            textViewNameCount.setVisibility(View.GONE);
        }
        showKeyboard();
        alertDialogBuilder
                .setCancelable(false)
                .setPositiveButton("Update", (dialog, id) -> {
                    // Sends nothing when the current name is empty or the trimmed new name is
                    // unchanged; an emptied field shows a toast instead.
                    if(!teamName.isEmpty() && !teamName.equals(editTextInputName.getText().toString().trim())){
                        if(!editTextInputName.getText().toString().trim().equals("")){
                            updateTeamName(editTextInputName.getText().toString().trim());
                        }else{
                            Toast.makeText(getApplicationContext(), "Enter the Team Name", Toast.LENGTH_SHORT).show();
                        }
                    }
                })
                .setNegativeButton("Cancel",
                        (dialog,id) -> {
                            dialog.cancel();
                            // Toggles the keyboard again after cancelling, which hides it if it
                            // was showing.
                            showKeyboard();
                        });
        AlertDialog alertDialog = alertDialogBuilder.create();
        alertDialog.show();
        // AlertDialog creates its buttons only in show(), so the button is fetched afterwards.
        final Button btn = alertDialog.getButton(DialogInterface.BUTTON_POSITIVE);
        btn.setEnabled(false);
        editTextInputName.addTextChangedListener(new NameTextWatcher(this, btn, textViewNameCount));
    }
}
