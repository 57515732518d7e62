/*
 * Shows one gallery folder as a four-column grid, loads its images from the server, lets the user
 * add photos from the camera or a picker, and deletes images. onCreate reads the newInstance
 * arguments; onCreateView builds the views and adapter, then starts loadImages. galleryItems is
 * shared with the adapter and with the fetch, delete and upload callbacks, which change it and
 * then notify the adapter. Adding runs onImageClick, the permission check, showImagePicker, then
 * onActivityResult (which fills pickedBitmaps), then uploadImages.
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
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.brinerio.dya.R;
import com.brinerio.gsem.helpers.AppHelper;
import com.brinerio.gsem.helpers.RequestManager;
import com.brinerio.gsem.utils.ImageRequestManager;

import java.io.IOException;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GalleryDetailFragment extends Fragment {

    private String albumTitle;


    private String id;

    /**
     * Replaced in onCreateView by the stored USER_ID preference, which also defaults to "0".
     */
    private String userId = "0" ;

    private OnGalleryActionListener listener;
    /**
     * The list, delete and upload requests all use this tag, and uploadImages cancels requests
     * carrying it.
     */
    private String requestTag = "ListFriends";
    private int cameraRequestCode = 1002;
    private int galleryRequestCode = 1001;
    private int fileRequestCode = 1011;
    private int unusedRequestCode = 1012;
    TextView  albumName;
    ImageView back_button;
    ProgressBar progressBar;
    RecyclerView recyclerView;
    GalleryDetailAdapter adapter;
    ArrayList<MediaItem> galleryItems =new ArrayList<>();
    /**
     * folderId is the album id passed to newInstance and sent as FOLDER_ID. flag is the view-mode
     * string: it is parsed as an int for the adapter and compared with "0" elsewhere.
     */
    String folderId, flag;
    /**
     * Bitmaps from the latest camera or picker result; the list is rebuilt on each result and read
     * by UploadImagesRequest for the upload.
     */
    ArrayList<Bitmap> pickedBitmaps;
    SharedPreferences preferences;


    private void requestPermissions(){
        String[] permissions={Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
        // 1235 is the code onRequestPermissionsResult checks; the array order puts storage at
        // result index 0 and camera at index 1.
        requestPermissions(permissions, 1235);
    }
    private void loadImages() {
        // Hides the grid behind the progress bar and empties the list before the fetch, so a
        // reload replaces the items instead of appending to them; FetchImagesCallback shows the
        // grid again on success.
        recyclerView.setVisibility(View.GONE);
        progressBar.setVisibility(View.VISIBLE);
        galleryItems.clear();
        JSONObject requestObject = new JSONObject();
        try {
            // A JSONException here is only printed; the request is still sent with whatever fields
            // were set.
            requestObject.put("DEVICE_KEY",AppHelper.getDeviceKey(getContext()));
            requestObject.put("FOLDER_ID", folderId);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        AppHelper.callApi("Settings", "get-gallery-images", requestObject.toString(), requestTag,
                getContext(), new FetchImagesCallback(GalleryDetailFragment.this));
    }


    /**
     * viewMode becomes flag and must be an integer string, since onCreateView parses it with
     * Integer.parseInt; albumId becomes folderId.
     */
    public static GalleryDetailFragment newInstance(String albumId, String albumTitle, String viewMode, String id) {
        GalleryDetailFragment fragment = new GalleryDetailFragment();

        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, albumId);
        args.putString(ARG_PARAM2, albumTitle );
        args.putString(ARG_PARAM3, viewMode);
        args.putString(ARG_PARAM4, id);


        fragment.setArguments(args);
        return fragment;
    }

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private static final String ARG_PARAM3 = "param3";
    private static final String ARG_PARAM4 = "param4";
    void deleteImage(int position) {
        // The position is captured now and reused when the reply arrives, so DeleteImageCallback
        // removes the item by index, not by id.
        String imageId = galleryItems.get(position).getMediaId();
        JSONObject requestObject = new JSONObject();
        try {
            requestObject.put("DEVICE_KEY",AppHelper.getDeviceKey(getContext()));
            requestObject.put("IMAGE_ID", imageId);
            requestObject.put("FOLDER_ID", folderId);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        AppHelper.callApi("Settings", "delete-gallery-image", requestObject.toString(), requestTag,
                getContext(), new DeleteImageCallback(GalleryDetailFragment.this, position));

    }
    final void onImageClick(){
        // If storage or camera permission is missing, the picker waits for the permission result;
        // otherwise it opens at once.
        if (!hasPermissions()){
            requestPermissions();
        }else {
            showImagePicker();
        }

    }
    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so that onResume no longer reports to the detached host.
        listener = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume reports action 13, with this album's id and flag, to the host when the host
        // implements OnGalleryActionListener.
        if (isAdded()){
            if (listener != null){
                try {
                    JSONObject jsonResponse = new JSONObject().put("id", id);
                    jsonResponse.put("flag", flag);
                    listener.onActionResult(13, jsonResponse);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        }



    }

    void uploadImages(){
        JSONObject subAction = new JSONObject();
        try {
            subAction.put("DEVICE_KEY",AppHelper.getDeviceKey(getContext()));
            subAction.put("USER_ID",userId);
            subAction.put("FOLDER_ID", folderId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The request carries mode Settings, action add-gallery-images and the subAction JSON; its
        // files come from pickedBitmaps.
        Request<NetworkResponse> request = new UploadImagesRequest(GalleryDetailFragment.this,
                Request.Method.POST, AppHelper.baseUrl, new com.android.volley.Response.Listener<NetworkResponse>() {
            @Override
            public void onResponse(NetworkResponse response) {

                try {
                    Log.e("multipart ex",""+response.data);
                    // The raw bytes are turned into a String with the platform default charset and
                    // parsed as JSON with XSCStatus, XSCMessage and XSCData.
                    JSONObject object=new JSONObject(new String (response.data));
                    int status=object.getInt("XSCStatus");
                    String errorMessage=object.getString("XSCMessage");
                    // Status 0 means success; any other value shows the server's message in a
                    // toast.
                    if (status==0){
                        JSONArray jsonArray = object.getJSONObject("XSCData").getJSONArray("IMAGES");
                        for (int i =0; i< jsonArray.length(); i++){
                            JSONObject jsonObject = jsonArray.getJSONObject(i);
                            MediaItem item = new MediaItem(jsonObject);
                            // Each item is inserted at index 0, so the batch lands ahead of
                            // existing items in reverse order: a server order of A, B gives B, A,
                            // then the older items.
                            galleryItems.add(0,item);
                        }
                        adapter.notifyDataSetChanged();

                    }else {
                        Toast.makeText(getActivity(),errorMessage,Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        }, new com.android.volley.Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Toast.makeText(getContext(),"Invalid request", Toast.LENGTH_SHORT).show();
            }
        },"Settings","add-gallery-images",subAction);
        // Requests tagged requestTag in the RequestManager queue are cancelled before this upload
        // is added to the ImageRequestManager queue.
        RequestManager.getInstance(getContext()).getRequestQueue().cancelAll(requestTag);
        // A 60-second timeout with zero retries, so a failed upload goes to the error listener and
        // is not resent.
        request.setRetryPolicy(new DefaultRetryPolicy(60000, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        request.setTag(requestTag);
        ImageRequestManager.getInstance(getContext()).addToRequestQueue(request);
    }
    public boolean hasPermissions() {
        int res = 0;
        //string array of permissions,
        String[] permissions = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA};

        // Returns false at the first permission not granted, and true only when both are granted.
        for (String perms : permissions) {
            res = ContextCompat.checkSelfPermission(getContext(), perms);
            if (!(res == PackageManager.PERMISSION_GRANTED)) {
                return false;
            }
        }
        return true;
    }

    public void showImagePicker(){
        final String[] items = new String[] {"camera", "gallery"};
        android.support.v7.app.AlertDialog.Builder builder = new android.support.v7.app.AlertDialog.Builder(getActivity());
        builder.setTitle("Add Your Image");
        // Choosing "camera" starts an image-capture intent; the other choice opens a multi-select
        // image picker. Each uses its own request code, which onActivityResult tells apart.
        builder.setItems(items, (dialog, item) -> {
            Intent intent;
            int requestCode;
            if(items[item].equals("camera")){
                intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                requestCode=cameraRequestCode;

            } else {
                intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.setType("image/*");
                intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
                requestCode=galleryRequestCode;
            }

            startActivityForResult(intent, requestCode);
        });
        builder.show();
    }

    public Bitmap resizeBitmap(Bitmap image, int maxSize){
        int width= image.getWidth();
        int height= image.getHeight();
        float bitmapRatio = (float)width / (float)height;
        // Scales the longer side down to maxSize and keeps the aspect ratio. With maxSize 1080,
        // 4000x3000 gives ratio 1.33 and becomes 1080x810; 3000x4000 becomes 810x1080; a square
        // takes the else branch and becomes 1080x1080. Images already within bounds pass through
        // createScaledBitmap at their own size.
        if (width > maxSize || height>maxSize){
            if (bitmapRatio > 1) {
                width = maxSize;
                height = (int) (width / bitmapRatio);
            } else {
                height = maxSize;
                width = (int) (height * bitmapRatio);
            }

        }
        return Bitmap.createScaledBitmap(image,width,height,true);

    }


    public GalleryDetailFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view=inflater.inflate(R.layout.fragment_gallery_detail,container,false);
        // Binding fills albumName and back_button, so it must run before either is used below.
        ButterKnife.bind(this,view);
        recyclerView=view.findViewById(R.id.recyclerGalleryView);
        back_button.setOnClickListener(v-> getActivity().onBackPressed());
        preferences=getContext().getSharedPreferences(AppHelper.PREFS_NAME, android.content.Context.MODE_PRIVATE);
        // The stored user id replaces the field default and is sent as USER_ID in uploads.
        userId = preferences.getString("USER_ID","0");
        progressBar=view.findViewById(R.id.progressBar);
        albumName.setText(albumTitle);
        // The adapter holds galleryItems itself, so callbacks that change the list only need to
        // notify the adapter.
        adapter= new GalleryDetailAdapter(galleryItems,getContext(),
                new GalleryDetailItemListener(this),Integer.parseInt(flag));
        // 4 is the number of grid columns.
        RecyclerView.LayoutManager mLayoutManager = new GridLayoutManager(getContext(), 4);

        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(adapter);
        loadImages();
        return  view;


    }
    @Override
    public void onActivityResult(int requestCode,int resultCode, Intent data){
        super.onActivityResult(requestCode,resultCode,data);
        if (resultCode == Activity.RESULT_OK ){
            try{
                // Each result starts a fresh list, so an upload sends only the images from this
                // result.
                pickedBitmaps = new ArrayList<>();
                if (requestCode==galleryRequestCode){
                    // A multi-select result arrives as ClipData and a single pick as getData; if
                    // neither is present, the method returns without uploading.
                    ClipData clipData = data.getClipData();
                    if(clipData != null){
                        int count = clipData.getItemCount();
                        for(int i=0; i<count; i++){
                            Uri imageUri = clipData.getItemAt(i).getUri();
                            Bitmap bitmap = MediaStore.Images.Media.
                                    getBitmap(getActivity().getContentResolver(),imageUri);
                            // Each image is capped at 1080 pixels on its longer side before
                            // upload.
                            Bitmap bmp = resizeBitmap(bitmap,1080);
                            pickedBitmaps.add(bmp);
                        }
                    } else if(data.getData() != null){
                        Uri imageUri = data.getData();
                        Bitmap bitmap = MediaStore.Images.Media.
                                getBitmap(getActivity().getContentResolver(),imageUri);
                        Bitmap bmp = resizeBitmap(bitmap,1080);
                        pickedBitmaps.add(bmp);
                    } else {
                        return;
                    }
                }  else if(requestCode == cameraRequestCode){
                    Object photo = null;
                    Bundle extras = data.getExtras();
                    if (extras != null) {
                        // The capture intent was started without an output location, so the
                        // result's "data" extra carries the bitmap.
                        photo = extras.get("data");
                    }

                    if(photo == null){
                        return;
                    }
                    Bitmap bitmap = (Bitmap)photo;
                    Bitmap bmp = resizeBitmap(bitmap,1080);
                    pickedBitmaps.add(bmp);
                } else {
                    return;
                }
                // Reached only by gallery and camera results that did not return early above.
                uploadImages();

            }catch (IOException ex){
                // getBitmap can throw IOException; any bitmaps already decoded are then dropped
                // and nothing is uploaded.
                Toast.makeText(getActivity()
                        , "Seems like something has gone wrong in team image. Can you please try again?"
                        , Toast.LENGTH_SHORT).show();
            }

        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == 1235 ){
            if (grantResults.length > 0){
                // Indexes follow the array order in requestPermissions: 0 is storage and 1 is
                // camera.
                boolean storagePermission=grantResults[0]== PackageManager.PERMISSION_GRANTED;
                if (grantResults.length > 1){
                    boolean cameraPermission=grantResults[1]== PackageManager.PERMISSION_GRANTED;
                    if (storagePermission && cameraPermission){
                        // The picker opens only when both permissions are granted; otherwise
                        // nothing happens until the add tile is tapped again.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
                            showImagePicker();
                        }
                    }

                }
            }
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof OnGalleryActionListener) {
            // The host is the listener only if it implements the interface; otherwise listener
            // stays null and onResume reports nothing.
            listener = (OnGalleryActionListener) context;
        }
    }

    public interface OnGalleryActionListener {
        void onActionResult( int action, JSONObject result);
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments must come from newInstance, because onCreateView parses flag as an integer.
        if (getArguments() != null) {
            folderId = getArguments().getString(ARG_PARAM1);
            albumTitle=getArguments().getString(ARG_PARAM2);
            flag = getArguments().getString(ARG_PARAM3);
            id = getArguments().getString(ARG_PARAM4);

        }
    }

}
