/*
 * Lists a tournament's sponsors and lets an admin add sponsors, rename them, delete them and
 * upload sponsor images. onCreate reads the tournament, parent and match ids from the arguments.
 * onCreateView then binds the views, decides whether the add button shows, builds the adapter over
 * the sponsors list, and loads either the match summary (when there is no tournament id) or the
 * sponsor details. Each server call goes through AppHelper.callApi with a callback object that
 * receives this fragment. Image upload runs in this order: permission check, picker dialog,
 * onActivityResult, scaling, multipart upload, and a reload of the details.
 */
package com.brinerio.gsem.manageTournament;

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
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import android.support.v4.app.Fragment;

import com.brinerio.gsem.helpers.AppHelper;
import com.brinerio.gsem.helpers.RequestManager;
import com.brinerio.gsem.utils.ImageRequestManager;

import java.io.IOException;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class SponserFragment extends Fragment {
    /**
     * Replaced in onCreate by args "param2", which also defaults to "0". The add button shows only
     * while this is "0".
     */
    private String parentId = "0";
    /**
     * A value of "0" or "" means there is no tournament, and onCreateView then loads the match
     * summary instead. onCreateView calls equals on it, so it must be non-null by then.
     */
    String tournamentId;
    RecyclerView sponserList;
    TextView addSponser;
    SponserAdapter adapter;
    TextView noSponsor;
    private String matchId;
    /**
     * Keeps the edit-title dialog so the submit click handler in showEditDialog can dismiss it.
     */
    android.support.v7.app.AlertDialog dialog;
    private Bitmap pendingBitmap = null;
    /**
     * Rebuilt on every successful activity result before uploadImages runs; the upload request is
     * given this fragment.
     */
    ArrayList<Bitmap> selectedImages;
    /**
     * The camera and gallery codes are passed to startActivityForResult and compared in
     * onActivityResult to tell the two image sources apart.
     */
    private int cameraRequestCode = 1002;
    private int galleryRequestCode = 1001;
    /**
     * Tags the detail, add and status calls and the image upload; uploadImages cancels requests
     * with this tag on RequestManager's queue before it queues a new upload.
     */
    private String requestTag = "sponser";
    private boolean isAdmin = false;

    /**
     * Set from the parent fragment in onCreateView and cleared in onDetach.
     */
    private OnTeamSelectListener listener;
    String sponsorTitle = "";
    /**
     * Indexed by the positions that addSponsor, updateSponsorStatus and showEditDialog receive,
     * and handed to the adapter.
     */
    ArrayList<SponserItem> sponsors = new ArrayList<>();


    private SharedPreferences prefs;


    public SponserFragment() {
        // Required empty public constructor
    }

    /**
     * Sends the device key and tournament id. If building the JSON fails, params stays "" and the
     * call is still made. Runs on first view creation, after a successful upload and when the add
     * dialog calls back.
     */
    final void loadSponsorDetails() {
        String url = "Tournament";
        String action = "get-sponser-details";
        String params = "";
        Context context = getContext();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("DEVICE_KEY", AppHelper.getDeviceKey(context));
            jsonObject.put("TOURNAMENT_ID", tournamentId);

            params = jsonObject.toString();

        } catch (JSONException e) {
            e.printStackTrace();
        }

        AppHelper.callApi(url, action, params, requestTag, getContext(), new SponserListLoadCallback(this));
    }


    /**
     * Used when the fragment has no tournament id, only a match id. The request is skipped when
     * getActivity() returns null.
     */
    private void loadMatchSummary() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("DEVICE_KEY", AppHelper.getDeviceKey(getActivity()));
            jsonObject.put("MATCH_ID", matchId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String params = jsonObject.toString();
        if (getActivity() != null) {
            String url = "MatchScore";
            String action = "get-match-summary";
            // Uses the tag "summary" rather than requestTag, so the cancelAll in uploadImages does
            // not match it.
            AppHelper.callApi(url, action, params, "summary", getActivity(), new TournamentIdResponseCallback(this));
        }
    }


    /**
     * Request code 1235 is checked in onRequestPermissionsResult, which reads the grant results by
     * this array's order: index 0 is storage and index 1 is camera.
     */
    private void requestStoragePermissions() {
        String[] permissions = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
        requestPermissions(permissions, 1235);
    }

    private void showImagePicker() {
        final String[] options = {"camera", "gallery"};
        android.support.v7.app.AlertDialog.Builder builder = new android.support.v7.app.AlertDialog.Builder(getActivity());
        builder.setTitle("Add Sponsor Image");
        // which indexes options: "camera" starts image capture, and anything else opens gallery
        // content.
        builder.setItems(options, (dialog, which) -> {
            String option = options[which];
            int request = -1;
            Intent intent = null;
            if (option.equals("camera")) {
                intent = new Intent(android.provider.MediaStore.ACTION_IMAGE_CAPTURE);
                request = cameraRequestCode;
            } else {
                intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.setType("image/*");
                // With multiple selection allowed, the result may come back as ClipData instead of
                // a single Uri, and onActivityResult handles both.
                intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
                request = galleryRequestCode;
            }
            startActivityForResult(intent, request);
        });

        builder.show();
    }


    /**
     * param1 is the tournament id, param2 the parent id and param3 the match id, as read back in
     * onCreate.
     */
    public static SponserFragment newInstance(String param1, String param2, String param3) {
        SponserFragment fragment = new SponserFragment();
        Bundle args = new Bundle();
        args.putString("param1", param1);
        args.putString("param2", param2);
        args.putString("param3", param3);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Casting null does not throw, so a missing parent leaves listener null. A parent that does
     * not implement OnTeamSelectListener makes this throw a ClassCastException with a readable
     * message.
     */
    private void setListener(Fragment context) {
        try {
            listener = (OnTeamSelectListener) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString()
                    + " must implement onTeamSelectListener");
        }
    }


    /**
     * Sends the image and sponsor ids with an empty tag, so the cancelAll(requestTag) in
     * uploadImages does not match this call. SponserListReloadCallback receives the result.
     */
    final void removeSponsorImage(String sponsorImageId, String sponsorId) {
        String url = "Tournament";
        String action = "remove-sponsor-images";
        String params = "";
        Context context = getContext();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("DEVICE_KEY", AppHelper.getDeviceKey(context));
            jsonObject.put("TOURNAMENT_ID", tournamentId);
            jsonObject.put("SPONSOR_IMAGE_ID", sponsorImageId);
            jsonObject.put("SPONSOR_ID", sponsorId);

            params = jsonObject.toString();

        } catch (JSONException e) {
            e.printStackTrace();
        }
        AppHelper.callApi(url, action, params, "", getContext(), new SponserListReloadCallback(this));
    }

    /**
     * Both storage and camera permission are needed. If either is missing, the permissions are
     * requested, and the picker opens from onRequestPermissionsResult once both are granted.
     */
    final void onImageClick() {
        if (hasPermissions()) {
            showImagePicker();
        } else {
            requestStoragePermissions();
        }

    }

    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }

    /**
     * Method 1 is Volley's POST. The success handler parses the body as JSON only to check it,
     * then reloads the sponsor details; a parse failure is only printed and no reload happens.
     */
    void uploadImages() {
        String URL = AppHelper.baseUrl;

        com.android.volley.Request<com.android.volley.NetworkResponse> multipartRequest = new SponserImageUploadRequest(this, 1, URL,
                response -> {
                    // new String(byte[]) decodes with the platform default charset.
                    String resultResponse = new String(response.data);
                    try {
                        // parse to make sure the server answered with valid JSON before reloading
                        new JSONObject(resultResponse);
                        loadSponsorDetails();
                    } catch (JSONException ex) {
                        ex.printStackTrace();
                    }
                },
                error -> {
                    Toast.makeText(getActivity(), "Invalid request", Toast.LENGTH_SHORT)
                            .show();
                });

        RequestManager.getInstance(getContext()).getRequestQueue().cancelAll(requestTag);

        // Sets a 60 second timeout, zero retries and a backoff multiplier of 1.0, so a slow upload
        // fails once and shows the error toast.
        multipartRequest.setRetryPolicy(new com.android.volley.DefaultRetryPolicy(60000, 0, 1.0f));
        multipartRequest.setTag(requestTag);
        ImageRequestManager.getInstance(getContext()).addToRequestQueue(multipartRequest);
    }


    /**
     * Returns true only when both WRITE_EXTERNAL_STORAGE and CAMERA are granted.
     */
    public boolean hasPermissions() {
        int permissionState = android.support.v4.content.ContextCompat.checkSelfPermission(getContext(),
                Manifest.permission.WRITE_EXTERNAL_STORAGE);

        int permissionCamera = android.support.v4.content.ContextCompat.checkSelfPermission(getContext(),
                Manifest.permission.CAMERA);
        return permissionState == PackageManager.PERMISSION_GRANTED && permissionCamera == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * An empty sponsors list shows the noSponsor text and hides the list; otherwise the list shows
     * and the text is hidden.
     */
    void updateEmptyView() {
        if (sponsors.size() == 0) {
            noSponsor.setVisibility(View.VISIBLE);
            sponserList.setVisibility(View.GONE);
        } else {
            noSponsor.setVisibility(View.GONE);
            sponserList.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Makes the longer side equal maxSize and keeps the aspect ratio, making small images larger
     * as well. For example, 2160x1080 has ratio 2.0 and becomes 1080x540, while 1080x2160 has
     * ratio 0.5 and takes the else branch to 540x1080. A square image has ratio 1, goes to the
     * else branch, and becomes maxSize by maxSize.
     */
    public Bitmap scaleBitmap(Bitmap image, int maxSize) {
        int newHeight = 0;
        int newWidth = 0;

        float ratio = (float) image.getWidth() / image.getHeight();

        if (ratio > 1) {
            newWidth = maxSize;
            newHeight = (int) (newWidth / ratio);
        } else {
            newHeight = maxSize;
            newWidth = (int) (newHeight * ratio);
        }
        Bitmap scaledImage = Bitmap.createScaledBitmap(image, newWidth, newHeight, true);

        return scaledImage;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                  Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(com.brinerio.dya.R.layout.fragment_sponser, container, false);

        ButterKnife.bind(this, view);
        // The add button shows only when the stored admin flag is set, parentId is "0" and
        // AppHelper.isTournamentAddSponsor allows it.
        prefs = getActivity().getSharedPreferences(AppHelper.PREFS_NAME, Context.MODE_PRIVATE);
        isAdmin = prefs.getBoolean("sp_is_admin", false);
        if (isAdmin && parentId.equals("0") && AppHelper.isTournamentAddSponsor(getContext())) {
            addSponser.setVisibility(View.VISIBLE);
        } else {
            addSponser.setVisibility(View.GONE);
        }
        // Throws here if the parent fragment does not implement OnTeamSelectListener.
        setListener(getParentFragment());
        // The adapter is built before either load starts and gets a callback object wrapping this
        // fragment.
        adapter = new SponserAdapter(sponsors, parentId, getActivity(), new SponserFragmentAdapterCallback(this));
        if (tournamentId.equals("0") || tournamentId.equals("")) {
            loadMatchSummary();
        } else {
            loadSponsorDetails();
        }
        LinearLayoutManager llmAll = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        sponserList.setLayoutManager(llmAll);
        sponserList.setAdapter(adapter);
        updateEmptyView();
        sponserList.setNestedScrollingEnabled(false);
        return view;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            try {
                // Replaced before the request code is checked, so a camera result without a
                // bitmap, or an unknown code, still clears the earlier selection, and then nothing
                // is uploaded.
                selectedImages = new ArrayList<>();
                if (requestCode == galleryRequestCode) {
                    if (data.getClipData() != null) {
                        ClipData cd = data.getClipData();
                        int count = cd.getItemCount();
                        Bitmap bitmap;
                        for (int i = 0; i < count; i++) {
                            Uri uri = cd.getItemAt(i).getUri();
                            bitmap = MediaStore.Images.Media.getBitmap(
                                    getActivity().getContentResolver(), uri);
                            bitmap = scaleBitmap(bitmap, 1080);
                            selectedImages.add(bitmap);
                        }
                    } else {
                        Bitmap bitmap;
                        Uri uri = data.getData();
                        bitmap = MediaStore.Images.Media.getBitmap(
                                getActivity().getContentResolver(), uri);
                        bitmap = scaleBitmap(bitmap, 1080);
                        selectedImages.add(bitmap);
                    }

                } else if (requestCode == cameraRequestCode) {
                    Bundle extras = data.getExtras();
                    // The camera intent returns its picture under the extras key "data". If it is
                    // missing, the method returns without uploading.
                    Bitmap imageBitmap = extras != null ? (Bitmap) extras.get("data") : null;
                    if (imageBitmap == null) {
                        return;
                    }
                    Bitmap bitmap;
                    bitmap = scaleBitmap(imageBitmap, 1080);
                    selectedImages.add(bitmap);
                } else {
                    return;
                }
                uploadImages();
            } catch (IOException ex) {
                Toast.makeText(getActivity(), "Seems like something has gone wrong in team image. Can you please try again?", Toast.LENGTH_SHORT)
                        .show();
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                  String[] permissions,
                  int[] grantResults) {
        // check whether storage and camera permissions were granted.
        if (requestCode == 1235 &&
                grantResults.length > 0) {
            boolean storagePermission = grantResults[0] == PackageManager.PERMISSION_GRANTED;
            boolean cameraPermission = false;
            if (grantResults.length > 1)
                cameraPermission = grantResults[1] == PackageManager.PERMISSION_GRANTED;
            if (storagePermission && cameraPermission) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    showImagePicker();
                }
            }
        }
    }


    /**
     * Has no methods; it only marks a parent fragment that passes the cast in setListener.
     */
    public interface OnTeamSelectListener {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    void addNewSponserDialog() {
        // The dialog gets the tournament id and a callback that reloads the sponsor details.
        AddSponserDialogFrag addSponserDialog = AddSponserDialogFrag.newInstance(tournamentId, () -> {
            loadSponsorDetails();
        });
        addSponserDialog.show(getActivity().getSupportFragmentManager(), "addSponser");

    }

    /**
     * Sends the new title together with the id of the existing sponsor at position, which is how
     * showEditDialog renames a sponsor. position must be a valid index into sponsors.
     */
    void addSponsor(int position, String title) {
        String url = "Tournament";
        String action = "add-tournament-sponser";
        String params = "";
        Context context = getContext();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("DEVICE_KEY", AppHelper.getDeviceKey(context));
            jsonObject.put("TOURNAMENT_ID", tournamentId);
            jsonObject.put("TITLE", title);
            jsonObject.put("SPONSOR_ID", sponsors.get(position).getSponserId());

            params = jsonObject.toString();

        } catch (JSONException e) {
            e.printStackTrace();
        }

        AppHelper.callApi(url, action, params, requestTag, getContext(), new SponserActionDoneCallback(this));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // param2 falls back to "0" when absent. Without any arguments every field keeps its
        // initial value.
        if (getArguments() != null) {
            tournamentId = getArguments().getString("param1");
            parentId = getArguments().getString("param2", "0");
            matchId = getArguments().getString("param3");
        }
    }

    /**
     * Sends the id of the sponsor at position. SponserDeleteCallback gets the same position along
     * with this fragment.
     */
    void updateSponsorStatus(int position) {
        String url = "Tournament";
        String action = "update-sponser-status";
        String params = "";
        Context context = getContext();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("DEVICE_KEY", AppHelper.getDeviceKey(context));
            jsonObject.put("TOURNAMENT_ID", tournamentId);
            jsonObject.put("SPONSOR_ID", sponsors.get(position).getSponserId());

            params = jsonObject.toString();

        } catch (JSONException e) {
            e.printStackTrace();
        }

        AppHelper.callApi(url, action, params, requestTag, getContext(), new SponserDeleteCallback(this, position));
    }

    /**
     * Only "yes" sends the status update; "no" closes the dialog without a request.
     */
    void confirmDelete(int position) {
        android.support.v7.app.AlertDialog.Builder builder = new android.support.v7.app.AlertDialog.Builder(getContext());
        builder.setTitle("Exit?");
        builder.setMessage("Are you sure want to delete?");
        builder.setPositiveButton("yes", (dialog, which) -> updateSponsorStatus(position));
        builder.setNegativeButton("no", null);
        builder.show();
    }

    /**
     * The field text starts as the current title. On submit the dialog is dismissed, and an empty
     * title closes it without calling addSponsor. The shown dialog is stored in the dialog field,
     * which the click handler reads.
     */
    void showEditDialog(int position) {
        android.support.v7.app.AlertDialog.Builder builder = new android.support.v7.app.AlertDialog.Builder(getActivity());

        View view = getLayoutInflater().inflate(com.brinerio.dya.R.layout.layout_editsponser_title, null);

        EditText sponserName = view.findViewById(com.brinerio.dya.R.id.sponser_name);
        TextView submitBtn = view.findViewById(com.brinerio.dya.R.id.submit_btn);
        SponserItem item = sponsors.get(position);
        builder.setView(view);
        sponserName.setText(item.getTitle());
        submitBtn.setOnClickListener(v -> {
            dialog.dismiss();
            if (sponserName.getText().toString() != null && !sponserName.getText().toString().isEmpty()) {
                addSponsor(position, sponserName.getText().toString());
            }
        });
        dialog = builder.show();
        dialog.show();
    }
}
