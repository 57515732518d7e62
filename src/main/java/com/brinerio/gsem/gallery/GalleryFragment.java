/*
 * Shows the gallery as a two-column grid of albums and lets the user add images from the camera or
 * the device gallery. When the view is built, it reads the admin preference into adminFlag,
 * creates the adapter over the shared galleryItems list, and starts the fetch that
 * GalleryFetchCallback completes. GalleryGridListener routes grid taps back here or to the host's
 * ImageSelectListener. Adding images runs in this order: onImageClick, a permission request when
 * needed, the source dialog, then onActivityResult, which decodes and scales the picks into
 * selectedBitmaps. Last comes uploadImages, whose AddGalleryImagesRequest reads those bitmaps.
 */
package com.brinerio.gsem.gallery;

import android.Manifest;
import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.brinerio.dya.R;
import com.brinerio.gsem.helpers.AppHelper;
import com.brinerio.gsem.helpers.RequestManager;
import com.brinerio.gsem.utils.ApiRequest;
import com.brinerio.gsem.utils.ImageRequestManager;

import android.support.v4.app.Fragment;

import java.io.IOException;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class GalleryFragment extends Fragment {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    /**
     * This field and progressBar are assigned by the ButterKnife binding in onCreateView, so they
     * stay null until the view exists; showProgress depends on that binding.
     */
    LinearLayout galleryNotFound;
    ProgressBar progressBar;
    ImageView backButton;
    RecyclerView recyclerView;
    /**
     * Read from ARG_PARAM1 and passed unchanged as the last argument of every onImageSelected
     * call.
     */
    String firstParam;
    /**
     * Written in two places: from the preferences when the view is built, and from ARG_PARAM2 in
     * onCreate(Bundle). The last write wins. "0" is the value that adds the add-image tile.
     */
    String adminFlag = "0";
    /**
     * Set in onAttach only when the host context implements the interface, and cleared in
     * onDetach, so GalleryGridListener checks it for null before each call.
     */
    ImageSelectListener imageSelectListener;
    SharedPreferences preferences;
    AlbumAdapter galleryAdapter;
    /**
     * Filled by GalleryFetchCallback and changed by GalleryGridListener and uploadImages.
     * setupRecyclerView hands this same list to the adapter, and each change here is followed by
     * an adapter notification.
     */
    ArrayList<AlbumModel> galleryItems = new ArrayList<>();
    /**
     * Replaced with a new list on each accepted activity result and read by
     * AddGalleryImagesRequest.getFiles when the upload is built; it is null until the first pick.
     */
    ArrayList<Bitmap> selectedBitmaps;
    /**
     * The camera and gallery codes let onActivityResult tell the two sources apart; it ignores a
     * result with any other code.
     */
    private int cameraRequestCode = 1002;
    private int galleryRequestCode = 1001;
    private int pendingRequestCode = 1011;
    private int otherRequestCode = 1012;
    /**
     * Tag for the fetch and for the upload; uploadImages cancels requests carrying it on the
     * RequestManager queue before queueing its own.
     */
    private String requestTag = "ListFriends";
    private String userId = "0";

    public GalleryFragment() {
        // Required empty public constructor
    }

    /**
     * param2 ends up in adminFlag once the arguments are read in onCreate(Bundle).
     */
    public static GalleryFragment newInstance(String param1, String param2) {
        GalleryFragment fragment = new GalleryFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Clears the list before the call, so the callback's appends replace the old albums instead of
     * adding to them. The request body holds only the device key.
     */
    private void loadGalleryImages(int from) {
        showProgress(true);
        JSONObject json = new JSONObject();
        galleryItems.clear();
        try {
            json.put("DEVICE_KEY", AppHelper.getDeviceKey(getContext()));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        AppHelper.callApi("Settings", "get-gallery-images", json.toString(), requestTag, getContext(), new GalleryFetchCallback(this));

    }

    /**
     * Connects a two-column grid to an adapter that receives the shared list and a
     * GalleryGridListener, then starts the first fetch. onCreateView calls it once, after
     * recyclerView is found.
     */
    private void setupRecyclerView(int isAdmin) {
        int spanCount = 2;
        galleryAdapter = new AlbumAdapter(isAdmin, galleryItems, getContext(), new GalleryGridListener(this));
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), spanCount);
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(galleryAdapter);
        loadGalleryImages(isAdmin);
    }

    /**
     * Entry point for the add-image tile. If the storage-write or camera permission is missing, it
     * asks for both, and onRequestPermissionsResult opens the dialog once both are granted;
     * otherwise the dialog opens at once.
     */
    final void onImageClick() {
        if (!hasPermissions()) {
            requestCameraPermissions();
        } else {
            showImageSourceDialog();
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        imageSelectListener = null;
    }

    /**
     * Sends selectedBitmaps as one multipart POST (Volley method 1) to AppHelper.baseUrl. On
     * status 0, the album object in XSCData is inserted at the front of the grid; any other status
     * shows the server message as a toast. A network error shows a generic toast, and a malformed
     * reply is only printed.
     */
    void uploadImages() {
        JSONObject json = new JSONObject();
        try {
            json.put("DEVICE_KEY", AppHelper.getDeviceKey(getContext()));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        String url = AppHelper.baseUrl;

        ApiRequest request = new AddGalleryImagesRequest(this, 1, url, response -> {
            try {
                JSONObject jsonObject = new JSONObject(new String(response.data));
                int XSCStatus = jsonObject.getInt("XSCStatus");
                String XSCMessage = jsonObject.getString("XSCMessage");

                if (XSCStatus == 0) {
                    JSONObject jsonData = jsonObject.getJSONObject("XSCData");
                    galleryItems.add(0, new AlbumModel(jsonData));
                    galleryAdapter.notifyDataSetChanged();
                } else {
                    Toast.makeText(getActivity(), XSCMessage, Toast.LENGTH_SHORT).show();
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }, error -> {
            Toast.makeText(getContext(), "Invalid request", Toast.LENGTH_SHORT).show();
        }, json);

        // Cancels any request tagged requestTag on the RequestManager queue before the upload goes
        // onto the separate ImageRequestManager queue.
        RequestManager.getInstance(getContext()).getRequestQueue().cancelAll(requestTag);
        // Sets a 60000 ms timeout, zero retries and a backoff multiplier of 1.0, so a slow upload
        // is not sent a second time.
        request.setRetryPolicy(new com.android.volley.DefaultRetryPolicy(60000, 0, 1.0F));
        request.setTag(requestTag);
        ImageRequestManager manager = ImageRequestManager.getInstance(getContext());
        manager.addToRequestQueue(request);
    }

    /**
     * True only when both the storage-write and the camera permissions are granted.
     */
    public boolean hasPermissions() {
        int writePermissions = android.support.v4.content.ContextCompat.checkSelfPermission(getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE);
        int readPermissions = android.support.v4.content.ContextCompat.checkSelfPermission(getContext(), Manifest.permission.CAMERA);
        return (writePermissions == PackageManager.PERMISSION_GRANTED &&
                readPermissions == PackageManager.PERMISSION_GRANTED
        );
    }

    /**
     * Asks for both permissions together under code 1235, the value that
     * onRequestPermissionsResult checks.
     */
    private void requestCameraPermissions() {
        String[] permissions = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
        int writePermissionsRequestCode = 1235;
        requestPermissions(permissions, writePermissionsRequestCode);
    }

    public void showImageSourceDialog() {
        final String[] optionList = {"camera", "gallery"};
        android.support.v7.app.AlertDialog.Builder b = new android.support.v7.app.AlertDialog.Builder(getActivity());
        b.setTitle("Add Your Image");
        b.setItems(optionList, (dialog, which) -> {
            Intent intent;
            int requestCode;
            if (optionList[which].equals("camera")) {
                intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                requestCode = cameraRequestCode;
            } else {
                intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.setType("image/*");
                intent.putExtra(android.content.Intent.EXTRA_ALLOW_MULTIPLE, true);
                requestCode = galleryRequestCode;
            }

            startActivityForResult(intent, requestCode);
        });
        b.show();
    }

    /**
     * Fits the bitmap inside a maxSize by maxSize box and keeps its aspect ratio. With maxSize
     * 1080, a 4000x3000 image has a ratio of 1.333 and becomes 1080x810. Portrait and square
     * images fix the height instead, so 3000x4000 becomes 810x1080. An image already within bounds
     * keeps its size but still passes through createScaledBitmap.
     */
    public Bitmap scaleBitmap(Bitmap imageBitmapCamera, int maxSize) {
        int width = imageBitmapCamera.getWidth();
        int height = imageBitmapCamera.getHeight();
        if (width > maxSize || height > maxSize) {
            float bitmapRatio = (float) width / (float) height;
            if (bitmapRatio > 1) {
                width = maxSize;
                height = (int) (width / bitmapRatio);
            } else {
                height = maxSize;
                width = (int) (height * bitmapRatio);
            }
        }
        return Bitmap.createScaledBitmap(imageBitmapCamera, width, height, true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                  Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_gallery, container, false);
        ButterKnife.bind(this, view);
        recyclerView = view.findViewById(R.id.recyclerView);
        backButton = view.findViewById(R.id.back_button);
        backButton.setOnClickListener(v -> getActivity().onBackPressed());
        preferences = getContext().getSharedPreferences(AppHelper.PREFS_NAME, Context.MODE_PRIVATE);
        userId = preferences.getString("USER_ID", "0");
        // A true admin preference maps to "0" and false maps to "1"; the parsed 0 or 1 is the
        // adapter's mode.
        adminFlag = preferences.getBoolean("sp_is_admin", false) ? "0" : "1";
        setupRecyclerView(Integer.parseInt(adminFlag));
        return view;
    }


    /**
     * Handles only RESULT_OK. Images come from the multi-select clip data when it is present,
     * otherwise from the single returned URI, or from the camera's "data" extra. Each image is
     * scaled so its longer side is at most 1080 pixels, and then uploadImages runs. A camera
     * result with no bitmap, or an unknown request code, returns without uploading. A failed
     * decode shows a toast.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {

        super.onActivityResult(requestCode, resultCode, intent);
        if (resultCode == Activity.RESULT_OK) {
            Bitmap bitmap;
            Uri selectedImage;
            try {
                // A fresh list for each result, so bitmaps from an earlier upload are not sent
                // again.
                selectedBitmaps = new ArrayList<>();
                if (requestCode == galleryRequestCode) {
                    ClipData clipData = intent.getClipData();
                    if (clipData != null) {
                        int cout = clipData.getItemCount();
                        for (int i = 0; i < cout; i++) {
                            selectedImage = clipData.getItemAt(i).getUri();
                            bitmap = MediaStore.Images.Media.getBitmap(getActivity().getContentResolver(), selectedImage);
                            int maxImageSize = 1080;
                            bitmap = scaleBitmap(bitmap, maxImageSize);
                            selectedBitmaps.add(bitmap);
                        }
                    } else {
                        selectedImage = intent.getData();
                        bitmap = MediaStore.Images.Media.getBitmap(getActivity().getContentResolver(), selectedImage);
                        int maxImageSize = 1080;
                        bitmap = scaleBitmap(bitmap, maxImageSize);
                        selectedBitmaps.add(bitmap);
                    }
                } else if (requestCode == cameraRequestCode) {
                    Bundle extras = intent.getExtras();
                    bitmap = extras != null ? (Bitmap) extras.get("data") : null;
                    if (bitmap == null) {
                        return;
                    }
                    int maxImageSize = 1080;
                    bitmap = scaleBitmap(bitmap, maxImageSize);
                    selectedBitmaps.add(bitmap);
                } else {
                    return;
                }
                uploadImages();
            } catch (IOException e) {
                Toast.makeText(getActivity(), "Seems like something has gone wrong in team image. Can you please try again?", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Opens the dialog only when the storage entry (index 0) and the camera entry (index 1) are
     * both granted, matching the order used in requestCameraPermissions. An empty result does
     * nothing, and the SDK check limits this path to Android 6.0 (API 23) and later.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        int writeExternalStorage = 1235;
        if (requestCode == writeExternalStorage && grantResults.length > 0) {
            boolean writeGranted = grantResults[0] == PackageManager.PERMISSION_GRANTED;
            boolean cameraGranted = false;
            if (grantResults.length > 1) {
                cameraGranted = grantResults[1] == PackageManager.PERMISSION_GRANTED;
            }
            boolean permissionGranted = writeGranted && cameraGranted;
            if (permissionGranted && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                showImageSourceDialog();
            }
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof ImageSelectListener) {
            imageSelectListener = (ImageSelectListener) context;
        }
    }

    /**
     * Relies on the binding made in onCreateView; GalleryFetchCallback also calls it.
     */
    void showProgress(boolean show) {
        progressBar.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            firstParam = getArguments().getString(ARG_PARAM1);
            adminFlag = getArguments().getString(ARG_PARAM2);
        }
    }

    /**
     * Implemented by the host activity. It receives the album id and name, an admin or folder flag
     * as a string, and firstParam.
     */
    public interface ImageSelectListener {
        void onImageSelected(int id, String name, String isAdmin, String whoCalledMe);
    }
}
