/*
 * Lets the user write a new post or edit an existing one, with text plus an optional image or
 * video taken from the camera or picked from the gallery, and sends it to the server. onCreate
 * reads the arguments. onCreateView then binds the views, loads the saved user data, takes any
 * media the host already chose and switches to edit mode when a post JSON was passed. Media
 * arrives through showMediaChooser and onActivityResult, which fill selectedBitmap, selectedFile
 * and displayBitmap. onClickNext sends new posts either as a plain API call or through submitPost,
 * and updatePost sends edits. A successful save is announced with a local "addnewpost" broadcast
 * and a callback on the host listener.
 */
package com.brinerio.gsem.cricspace;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.app.AlertDialog;
import android.transition.Transition;
import android.transition.TransitionInflater;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.brinerio.dya.R;
import com.brinerio.gsem.helpers.AppHelper;
import com.brinerio.gsem.helpers.RequestManager;
import com.brinerio.gsem.utils.ImageRequestManager;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

public class AddPostFragment extends android.support.v4.app.Fragment {
    /**
     * The hosting activity, set in onAttach and cleared in onDetach; network callbacks check it
     * for null because a reply can arrive after the fragment is detached.
     */
    OnFragmentInteractionListener listener;
    /**
     * These views, together with update_post and progressBar, are assigned by
     * AddPostFragment_ViewBinding, so they are set only once ButterKnife.bind has run in
     * onCreateView.
     */
    ImageView back_button;
    EditText etd_post_command;
    ImageView imgprofileimage;
    ImageView img_post_image;
    TextView send_post;
    TextView update_post;

    /**
     * Found with findViewById in onCreateView, after the ButterKnife binding.
     */
    LinearLayout postedUrlLayout;
    LinearLayout mainLayout;
    TextView postContentView;
    ImageView imagePostView;
    ImageView postedVideoView;
    FrameLayout videoLayout;
    TextView titleView;
    TextView descriptionView;
    TextView urlView;

    private SharedPreferences prefs;
    /**
     * Read from the "DP_URL" preference; onCreateView prefixes it with AppHelper.baseUrl when it
     * holds no "http".
     */
    private String profileImageUrl;
    private String deviceKey;
    private String userId;
    private String userFullName;
    /**
     * Assigned only in showKeyboard, so hideKeyboard depends on showKeyboard having run first,
     * which onCreateView does.
     */
    InputMethodManager inputMethodManager;
    /**
     * jsonPost and postPosition come from the ARG_PARAM1 and ARG_PARAM2 arguments in onCreate; a
     * non-empty jsonPost puts the screen into edit mode.
     */
    private String jsonPost;
    private String postPosition;
    /**
     * The container passed to onCreateView; hideKeyboard uses its window token.
     */
    ViewGroup parentView;
    Context context;
    ProgressBar progressBar;
    /**
     * Profile image URL filled by readImageUrl from the profile reply; while it is empty, onClick
     * does nothing.
     */
    String imageUrl = "";
    /**
     * Assigned at the end of onCreateView and used to build the FileProvider authority
     * "<package>.provider" for camera capture.
     */
    String packageName;
    String logTag = "AddPostFrag";

    int selectedIndex = 0;

    Bitmap placeholderBitmap = null;

    private String pendingText = "";
    String savedImageUrl = "";

    /**
     * postId and postUserId are filled by populateEditForm from the post being edited.
     */
    int postId;
    int postUserId;

    /**
     * Request codes that onActivityResult uses to tell camera, video and gallery results apart.
     */
    private int imageCaptureRequest = 1002;
    private int videoCaptureRequest = 1003;
    private int galleryRequest = 1001;

    private int cameraPermissionRequest = 1011;
    private int storagePermissionRequest = 1012;

    /**
     * selectedBitmap is an image to upload, selectedFile a video file, displayBitmap the preview
     * and thumbnailBitmap a frame taken from the video; onClickNext treats either selectedBitmap
     * or selectedFile being non-null as "has media".
     */
    public Bitmap selectedBitmap = null;
    public Bitmap displayBitmap = null;
    public Bitmap thumbnailBitmap = null;
    public File selectedFile = null;
    public String selectedFileName = "";

    /**
     * Set to "Image" or "Video" by the gallery type dialog; onActivityResult uses it to classify
     * picked URIs that contain "photos".
     */
    String mediaType = "";

    /**
     * Path of the temp file handed to the camera app; onActivityResult reads the photo back from
     * here, because a capture with EXTRA_OUTPUT writes the file rather than returning the image in
     * the result intent.
     */
    String currentPhotoPath;

    /**
     * Creates an empty .jpg in the app's external Pictures directory, named with the prefix
     * "JPEG_" plus a yyyyMMdd_HHmmss timestamp; createTempFile adds random characters, so two
     * shots in the same second still get distinct names.
     */
    private File createImageFile() throws IOException {
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String imageFileName = "JPEG_" + timeStamp + "_";
        File storageDir = getContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        File image = File.createTempFile(
                imageFileName,  /* prefix */
                ".jpg",         /* suffix */
                storageDir      /* directory */
        );

        currentPhotoPath = image.getAbsolutePath();
        return image;
    }

    private void fetchProfileDetails() {
        // The JSON is built by string concatenation and its closing brace is appended in the call
        // below; AddPostProfileCallback handles the reply.
        String json = "{\"DEVICE_KEY\":\"" + AppHelper.getDeviceKey(getContext()) + "\"";
        AppHelper.callApi("Player", "my-profile-details", json + "}", logTag, getActivity(), new AddPostProfileCallback(this));
    }

    /**
     * Asks for storage and camera together under code 1235. onRequestPermissionsResult reads
     * grantResults[0] as storage and grantResults[1] as camera, so the order of this array must
     * stay the same.
     */
    private void requestPermissions() {
        String[] permissions = new String[]{
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA};
        requestPermissions(permissions, 1235);
    }

    /**
     * Stores IMAGE_URL from the profile data; if the key is missing the JSONException is printed
     * and imageUrl keeps its previous value.
     */
    void readImageUrl(JSONObject xscData) {
        try {
            imageUrl = xscData.getString("IMAGE_URL");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Sets the shared-element enter transition from the inflated resource and lets
     * ImageSharedElementCallback take part in the shared-element mapping.
     */
    private void setupTransitions(View view) {
        Transition imageTransition = TransitionInflater.from(getContext()).inflateTransition(R.transition.image_shared_element_transition);
        setSharedElementEnterTransition(imageTransition);

        setEnterSharedElementCallback(new ImageSharedElementCallback(this));
    }

    public AddPostFragment() {
    }

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    /**
     * Pass a post's JSON as param1 to open the screen in edit mode; param2 is kept as postPosition
     * and handed to populateEditForm along with it.
     */
    public static AddPostFragment newInstance(String param1, String param2) {
        AddPostFragment fragment = new AddPostFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Lets the host supply media chosen before this fragment opened (the four getters, read in
     * onCreateView) and tells it when a post is added or changed.
     */
    public interface OnFragmentInteractionListener {
        void onPostAdded();

        void onPostChanged(int postId, Post post);

        public Bitmap getSelectedBitmap();

        public Bitmap getDisplayBitmap();

        public File getSelectedFile();

        public String getMediaPath();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Returns true only when both write-storage and camera permissions are granted.
     */
    public boolean hasCameraAndStoragePermission() {
        int externalStoragePermSta = android.support.v4.content.ContextCompat.checkSelfPermission(getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE);
        int cameraPermSta = android.support.v4.content.ContextCompat.checkSelfPermission(getContext(), Manifest.permission.CAMERA);
        if (externalStoragePermSta != PackageManager.PERMISSION_GRANTED
                || cameraPermSta != PackageManager.PERMISSION_GRANTED) {
            return false;
        }

        return true;
    }

    void loadPreferences() {
        // userId falls back to an empty string, while the other values fall back to null.
        prefs = getActivity().getSharedPreferences(AppHelper.PREFS_NAME, Context.MODE_PRIVATE);
        profileImageUrl = prefs.getString("DP_URL", null);
        deviceKey = prefs.getString("DEVICE_KEY", null);
        userId = prefs.getString("USER_ID", "");
        userFullName = prefs.getString("USER_FULL_NAME", null);
    }

    /**
     * Shows the first dialog with three choices. Camera writes a full-size photo into a
     * FileProvider-backed file, Video starts a capture, and Gallery opens a second dialog to
     * choose between image and video. Both gallery choices return under galleryRequest.
     */
    public void showMediaChooser() {

        final String[] items = new String[]{"Camera", "Video", "Gallery"};

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle("Choose Action");
        builder.setItems(items, (dialog, which) -> {
            Intent intent = null;
            // This default applies only to the camera and video branches; the gallery branch
            // always uses galleryRequest.
            int requestCode = imageCaptureRequest;
            if (items[which].equals("Camera")) {
                intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                // Ensure that there's a camera activity to handle the intent
                if (intent.resolveActivity(getContext().getPackageManager()) != null) {
                    // Create the File where the photo should go
                    File photoFile = null;
                    try {
                        photoFile = createImageFile();
                    } catch (IOException ex) {
                        // Error occurred while creating the File

                    }
                    // Continue only if the File was successfully created
                    if (photoFile != null) {
                        // FileProvider.getUriForFile throws IllegalArgumentException when no
                        // provider with this authority covers the file's directory.
                        Uri photoURI = FileProvider.getUriForFile(getContext(), packageName+".provider", photoFile);

                        intent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);

                        intent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
                        requestCode = imageCaptureRequest;
                        // The photo comes back in the file at currentPhotoPath, and
                        // onActivityResult picks it up under imageCaptureRequest.
                        startActivityForResult(intent, requestCode);
                    }
                }
                // Keeps Camera from falling through to the gallery dialog; if no camera app
                // resolves or the file could not be created, nothing is started.
                return;
            } else if (items[which].equals("Video")) {
                intent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
                requestCode = videoCaptureRequest;
                startActivityForResult(intent, requestCode);
                return;
            }

            // Reached only for the "Gallery" choice.
            final String[] allowedActions = new String[]{"Image", "Video"};

            AlertDialog.Builder builderType = new AlertDialog.Builder(getActivity());
            builderType.setTitle("Choose Type");
            builderType.setItems(allowedActions, (dialog1, which1) -> {
                Intent pickIntent = null;
                if (allowedActions[which1].equals("Image")) {
                    mediaType = "Image";
                    pickIntent = new Intent(Intent.ACTION_PICK, android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);

                } else {
                    mediaType = "Video";
                    pickIntent = new Intent(Intent.ACTION_PICK, android.provider.MediaStore.Video.Media.EXTERNAL_CONTENT_URI);
                }
                // Only a single item can be picked.
                pickIntent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, false);

                // Images and videos share galleryRequest; the mediaType set just above is what
                // tells onActivityResult which one was chosen.
                startActivityForResult(pickIntent, galleryRequest);

            });
            builderType.show();

        });
        builder.show();
    }

    /**
     * Besides closing the keyboard, this records an "Add Post" screen view through
     * AppHelper.trackScreen.
     */
    public void hideKeyboard() {
        inputMethodManager.hideSoftInputFromWindow(parentView.getWindowToken(), 0);
        AppHelper.trackScreen(getActivity().getApplication(), "Add Post");
    }


    /**
     * Focuses the text field, forces the soft keyboard open and stores the InputMethodManager for
     * hideKeyboard.
     */
    void showKeyboard() {

        etd_post_command.setFocusableInTouchMode(true);
        etd_post_command.requestFocus();


        inputMethodManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMethodManager.showSoftInput(etd_post_command, 0);
        inputMethodManager.toggleSoftInput(InputMethodManager.SHOW_FORCED,
                InputMethodManager.HIDE_IMPLICIT_ONLY);
    }

    /**
     * The order matters here. Binding fills the view fields, preferences are loaded before
     * profileImageUrl is used, and the edit form is filled before the host's media is applied.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_add_post, container, false);
        // The container, not the inflated view, is kept as parentView for the keyboard's window
        // token.
        parentView = container;
        ButterKnife.bind(this, view);
        context = getActivity();

        showProgress(false);
        loadPreferences();
        showKeyboard();
        //Get profile details
        fetchProfileDetails();
        postedUrlLayout = view.findViewById(R.id.layout_posted_url);
        mainLayout = view.findViewById(R.id.mainLayout);
        postContentView = view.findViewById(R.id.post_content);
        imagePostView = view.findViewById(R.id.image_post);
        postedVideoView = view.findViewById(R.id.postedVideo);
        videoLayout = view.findViewById(R.id.video_layout);
        titleView = view.findViewById(R.id.title);
        urlView = view.findViewById(R.id.url);
        descriptionView = view.findViewById(R.id.description);

        // An empty URL shows the bundled default picture.
        if (profileImageUrl.trim().isEmpty()) {
            imgprofileimage.setImageResource(R.drawable.default_user_frofile_pic);
        } else {
            // A relative path such as "uploads/a.jpg" becomes AppHelper.baseUrl + "uploads/a.jpg".
            if (!profileImageUrl.contains("http")) {
                profileImageUrl = AppHelper.baseUrl + profileImageUrl;
            }
            com.bumptech.glide.RequestBuilder<Drawable> requestBuilder = (com.bumptech.glide.RequestBuilder<Drawable>) com.bumptech.glide.Glide.with(this)
                    .load(profileImageUrl)
                    .apply(new com.bumptech.glide.request.RequestOptions().placeholder(R.drawable.default_user_frofile_pic));
            requestBuilder.listener(new AddPostImageLoadListener(this))
                    .into(imgprofileimage);
        }
        // Edit mode is entered only when a non-empty post JSON was passed as an argument.
        if (jsonPost != null && !jsonPost.equals("")) {
            populateEditForm(jsonPost, postPosition);
        }

        // Media the host already holds, for example from an earlier screen, becomes this
        // fragment's selection.
        selectedBitmap = listener.getSelectedBitmap();
        displayBitmap = listener.getDisplayBitmap();
        selectedFile = listener.getSelectedFile();
        savedImageUrl = listener.getMediaPath();

        // When the host's file exists, a video thumbnail is built as the preview. A null
        // selectedFile throws inside this try and is caught, which skips the block.
        try {
            if (selectedFile.exists()) {
                thumbnailBitmap = getThumbnail(selectedFile.getPath(), 500);
                img_post_image.setImageBitmap(displayBitmap);

                // displayBitmap now holds the thumbnail, which is what the selectedFile check
                // below ends up showing.
                displayBitmap = thumbnailBitmap;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Later setImageBitmap calls win: when both a bitmap and a file are present, the file's
        // displayBitmap set just below stays on screen.
        if (selectedBitmap != null)
            img_post_image.setImageBitmap(selectedBitmap);

        if (selectedFile != null) {
            img_post_image.setImageBitmap(displayBitmap);
        }

        // KeyboardToggleClickListener handles the back button.
        back_button.setOnClickListener(new KeyboardToggleClickListener(this));

        // The shared-element transition set up in setupTransitions matches the profile image by
        // this name.
        imgprofileimage.setTransitionName("profileImage");
        setupTransitions(view);

        AppHelper.trackScreen(getActivity(), "Add Post");

        // Read here, before any chooser click can need it for the FileProvider authority.
        packageName = getContext().getPackageName();

        return view;
    }

    /**
     * Only RESULT_OK is handled, so a cancelled pick or capture leaves the current selection
     * unchanged.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == Activity.RESULT_OK) {
            try {
                if (requestCode == galleryRequest) {

                    Uri uri = data.getData();

                    if (uri != null && uri.toString().contains("image")
                            || uri.toString().contains("photos") && mediaType.equals("Image")) {
                        try {
                            selectedBitmap = MediaStore.Images.Media.getBitmap(getActivity().getContentResolver(), uri);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        img_post_image.setImageBitmap(selectedBitmap);
                    } else if (uri.toString().contains("video") || uri.toString().contains("photos") && mediaType.equals("Video")) {

                        // Resolves the video content URI to a file path through the MediaStore
                        // DATA column, then keeps the file and a thumbnail as the preview.
                        String[] filePath = {MediaStore.Video.Media.DATA};
                        Cursor c = getContext().getContentResolver().query(uri, filePath, null, null, null);
                        c.moveToFirst();
                        int columnIndex = c.getColumnIndexOrThrow(filePath[0]);
                        String picturePath = c.getString(columnIndex);
                        c.close();
                        selectedFileName = AppHelper.getMimeType(picturePath);
                        try {
                            uri.getPath();
                            selectedFile = new File(picturePath);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        thumbnailBitmap = getThumbnail(picturePath, 500);
                        img_post_image.setImageBitmap(thumbnailBitmap);
                        displayBitmap = thumbnailBitmap;
                    }
                } else if (requestCode == imageCaptureRequest) {

                    try {
                        // The camera wrote the photo to the file created in createImageFile, so it
                        // is read from currentPhotoPath and not from the result intent.
                        File file = new File(currentPhotoPath);
                        Uri photoURI = Uri.fromFile(file);
                        selectedBitmap = MediaStore.Images.Media.getBitmap(context.getContentResolver(), photoURI);
                        if (selectedBitmap != null)
                            img_post_image.setImageBitmap(selectedBitmap);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                } else if (requestCode == videoCaptureRequest) {
                    // A video capture returns a content URI in the result intent, and it is
                    // resolved to a file path the same way as a picked video.
                    Uri uri = data.getData();

                    String[] filePath = {MediaStore.Video.Media.DATA};
                    Cursor c = getContext().getContentResolver().query(uri, filePath, null, null, null);
                    c.moveToFirst();
                    int columnIndex = c.getColumnIndex(filePath[0]);
                    String picturePath = c.getString(columnIndex);
                    c.close();
                    selectedFileName = AppHelper.getMimeType(picturePath);
                    try {
                        uri.getPath();
                        selectedFile = new File(picturePath);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }


                    thumbnailBitmap = getThumbnail(picturePath, 500);
                    img_post_image.setImageBitmap(thumbnailBitmap);
                    displayBitmap = thumbnailBitmap;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }


    }

    /**
     * Results come back in the order they were requested, so [0] is storage and [1] is camera; a
     * cancelled request gives an empty array and neither flag is set. The chooser opens only when
     * both are granted on API 23 or higher.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // If request is cancelled, the result arrays are empty.
        if (requestCode == 1235) {
            boolean writeStorageAllowed = false;
            boolean cameraAllowed = false;
            if (grantResults.length > 0
                    && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                writeStorageAllowed = true;
            }

            if (grantResults.length > 1
                    && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                cameraAllowed = true;
            }

            if (writeStorageAllowed && cameraAllowed) {
                //open the  picker dialog
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {


                    showMediaChooser();
                }
            }
        }
    }

    /**
     * The host activity must implement OnFragmentInteractionListener, otherwise attaching throws
     * RuntimeException.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof OnFragmentInteractionListener) {
            listener = (OnFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }


    /**
     * Hides and disables the send button while the upload runs, so it cannot be tapped twice. The
     * AddPostImageRequest carries the text and bitmap, and method 1 is Volley's
     * Request.Method.POST.
     */
    public void submitPost(String sendingData, Bitmap uploadBitmap, String imageUrl) {
        showProgress(true);
        send_post.setVisibility(View.GONE);
        send_post.setClickable(false);
        final String urlAddPost = AppHelper.baseUrl;
        com.android.volley.Request<com.android.volley.NetworkResponse> req = new AddPostImageRequest(this, 1, urlAddPost,
                (com.android.volley.Response.Listener<com.android.volley.NetworkResponse>) response -> {
                    try {
                        String jsonString =
                                new String(response.data);

                        JSONObject jsonObject = new JSONObject(jsonString);

                        // Success is decided by XSCStatus matching AppHelper.STATUS_OK; any other
                        // status restores the send button and shows a toast.
                        int postStatus = jsonObject.getInt("XSCStatus");

                        if (postStatus == AppHelper.STATUS_OK) {
                            showProgress(false);
                            send_post.setVisibility(View.VISIBLE);
                            if (listener != null)
                                hideKeyboard();

                            // CommandPostReceiver reads these extras: "posttype" selects the add
                            // branch and "addnewpost" carries the XSCData JSON of the new post.
                            Intent intentPost = new Intent("addnewpost");
                            intentPost.putExtra("posttype", "addnewpost");
                            intentPost.putExtra("addnewpost", jsonObject.getJSONObject("XSCData").toString());

                            LocalBroadcastManager.getInstance(context).sendBroadcast(intentPost);
                            if (listener != null)
                                listener.onPostAdded();
                        } else {
                            showProgress(false);
                            send_post.setVisibility(View.VISIBLE);
                            send_post.setClickable(true);
                            Toast.makeText(getActivity(), "Something Went Wrong!!!", Toast.LENGTH_SHORT).show();

                        }


                    } catch (JSONException e) {
                        send_post.setVisibility(View.VISIBLE);
                        send_post.setClickable(true);
                        e.printStackTrace();
                    }
                },
                error -> {
                    Toast.makeText(getActivity(), "Invalid request", Toast.LENGTH_SHORT).show();
                    showProgress(false);
                    send_post.setVisibility(View.VISIBLE);
                    send_post.setClickable(true);
                },
                sendingData, uploadBitmap);

        // Drops requests tagged logTag in RequestManager's queue; the new request gets the same
        // tag and is queued through ImageRequestManager.
        RequestManager.getInstance(getContext()).getRequestQueue().cancelAll(logTag);
        // A 60-second timeout with zero retries, so a slow upload is not sent a second time.
        req.setRetryPolicy(new com.android.volley.DefaultRetryPolicy(60000, 0, 1.0f));
        req.setTag(logTag);
        ImageRequestManager.getInstance(getActivity()).addToRequestQueue(req);
    }

    /**
     * Works like submitPost for an edit, sending user id, post id, bitmap and file through
     * AddPostVideoRequest. On success it broadcasts posttype "updatepost" with the saved post and
     * "postposition". CommandPostReceiver parses that position with Integer.parseInt, so it must
     * be a decimal integer string.
     */
    void updatePost(String sendingData, File file, Bitmap uploadBitmap, int user_id, String position, int postId) {
        showProgress(true);
        update_post.setVisibility(View.GONE);
        update_post.setClickable(false);
        final String urlAddPost = AppHelper.baseUrl;
        com.android.volley.Request<com.android.volley.NetworkResponse> req = new AddPostVideoRequest(this, 1, urlAddPost,
                (com.android.volley.Response.Listener<com.android.volley.NetworkResponse>) response -> {
                    try {
                        String jsonString =
                                new String(response.data);

                        JSONObject jsonObject = new JSONObject(jsonString);

                        jsonObject.toString();

                        int postStatus = jsonObject.getInt("XSCStatus");

                        if (postStatus == AppHelper.STATUS_OK) {
                            hideKeyboard();
                            showProgress(false);
                            update_post.setVisibility(View.VISIBLE);
                            update_post.setClickable(true);

                            Intent intentPost = new Intent("addnewpost");
                            intentPost.putExtra("posttype", "updatepost");
                            intentPost.putExtra("updatepost", jsonObject.getJSONObject("XSCData").toString());
                            intentPost.putExtra("postposition", position);

                            LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(intentPost);
                            // The updated data travels only in the broadcast; the listener
                            // receives id 0 and a Post built from an empty JSONObject.
                            if (listener != null)
                                listener.onPostChanged(0, new Post(new JSONObject()));

                        } else {
                            showProgress(false);
                            update_post.setVisibility(View.VISIBLE);
                            update_post.setClickable(true);
                            Toast.makeText(getActivity(), "Something Went Wrong!!!", Toast.LENGTH_SHORT).show();
                        }


                    } catch (JSONException e) {
                        showProgress(false);
                        update_post.setVisibility(View.VISIBLE);
                        update_post.setClickable(true);
                        e.printStackTrace();
                    }

                },
                error -> {
                    update_post.setVisibility(View.VISIBLE);
                    update_post.setClickable(true);

                    Toast.makeText(getActivity(), "Invalid request", Toast.LENGTH_SHORT).show();
                    showProgress(false);
                },
                sendingData, user_id, postId, uploadBitmap, file);

        RequestManager.getInstance(getContext()).getRequestQueue().cancelAll(logTag);
        req.setRetryPolicy(new com.android.volley.DefaultRetryPolicy(60000, 0, 1.0f));
        req.setTag(logTag);
        ImageRequestManager.getInstance(getActivity()).addToRequestQueue(req);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are read here so that onCreateView can decide on edit mode.
        if (getArguments() != null) {
            jsonPost = getArguments().getString(ARG_PARAM1);
            postPosition = getArguments().getString(ARG_PARAM2);
        }
    }

    /**
     * ThumbnailUtils.createVideoThumbnail returns null when no frame can be extracted, so callers
     * may get a null preview.
     */
    public Bitmap getThumbnail(String uri, int kind) {
        Bitmap bitmap = null;
        bitmap = ThumbnailUtils.createVideoThumbnail(uri, kind);
        return bitmap;
    }

    /**
     * Switches from the send button to the update button, fills the text, remembers the ids and
     * loads the existing image. For IMAGE or VIDEO posts the picture is loaded twice: once into
     * the preview with AppHelper.loadImage, and once as a Bitmap into SelectedImageTarget or
     * FallbackBitmapTarget.
     */
    public void populateEditForm(String jsonPost, String position) {

        update_post.setVisibility(View.VISIBLE);
        send_post.setVisibility(View.GONE);

        String content;
        try {
            JSONObject jsonPostObject = new JSONObject(jsonPost);
            // getString throws JSONException when a key is missing. That ends the parsing at that
            // point, but the update click listener at the end is still set.
            if (!jsonPostObject.getString("POST_CONTENT").isEmpty()) {
                content = AppHelper.decodeText(jsonPostObject.getString("POST_CONTENT"));
                etd_post_command.setText(content);


                // Puts the cursor after the loaded text.
                etd_post_command.setSelection(content.length());
            }

            if (!jsonPostObject.getString("POST_ID").isEmpty()) {
                postId = jsonPostObject.getInt("POST_ID");
            }
            if (jsonPostObject.getString("POST_TYPE").equals("IMAGE") &&
                    !jsonPostObject.getString("IMAGE_URL").isEmpty() && jsonPostObject.getString("IMAGE_URL") != null) {
                AppHelper.loadImage(getActivity(), img_post_image, jsonPostObject.getString("IMAGE_URL"));
                com.bumptech.glide.Glide.with(getContext())
                        .asBitmap()
                        .load(AppHelper.baseUrl + jsonPostObject.getString("IMAGE_URL"))
                        .into(new SelectedImageTarget(this));


            }

            if (jsonPostObject.getString("POST_TYPE").equals("VIDEO") &&
                    !jsonPostObject.getString("IMAGE_URL").isEmpty() && jsonPostObject.getString("IMAGE_URL") != null) {
                if (jsonPostObject.getString("POST_TYPE").equals("VIDEO")) {
                    AppHelper.loadImage(getActivity(), img_post_image, jsonPostObject.getString("IMAGE_URL"));
                    com.bumptech.glide.Glide.with(getContext())
                            .asBitmap()
                            .load(AppHelper.baseUrl + jsonPostObject.getString("IMAGE_URL"))
                            .into(new FallbackBitmapTarget(this));

                }
            }

            // postUserId is read from the POST_USRE_ID key only when its value is non-empty.
            if (!jsonPostObject.getString("POST_USRE_ID").isEmpty()) {
                postUserId = jsonPostObject.getInt("POST_USRE_ID");
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The position reaches SubmitPostClickListener here, even when parsing failed above.
        update_post.setOnClickListener(new SubmitPostClickListener(this, position));
    }

    void showProgress(boolean state) {
        progressBar.setVisibility(state ? View.VISIBLE : View.GONE);
    }

    public void onClick() {
        // Opens the viewer only after the profile reply has supplied imageUrl.
        if (!imageUrl.equals(""))
            AppHelper.openImageViewer(getContext(), imageUrl, imgprofileimage, "", "", "player");
    }


    /**
     * Handles three cases. With no text and no media it just keeps the send button visible. With
     * text only it calls the "add-post" API with the raw text. With media it sends text encoded by
     * AppHelper.encodeText through submitPost. For example, "Great shot" with no media goes
     * through callApi.
     */
    public void onClickNext() {
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(mainLayout.getWindowToken(), 0);
        String command = etd_post_command.getText().toString().trim();
        etd_post_command.setSelection(command.length());
        if (command.isEmpty() && selectedBitmap == null && selectedFile == null) {
            send_post.setVisibility(View.VISIBLE);
        } else if (selectedBitmap == null && selectedFile == null) {
            send_post.setVisibility(View.GONE);
            send_post.setClickable(false);
            JSONObject dataObject = new JSONObject();
            try {
                dataObject.put("DEVICE_KEY", AppHelper.getDeviceKey(getContext()));
                dataObject.put("POST", command);

            } catch (JSONException e) {
                e.printStackTrace();
            }
            AppHelper.callApi("CricSpace", "add-post", dataObject + "", logTag, getContext(), new AddPostCallback(this));
        } else {
            String encodedCommand = AppHelper.encodeText(command);
            submitPost(encodedCommand, selectedBitmap, "");
        }
    }

    public void onImageClick() {
        // The chooser opens at once when both permissions are held; otherwise the request is made
        // and onRequestPermissionsResult opens the chooser after both are granted.
        if (!hasCameraAndStoragePermission()) {
            requestPermissions();
        } else {
            showMediaChooser();
        }
    }

    @Override
    public void onDestroy() {
        // Closes the keyboard, and through hideKeyboard records the screen view, before the
        // fragment is destroyed.
        hideKeyboard();
        super.onDestroy();
    }
}
