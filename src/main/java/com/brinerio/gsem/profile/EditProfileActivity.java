/*
 * Lets a player view and edit their profile. bindViews loads it from the Player controller, and
 * each field opens a dialog or picker whose result goes straight to the server through
 * AppHelper.callApi along with the device key. Taps on name, skills, gender and address go through
 * onClick, while the date row and the image button have their own lambdas. Picked or captured
 * photos come back in onActivityResult, where they are scaled, JPEG-encoded and posted by
 * uploadProfileImage. One shared ProgressDialog is shown before each request, every API call
 * carries requestTag so pending calls can be cancelled when the screen finishes, and onBackPressed
 * hands the edited values back to the caller.
 */
package com.brinerio.gsem.profile;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.location.Address;
import android.location.Geocoder;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.app.AlertDialog.Builder;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.NoConnectionError;
import com.android.volley.Request;
import com.android.volley.TimeoutError;

import com.google.android.gms.maps.model.LatLng;
import com.brinerio.dya.R;
import com.brinerio.gsem.BaseActivity;
import com.brinerio.gsem.LiveStreamBottomSheet;
import com.brinerio.gsem.NetworkChangeReceiver;
import com.brinerio.gsem.PlaceSelectActivity;
import com.brinerio.gsem.helpers.AppHelper;
import com.brinerio.gsem.helpers.JsonObjectRequest;
import com.brinerio.gsem.helpers.RequestManager;
import com.brinerio.gsem.utils.ImageRequestManager;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class EditProfileActivity extends BaseActivity implements View.OnClickListener, LiveStreamBottomSheet.Listener {

    /**
     * Last known address text. reverseGeocode keeps it when the lookup finds nothing, and a
     * place-picker result overwrites it before updatePlayerLocation runs.
     */
    String address;
    double latitude;
    double longitude;
    TextView dobText;
    LinearLayout editDobLayout;
    CircleImageView profileImageView;
    public Calendar dobCalendar;
    SharedPreferences preferences;
    String initialValue = "";
    TextView nameText;
    LinearLayout editSkillsLayout;
    TextView skillsText;
    TextView genderText;
    private TextView addressText;
    String selectedGender;
    private Bitmap selectedBitmap;
    LinearLayout editGenderLayout;
    /**
     * Request codes that onActivityResult matches: 1 for the gallery, 2 for the camera and 3 for
     * the place picker. PlaceSelectActivity uses the literal 104 instead.
     */
    private int pickImageRequest = 1;
    private int captureImageRequest = 2;
    String savedStatus;
    String savedDescription;
    /**
     * Skill labels as loaded from the server. loadProfile empties this list, and Cancel in the
     * skills dialog rebuilds the checkboxes from it.
     */
    List<String> serverSkills = new ArrayList<>();
    //Labels for the dialog elements
    final CharSequence[] skillLabels = {"Batsman", "Bowler", "Keeper"};
    final CharSequence[] genderLabels = {"Male", "Female", "Other"};
    //Used to pre-populate dialog and save selection
    boolean[] pendingSkillChecks = {false, false, false};
    /**
     * Indexes in both arrays line up with skillLabels: 0 is Batsman, 1 is Bowler and 2 is Keeper.
     * skillChecked is the array handed to the multi-choice dialog.
     */
    boolean[] skillChecked = {false, false, false};
    int selectedGenderIndex = 0;
    /**
     * Labels collected when OK is pressed in the skills dialog. updateSkills turns them into the
     * PLAYER_INFO flags.
     */
    ArrayList<CharSequence> selectedSkills = new ArrayList<>();
    Map<String, Integer> skillsPayload = new HashMap<>();
    LinearLayout editAddressLayout;
    int placePickerRequest = 3;
    ProgressDialog progressDialog;
    String profileImageUrl;
    /**
     * Passed as the tag of every callApi request here, so onPause can cancel them all with
     * cancelAll once the activity is finishing.
     */
    private String requestTag = "profileEdit";
    LiveStreamBottomSheet bottomSheet;
    NetworkChangeReceiver connectivityReceiver = new NetworkChangeReceiver();
    /**
     * Receives local START_CAMERA broadcasts only between onResume and onPause.
     */
    private BroadcastReceiver cameraReceiver = new LiveStreamReceiver(this);
    String currentImageUrl;
    /**
     * Cleared when either location result arrives in onActivityResult.
     */
    boolean locationPending;

    /**
     * Asks the device Geocoder for at most one address and shows its first line. If there is no
     * result, the previous address stays shown. An IOException falls back to the HTTP geocoding
     * query with attempt 1.
     */
    void reverseGeocode(double lat, double lang) {
        Geocoder geocoder = new Geocoder(getApplicationContext(), Locale.getDefault());

        try {
            List<Address> listAddresses = geocoder.getFromLocation(lat, lang, 1);
            if (null != listAddresses && listAddresses.size() > 0) {
                address = listAddresses.get(0).getAddressLine(0);
            }
            addressText.setText(address);
        } catch (IOException e) {
            reverseGeocodeOnline(lat, lang, 1);
        }
    }// end reverseGeocode

    private void reverseGeocodeOnline(double lat, double lang, int attempt) {
        String url = "http://maps.googleapis.com/maps/api/geocode/json?latlng=" + lat + "," + lang + "&sensor=false&language=US";

        try {
            JsonObjectRequest jsObjRequest = new JsonObjectRequest(0, url, null, response -> {
                // Parsing json object response
                // response will be a json object
                Log.v("Response", response.toString());
                try {
                    // Only the first match's formatted_address is used. A missing results array or
                    // key throws, which is just logged and leaves the shown address unchanged.
                    JSONArray results = (JSONArray) response.get("results");
                        if (results.length() > 0) {
                            JSONObject zero = results.getJSONObject(0);
                            String address = zero.getString("formatted_address");
                            addressText.setText(address);
                            this.address = address;
                            addressText.setText(address);
                        }

                } catch (Exception error) {
                    error.printStackTrace();
                }


            }, error -> Log.v("Response", error.toString()));
            // HIGH priority lets Volley take this request ahead of normal-priority requests
            // already waiting in the queue.
            jsObjRequest.setPriority(Request.Priority.HIGH);

            // Adding request to volley request queue
            RequestManager.getInstance(getApplicationContext()).addToRequestQueue(jsObjRequest);


        } catch (Exception error) {
        }

    }


    private void updatePlayerLocation(double lat, double lang, String address) {
        progressDialog.show();
        String requestType = "update-player-location";
        String controllerName = "Player";
        // JSONObject.quote escapes the address into a JSON string literal. String.valueOf turns a
        // null address into the text null, so ADDRESS is always a string. Latitude and longitude
        // are sent as quoted decimal text.
        String requestParams = "{\"DEVICE_KEY\":\"" + AppHelper.getDeviceKey(getApplicationContext()) + "\"" +
                ",\"LATITUDE\":\"" + lat + "\"" +
                ",\"LONGITUDE\":\"" + lang + "\"" +
                ",\"ADDRESS\":" + JSONObject.quote(String.valueOf(address)) +

                "}";

        // The coordinates and address are passed to LocationUpdateCallback together with the
        // request, and that callback handles the server's reply.
        AppHelper.callApi(controllerName, requestType, requestParams, requestTag, getApplicationContext(), new LocationUpdateCallback(this, lat, lang, address));

    }


    /**
     * Sends the encoded image to AppHelper.baseUrl through ProfileImageUploadRequest. Method code
     * 1 is Volley's POST, and the request goes on the image request queue.
     */
    private void uploadProfileImage(byte[] imageByteArray) {



        progressDialog.show();
        String requestUrl = AppHelper.baseUrl;

        Request<com.android.volley.NetworkResponse> uploadRequest = new ProfileImageUploadRequest(this, 1, requestUrl, response -> {
            progressDialog.dismiss();
            // The body is parsed as the app's envelope of XSCStatus, XSCData and XSCMessage. The
            // message is toasted whatever the status is.
            String error_response = new String(response.data);

            try {

                JSONObject jsonMessageObject = new JSONObject(error_response);

                int requestStatus = jsonMessageObject.getInt("XSCStatus");
                JSONObject userDataObject = jsonMessageObject.getJSONObject("XSCData");
                String message = jsonMessageObject.getString("XSCMessage");

                showToast(message);

                // On success the new URL is saved as DP_URL and broadcast locally under following
                // and updateEditedProfileImage. It is also kept in both currentImageUrl and
                // profileImageUrl.
                if (requestStatus == AppHelper.STATUS_OK) {

                    LocalBroadcastManager.getInstance(getApplicationContext()).sendBroadcast(new Intent("following"));
                    SharedPreferences.Editor editor = preferences.edit();
                    editor.putString("DP_URL", userDataObject.getString("PROFILE_PIC_URL"));
                    editor.apply();

                    Intent intent = new Intent("updateEditedProfileImage");
                    intent.putExtra("type", "updateProfileImage");
                    intent.putExtra("imageUrl", userDataObject.getString("PROFILE_PIC_URL"));
                    LocalBroadcastManager.getInstance(EditProfileActivity.this).sendBroadcast(intent);

                    currentImageUrl = userDataObject.getString("PROFILE_PIC_URL");

                    // A URL equal to the bare base URL has no path beyond it, so the image view is
                    // left as it is.
                    if (!currentImageUrl.equals(AppHelper.baseUrl)) {
                        AppHelper.loadImageWithPlaceholder(getApplicationContext(), profileImageView, currentImageUrl, R.drawable.placeholder_player);

                    }

                    profileImageUrl = userDataObject.getString("PROFILE_PIC_URL");

                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }, error -> {
            progressDialog.dismiss();
            com.android.volley.NetworkResponse error_response = error.networkResponse;
            String status;
            String message = "Unknown error";
            // Without a response body, only timeouts and connection failures get their own text;
            // any other error keeps Unknown error.
            if (error_response == null) {
                if (error.getClass().equals(TimeoutError.class)) {
                    // Show timeout error message
                    message = "Request timeout";
                } else if (error.getClass().equals(NoConnectionError.class)) {
                    message = "Failed to connect server";
                }
            } else {
                // An error body must be JSON with status and message, otherwise the parse
                // exception's message becomes the text. Only 404, 401, 400 and 500 get custom
                // wording, and other codes keep Unknown error.
                String result = new String(error_response.data);
                try {
                    JSONObject response = new JSONObject(result);

                    status = response.getString("status");
                    String serverMessage = response.getString("message");

                    Log.e("Error Status", status);
                    Log.e("Error Chat", serverMessage);


                    if (error_response.statusCode == 404) {
                        message = "Resource not found";

                    } else if (error_response.statusCode == 401) {
                        message = serverMessage + " Please login again";
                    } else if (error_response.statusCode == 400) {
                        message = serverMessage + " Check your inputs";
                    } else if (error_response.statusCode == 500) {
                        message = serverMessage + " Something is getting wrong";
                    }


                } catch (JSONException e) {
                    e.printStackTrace();
                    message = e.getMessage();
                }
            }

            // Volley's own message is always appended. For example, a timeout whose Volley message
            // is null ends up as Request timeout null.
            message = message + " " + error.getMessage();


            Log.i("Error", message);
            showToast(message);
            error.printStackTrace();
        }, imageByteArray);
        // Sets a 60000 ms timeout, 0 retries and a backoff multiplier of 1.0, so an upload is
        // tried once and may wait up to a minute.
        uploadRequest.setRetryPolicy(new com.android.volley.DefaultRetryPolicy(60000, 0, 1.0F));
        ImageRequestManager.getInstance(getBaseContext()).addToRequestQueue(uploadRequest);
    }


    /**
     * Requests my-profile-details with only the device key, for example {"DEVICE_KEY":"k"}, and
     * ProfileFetchCallback handles the reply. serverSkills is emptied before the request is sent.
     */
    final void loadProfile() {

        progressDialog.show();
        serverSkills.clear();
        String requestType = "my-profile-details";
        String controllerName = "Player";
        String requestParams = "{\"DEVICE_KEY\":\"" + AppHelper.getDeviceKey(getApplicationContext()) + "\"";


        requestParams += "}";

        AppHelper.callApi(controllerName, requestType, requestParams, requestTag, getApplicationContext(), new ProfileFetchCallback(this));

    }// end loadProfile method

    private void updateSkills() {
        // Builds PLAYER_INFO from selectedSkills, where each known label sets its flag to 1 and
        // unselected skills are left out. Batsman plus Keeper gives
        // {"IS_BATSMAN":1,"IS_KEEPER":1}, and repeated labels collapse into one key.
        skillsPayload.clear();
        for (int i = 0; i < selectedSkills.size(); i++) {
            //put new key-value pairs
            if (selectedSkills.get(i).equals("Batsman")) {
                skillsPayload.put("IS_BATSMAN", 1);
            } else if (selectedSkills.get(i).equals("Bowler")) {
                skillsPayload.put("IS_BOWLER", 1);
            } else if (selectedSkills.get(i).equals("Keeper")) {
                skillsPayload.put("IS_KEEPER", 1);
            }

        }

        // If no known skill is selected, nothing is sent and the user sees only the toast.
        if (skillsPayload.size() == 0) {
            showToast("Skills required");
            return;
        }

        progressDialog.show();
        String requestType = "update-player-details";
        String controllerName = "Player";

        JSONObject paramsObject = new JSONObject(skillsPayload);

        String requestParams = "{\"DEVICE_KEY\":\"" + AppHelper.getDeviceKey(getApplicationContext()) + "\""
                + ",\"PLAYER_INFO\":" + paramsObject

                + "}";


        AppHelper.callApi(controllerName, requestType, requestParams, requestTag, getApplicationContext(), new ClearListsCallback(this));

    }// end updateSkills method


    /**
     * Asks the server to drop the stored profile image, and RemoveImageCallback handles the reply.
     */
    private void removeProfileImage() {
        progressDialog.show();
        String requestType = "remove-player-image";
        String controllerName = "Player";
        String requestParams = "{\"DEVICE_KEY\":\"" + AppHelper.getDeviceKey(getApplicationContext()) + "\"";

        requestParams += "}";

        AppHelper.callApi(controllerName, requestType,
                requestParams, requestTag, getApplicationContext(), new RemoveImageCallback(this));


    }// end removeProfileImage


    /**
     * Request code 1235 is matched in onRequestPermissionsResult. That method expects storage
     * first and camera second in grantResults, the same order as this array.
     */
    private void requestStoragePermissions() {
        android.support.v4.app.ActivityCompat.requestPermissions(this,

                new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA},
                1235);

    }

    /**
     * Sends Date.toString of dobCalendar, which uses the pattern EEE MMM dd HH:mm:ss zzz yyyy in
     * the default time zone. The time of day is whatever dobCalendar already held, because the
     * picker sets only year, month and day.
     */
    private void saveSelectedDob() {
        String selectedDoB = dobCalendar.getTime().toString();
        updateUserDob(selectedDoB);
    }

    private void updateUserDob(String dob) {
        progressDialog.show();

        String requestType = "update-user-dob";
        String controllerName = "Users";

        String requestParams = "{\"DEVICE_KEY\":\"" + AppHelper.getDeviceKey(getApplicationContext()) + "\","
                + "\"DOB\":\"" + dob + "\"" +
                "}";


        // FollowingUpdateCallback handles the server's reply to the date-of-birth update.
        AppHelper.callApi(controllerName, requestType, requestParams, requestTag, getApplicationContext(), new FollowingUpdateCallback(this));


    }

    private void updateUserGender(String selectedGender) {
        progressDialog.show();

        String requestType = "update-user-gender";
        String controllerName = "Users";

        // The chosen label is sent in upper case, so Female becomes FEMALE, and MessageCallback
        // handles the reply.
        String requestParams = "{\"DEVICE_KEY\":\"" + AppHelper.getDeviceKey(getApplicationContext()) + "\","
                + "\"GENDER\":\"" + selectedGender.toUpperCase() + "\"" +
                "}";


        AppHelper.callApi(controllerName, requestType, requestParams, requestTag,
                getApplicationContext(), new MessageCallback(this));

    }

    private void updateUserName(String newName) {
        hideKeyboard();
        progressDialog.show();
        String requestType = "update-user-name";
        String controllerName = "Users";
        // JSONObject.quote escapes quotes and backslashes in the typed name. NameUpdateCallback
        // receives the new name along with the reply.
        String requestParams = "{\"DEVICE_KEY\":\"" + AppHelper.getDeviceKey(getApplicationContext()) + "\"" +
                ",\"FULL_NAME\":" + JSONObject.quote(newName) +
                "}";


        AppHelper.callApi(controllerName, requestType, requestParams, requestTag, getApplicationContext(), new NameUpdateCallback(this, newName));

    }

    // select image
    private void selectImage() {
        // Remove Image is offered only when a profile image URL is known. The switch's default
        // branch handles it after a yes/no confirmation.
        String[] options = {"Camera", "Gallery"};

        if (!profileImageUrl.isEmpty()) {
            options = new String[]{"Camera", "Gallery", "Remove Image"};
        }

        Builder builder = new Builder(this);
        builder.setTitle("Add profile image");
        // A copy is needed because options is reassigned and the lambda can only capture
        // effectively final locals. The switch matches the tapped label, not its index.
        String[] shownOptions = options;
        builder.setItems(options, (dialog, which) -> {
            switch (shownOptions[which]) {
                case "Camera":
                    // Without an output URI, the camera app returns a small bitmap under the data
                    // extra, which onActivityResult reads.
                    Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    startActivityForResult(cameraIntent, captureImageRequest);
                    break;
                case "Gallery":
                    Intent pick_image_intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                    pick_image_intent.setType("image/*");
                    startActivityForResult(pick_image_intent, pickImageRequest);
                    break;
                default:
                    new AlertDialog.Builder(EditProfileActivity.this)
                            .setTitle("Remove Image")
                            .setMessage("Are you sure?")
                            .setPositiveButton(android.R.string.yes, (dialog1, which1) -> removeProfileImage())
                            .setNegativeButton(android.R.string.no, null).show();
                    break;

            }// end switch.
        });
        builder.show();
    }


    /**
     * Returns true only when both WRITE_EXTERNAL_STORAGE and CAMERA are granted. If either is
     * missing, the image button asks for permissions instead of opening the picker.
     */
    public boolean hasStoragePermissions() {
        int read_permission = android.support.v4.content.ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE);
        int camera_permission = android.support.v4.content.ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.CAMERA);

        return read_permission == PackageManager.PERMISSION_GRANTED && camera_permission == PackageManager.PERMISSION_GRANTED;
    }// end hasStoragePermissions method

    /**
     * Must run after setContentView. It wires the views, creates the shared ProgressDialog and
     * then calls loadProfile, which shows that dialog.
     */
    public void bindViews() {
        ImageView updateProfileImageButton = (CircleImageView) findViewById(R.id.buttonSelectImage);


        profileImageView = findViewById(R.id.profileImage);

        addressText = findViewById(R.id.profileAddress);
        dobText = findViewById(R.id.profileDob);
        nameText = findViewById(R.id.profileName);
        nameText.setOnClickListener(this);
        skillsText = findViewById(R.id.profileSkills);
        editSkillsLayout = findViewById(R.id.editSkills);
        genderText = findViewById(R.id.profileGender);
        editAddressLayout = findViewById(R.id.edit_address);
        editDobLayout = findViewById(R.id.edit_dob);
        editGenderLayout = findViewById(R.id.edit_gender);


        // ProgressDialog.show creates and shows the dialog, and the immediate dismiss leaves one
        // hidden instance that every request method shows again later.
        progressDialog = ProgressDialog.show(this, "", "Loading..Wait..",
                true);
        progressDialog.dismiss();


        updateProfileImageButton.setOnClickListener(v -> {
            if (!hasStoragePermissions()) {
                requestStoragePermissions();
            } else {
                selectImage();
            }
        });


        // The viewer opens only when an image URL is known, and it displays currentImageUrl, which
        // a successful upload sets alongside profileImageUrl.
        profileImageView.setOnClickListener(view -> {

            if(profileImageUrl != null && !profileImageUrl.isEmpty()) {
                AppHelper.openImageViewer(EditProfileActivity.this, currentImageUrl, profileImageView, "", "", "player");

            }

        });

        // setupDobPicker replaces the DOB row's listener set here, because onCreate calls it
        // afterwards. onClick has no branch for that row.
        editDobLayout.setOnClickListener(this);
        editSkillsLayout.setOnClickListener(this);
        editGenderLayout.setOnClickListener(this);
        editAddressLayout.setOnClickListener(this);

        loadProfile();


    }

    /**
     * Opens a date picker that starts at dobCalendar's current date. A chosen date is written into
     * dobCalendar and saved at once.
     */
    public void setupDobPicker() {
        editDobLayout.setOnClickListener(v -> {

            DatePickerDialog datePickerDialog = new DatePickerDialog(EditProfileActivity.this, R.style.datepicker,
                    (view, year, monthOfYear, dayOfMonth) -> {

                        dobCalendar.set(Calendar.YEAR, year);
                        dobCalendar.set(Calendar.MONTH, monthOfYear);
                        dobCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);

                        saveSelectedDob();

                    }, dobCalendar.get(Calendar.YEAR), dobCalendar
                    .get(Calendar.MONTH), dobCalendar
                    .get(Calendar.DAY_OF_MONTH));

            // The maximum date is the current moment, so no future birth date can be picked.
            Calendar c = Calendar.getInstance();
            long now = c.getTimeInMillis();
            datePickerDialog.getDatePicker().setMaxDate(now);

            datePickerDialog.show();


        });

    }


    /**
     * Fits the bitmap into a maxSize square while keeping its aspect ratio, and it also enlarges
     * smaller images. With 500, 1000x500 has ratio 2.0 and becomes 500x250, 400x800 has ratio 0.5
     * and becomes 250x500, and a square goes through the else branch to 500x500.
     */
    public Bitmap scaleBitmap(Bitmap src, int maxSize) {


        float ratio = (float) src.getWidth() / src.getHeight();
        int width = maxSize;
        int height = maxSize;
        if (ratio > 1) {
            width = maxSize;
            height = (int) (width / ratio);
        } else {
            height = maxSize;
            width = (int) (height * ratio);
        }
        src = Bitmap.createScaledBitmap(src, width, height, true);
        return src;
    }


    public void hideKeyboard() {
        InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);

        if (null != inputManager) {
            inputManager.toggleSoftInput(InputMethodManager.HIDE_NOT_ALWAYS, 0);
        }
    }

    /**
     * Replaces any sheet already shown with a new one for the given title and image. Nothing
     * happens while the activity is finishing, and failures are only logged.
     */
    void showBottomSheet(String imageUrl, String title) {

        try {
            if (!isFinishing()) {
                if (bottomSheet != null) {
                    bottomSheet.dismiss();
                }
                bottomSheet = LiveStreamBottomSheet.newInstance(title, imageUrl);

                bottomSheet.show(getSupportFragmentManager(), bottomSheet.getTag());
            }

        } catch (Exception ex) {
            ex.printStackTrace();
        }


    }// end showBottomSheet method

    void showToast(String message) {
        Context context = getApplicationContext();
        if (context != null) {
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The shared dialog is dismissed for every result, cancelled ones included, before the
        // request code is checked.
        progressDialog.dismiss();
        // Check which request we're responding to
        if (resultCode == Activity.RESULT_OK) {

            if (requestCode == pickImageRequest) {
                Uri selectedImageUri = data.getData();
                Bitmap bitmap = null;
                try {
                    bitmap = MediaStore.Images.Media.getBitmap(this.getContentResolver(), selectedImageUri);
                    if (bitmap == null) {
                        return;
                    }
                    // Gallery images are scaled to at most 500 px on the longer side. A null
                    // bitmap or a read failure returns without uploading.
                    selectedBitmap = scaleBitmap(bitmap, 500);

                } catch (IOException e) {
                    e.printStackTrace();
                    return;
                }

                ByteArrayOutputStream stream = new ByteArrayOutputStream();
                // Quality 100 is the highest JPEG quality setting, and the resulting bytes become
                // the upload body.
                selectedBitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);
                byte[] byteArray = stream.toByteArray();
                uploadProfileImage(byteArray);

            } else if (requestCode == captureImageRequest) {
                // The camera's bitmap comes under the data extra; if it is missing, nothing is
                // uploaded.
                Bundle extras = data.getExtras();
                if (extras == null || extras.get("data") == null) {
                    return;
                }
                selectedBitmap = (Bitmap) extras.get("data");
                selectedBitmap = scaleBitmap(selectedBitmap, 500);
                ByteArrayOutputStream stream = new ByteArrayOutputStream();
                selectedBitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);
                byte[] byteArray = stream.toByteArray();
                uploadProfileImage(byteArray);
            } else if (requestCode == placePickerRequest) {

                locationPending = false;
                // PlacePicker.getPlace reads the chosen place from the result intent. Its address
                // and coordinates replace the stored ones before the server update.
                com.google.android.gms.location.places.Place place = com.google.android.gms.location.places.ui.PlacePicker.getPlace(this, data);

                this.address = place.getAddress().toString();
                LatLng loc = place.getLatLng();
                latitude = loc.latitude;
                longitude = loc.longitude;

                updatePlayerLocation(latitude, longitude, address);
            } else if(requestCode == 104) {
                locationPending = false;
                // PlaceSelectActivity returns the address as DATA and the coordinates as LAT and
                // LNG. If there are no extras, the previous coordinates and a null address are
                // sent. A bundle that lacks LAT or LNG yields 0.0 for that value.
                String address = null;
                Bundle bundle = data.getExtras();
                if (bundle != null) {

                    address = bundle.getString("DATA");
                    latitude = bundle.getDouble("LAT");
                    longitude = bundle.getDouble("LNG");
                }



                updatePlayerLocation(latitude, longitude, address);

            }
        }


    }


    @Override
    public void onBackPressed() {
        // The result is set before super.onBackPressed finishes the activity, so the caller gets
        // result code 1 with the shown name, address, skills and image URL.
        Intent result_intent = new Intent();
        result_intent.putExtra("PLAYER_NAME", nameText.getText().toString());
        result_intent.putExtra("PLAYER_ADDRESS", addressText.getText().toString());
        result_intent.putExtra("PLAYER_SKILLS", skillsText.getText().toString());
        result_intent.putExtra("PLAYER_IMAGE", profileImageUrl);
        setResult(1, result_intent);
        super.onBackPressed();

    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.profileName) {
            showEditNameDialog();
        } else if (view.getId() == R.id.editSkills) {

            Builder builder = new Builder(this);

            builder.setTitle("Choose your skills");

            // The dialog starts from skillChecked, and each toggle is copied into
            // pendingSkillChecks at the same index.
            builder.setMultiChoiceItems(skillLabels, skillChecked, (dialog, which, isChecked) -> {
                // Update the current focused item's checked status
                pendingSkillChecks[which] = isChecked;

            });


            // Set the action buttons
            builder.setPositiveButton("OK", (dialog, id) -> {

                // Each of the three labels is added to selectedSkills when its skillChecked flag
                // is set and removed otherwise. The flags are then cleared and updateSkills sends
                // the list.
                for (int i = 0; i < 3; i++) {
                    if (skillChecked[i]) {
                        selectedSkills.add(skillLabels[i]);
                    } else {
                        selectedSkills.remove(skillLabels[i]);
                    }
                }

                //reset the checked states
                for (int j = 0; j < pendingSkillChecks.length; j++) {
                    if (skillChecked[j]) {
                        skillChecked[j] = false;
                    }
                }
                updateSkills();


            });

            //Set negative button works
            builder.setNegativeButton("CANCEL", (dialog, which) -> {
                //Restore the checked states from the skills loaded from the server
                skillChecked[0] = serverSkills.contains("Batsman");
                skillChecked[1] = serverSkills.contains("Bowler");
                skillChecked[2] = serverSkills.contains("Keeper");
                dialog.cancel();
            });

            android.support.v7.app.AlertDialog skillsDialog = builder.create();
            skillsDialog.show();


        } else if (view.getId() == R.id.edit_gender) {
            Builder builder = new Builder(this);
            builder.setTitle("Choose a Gender");

            // The dialog starts on selectedGenderIndex. Tapping a label stores it in
            // selectedGender, which OK then sends.
            builder.setSingleChoiceItems(genderLabels, selectedGenderIndex, (dialog, which) -> {
                selectedGender = genderLabels[which].toString();

            });

            // Set the action buttons
            builder.setPositiveButton("OK", (dialog, id) -> {
                updateUserGender(selectedGender);

            });

            builder.setNegativeButton("CANCEL", (dialog, which) -> {
                //Restore the gender currently shown
                selectedGender = genderText.getText().toString();
                dialog.cancel();
            });

            android.support.v7.app.AlertDialog genderDialog = builder.create();
            genderDialog.show();

        } else if (view.getId() == R.id.edit_address) {
            //place picker request
            Intent searchIntent = new Intent(EditProfileActivity.this, PlaceSelectActivity.class);
            // onActivityResult handles request code 104 by reading the DATA, LAT and LNG extras.
            startActivityForResult(searchIntent, 104);
        }
    }// end onClick method

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The content view and dobCalendar must exist before bindViews and setupDobPicker read
        // them. The connectivity receiver registered here is removed in onDestroy.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_profile);
        preferences = getSharedPreferences(AppHelper.PREFS_NAME, Context.MODE_PRIVATE);

        android.support.v7.app.ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.hide();

        }
        registerReceiver(connectivityReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));

        dobCalendar = Calendar.getInstance();

        bindViews();
        setupDobPicker();


        FrameLayout button = findViewById(R.id.getBack);
        // The back control goes through onBackPressed, so the edited values are returned the same
        // way as with the system back key.
        button.setOnClickListener(v -> onBackPressed());

        AppHelper.trackScreen(getApplication(), "Edit Profile");
    }

    @Override
    public void onDestroy() {


        super.onDestroy();
        unregisterReceiver(connectivityReceiver);

    }


    @Override
    protected void onPause() {

        // Hides the shared dialog and unregisters cameraReceiver to pair with its registration in
        // onResume. Tagged requests are cancelled only when the activity is finishing, not on an
        // ordinary pause.
        super.onPause();
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }

        LocalBroadcastManager.getInstance(this).unregisterReceiver(cameraReceiver);

        if(isFinishing()) {

            RequestManager.getInstance(getApplicationContext()).getRequestQueue().cancelAll(requestTag);

        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

        // grantResults follow the order requested in requestStoragePermissions, storage at 0 and
        // camera at 1. The picker opens only when both are granted on API 23 or later.
        if (requestCode == 1235 && grantResults.length > 0) {
            boolean read_permission = grantResults[0] == PackageManager.PERMISSION_GRANTED;
            boolean camera_permission = false;
            if(grantResults.length > 1) {
                camera_permission = grantResults[1] == PackageManager.PERMISSION_GRANTED;
                if(read_permission && camera_permission) {
                    if(android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        selectImage();
                    }
                }
            }



        }


    }

    @Override
    protected void onResume() {
        super.onResume();
        LocalBroadcastManager.getInstance(this).registerReceiver(cameraReceiver, new IntentFilter("START_CAMERA"));

    }

    //prompt user for name
    protected void showEditNameDialog() {

        LayoutInflater li = LayoutInflater.from(this);
        View promptsView = li.inflate(R.layout.prompt_edit_name, null);

        android.app.AlertDialog.Builder alertDialogBuilder = new android.app.AlertDialog.Builder(this);
        alertDialogBuilder.setView(promptsView);

        final EditText userInputName = promptsView.findViewById(R.id.newName);
        final TextView newNameText = promptsView.findViewById(R.id.newNameTextCount);
        userInputName.setText(nameText.getText().toString());
        newNameText.setVisibility(View.VISIBLE);
        // The counter shows how many of 25 characters are left, so a 10-letter name shows 15. It
        // is hidden when exactly 0 remain.
        int initialCount = 25 - userInputName.getText().length();

        if (initialCount != 0) {
            newNameText.setText(String.valueOf(initialCount));
            newNameText.setVisibility(View.VISIBLE);
        } else {
            newNameText.setVisibility(View.GONE);

        }

        hideKeyboard();
        // set dialog message
        alertDialogBuilder
                .setCancelable(false)
                .setPositiveButton("Update",
                        (dialog, id) -> {
                            //Process input

                            if (!userInputName.getText().toString().isEmpty()) {

                                // Only non-empty text reaches updateUserName; empty input just
                                // closes the dialog.
                                updateUserName(userInputName.getText().toString());

                            }
                        })
                .setNegativeButton("Cancel",
                        (dialog, id) -> {
                            dialog.cancel();
                            hideKeyboard();
                        });

        android.app.AlertDialog alertDialog = alertDialogBuilder.create();
        alertDialog.show();
        // getButton is called after show because the dialog's buttons exist only once it is shown.
        // Update starts disabled, and the watcher receives the button and the counter.
        Button b = alertDialog.getButton(DialogInterface.BUTTON_POSITIVE);
        b.setEnabled(false);

        userInputName.addTextChangedListener(new CharCountWatcher(this, b, newNameText));


    }
}
