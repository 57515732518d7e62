/*
 * Runs the first step of tournament creation. It shows a loader while a tournament-limitations
 * check is sent to the server, lets an admin pick an icon from the camera or the gallery, and
 * passes the trimmed name and the icon on when Next is pressed. ButterKnife binding in
 * onCreateView fills the view fields and attaches click listeners to the icon view and the Next
 * view. The parent fragment, cast to TournamentInfoListener, can supply an icon it already holds
 * and receives the submitted result. teamBitmap is the shared state: the listener seeds it,
 * onActivityResult replaces it and onClickNext hands it on.
 */
package com.brinerio.gsem.tournament;

import android.support.v4.app.Fragment;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v7.app.AlertDialog;
import android.text.util.Linkify;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.brinerio.dya.R;
import com.brinerio.gsem.helpers.AppHelper;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * First step of tournament creation. It collects a name and an optional icon and hands them to the
 * TournamentInfoListener attached from getParentFragment().
 */
public class TournamentCreateFragment extends Fragment {
    /**
     * Request codes passed to startActivityForResult by showImagePicker. onActivityResult compares
     * the incoming code against them to tell a camera result from a gallery result, so the two
     * values must stay distinct.
     */
    private int cameraRequestCode = 1002;
    private int galleryRequestCode = 1001;
    SharedPreferences prefs;
    private String param1;
    private String param2;
    public String selectedName = "";
    private int pendingRequestCode = 1011, pendingRequestCode2 = 1012;
    private String requestTag = "createTournament";
    boolean nameEdited = false;
    String tournamentName = "";
    /**
     * TournamentCreateFragment_ViewBinding assigns these fields during ButterKnife.bind and sets
     * them to null again in unbind.
     */
    CircleImageView tournamentTeamImage;
    EditText edtTournamentName;

    TextView tournamentCondition;
    LinearLayout card;

    ProgressBar progressBar;

    /**
     * Puts the screen into its loading state, with the loader and condition text shown and the
     * card hidden. It then posts the device key to check-tournament-limitations, and
     * CreatePermissionCallback receives the response along with this fragment. If put fails, the
     * exception is only printed and the request is still sent.
     */
    private void loadTournamentLimitations() {
        progressBar.setVisibility(View.VISIBLE);
        tournamentCondition.setVisibility(View.VISIBLE);
        card.setVisibility(View.GONE);

        JSONObject json = new JSONObject();
        try {
            json.put("DEVICE_KEY", AppHelper.getDeviceKey(getActivity()));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        AppHelper.callApi("Tournament", "check-tournament-limitations", json.toString(), requestTag, getActivity(), new CreatePermissionCallback(this));
    }

    /**
     * The order of this array matters: onRequestPermissionsResult reads index 0 as storage and
     * index 1 as camera under the same code, 1235.
     */
    private void requestStoragePermissions() {
        requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE
                , Manifest.permission.CAMERA
        }, 1235);
    }

    /**
     * The current tournament icon, and null means there is none. It is seeded from the listener,
     * replaced by onActivityResult and passed on by onClickNext.
     */
    public Bitmap teamBitmap;

    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }

    public boolean hasStoragePermissions() {
        int w = android.support.v4.content.ContextCompat.checkSelfPermission(getContext(),
                Manifest.permission.WRITE_EXTERNAL_STORAGE);

        int r = android.support.v4.content.ContextCompat.checkSelfPermission(getContext(),
                Manifest.permission.CAMERA);
        // Both permissions must be granted. If either is missing the method returns false, and
        // onImageClick then requests permissions instead of opening the picker.
        if (w != PackageManager.PERMISSION_GRANTED || r != PackageManager.PERMISSION_GRANTED) {
            return false;
        } else {
            return true;
        }
    }

    public void showImagePicker() {

        final String[] items = new String[]{"camera", "gallery"};

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle("Add Tournament Icon");
        builder.setItems(items, (dialog, item) -> {
            Intent intent;
            int requestCode = 0;
            // The tapped label decides both the intent and the request code, and that code is what
            // routes the result in onActivityResult.
            if (items[item].equals("camera")) {
                intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                requestCode = cameraRequestCode;

            } else {
                intent = new
                        Intent(Intent.ACTION_PICK,
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                intent.setType("image/*");
                requestCode = galleryRequestCode;
            }

            startActivityForResult(intent, requestCode);

        });
        builder.show();
    }

    // Scales the bitmap so that its longer side becomes wantedWidth, keeping the aspect ratio.
    public Bitmap scaleBitmap(Bitmap bitmap, int wantedWidth) {
        int outHeight;
        int outWidth;
        float aspectRatio = (float) bitmap.getWidth() / bitmap.getHeight();

        // Example: 1200x800 gives a ratio of 1.5, so the result is 300 wide and (int)(300/1.5)=200
        // high. 800x1200 gives about 0.667, so the result is 300 high and 200 wide. A square image
        // takes the else branch and becomes 300x300.
        if (aspectRatio > 1) {
            outWidth = wantedWidth;
            outHeight = (int) (wantedWidth / aspectRatio);
        } else {
            outHeight = wantedWidth;
            outWidth = (int) (wantedWidth * aspectRatio);
        }

        return Bitmap.createScaledBitmap(bitmap, outWidth, outHeight, true);
    }

    public TournamentCreateFragment() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                  Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_tournament_create, container, false);
        progressBar = view.findViewById(R.id.progressLoader);
        progressBar.setVisibility(View.VISIBLE);

        // Binding has to come before tournamentCondition and card are used, because the binding
        // class is what assigns them.
        ButterKnife.bind(this, view);
        tournamentCondition.setVisibility(View.VISIBLE);
        Linkify.addLinks(tournamentCondition, Linkify.PHONE_NUMBERS);
        card.setVisibility(View.GONE);
        prefs = getActivity().getSharedPreferences(AppHelper.PREFS_NAME, Context.MODE_PRIVATE);

        // Must run before the arguments are read, because an existing icon is fetched from the
        // listener below.
        attachListener(getParentFragment());

        loadTournamentLimitations();

        edtTournamentName.setOnTouchListener(new CreateTouchListener(this));

        if (getArguments() != null) {
            tournamentName = getArguments().getString("tm_name", "");
            if (getArguments().getString("tm_img_exist", "0").equals("1")) {
                if (listener != null) {
                    teamBitmap = listener.getTeamBitmap();
                }
            }
        }

        edtTournamentName.setText(tournamentName);

        if (teamBitmap != null) {
            tournamentTeamImage.setImageBitmap(teamBitmap);
        }
        AppHelper.trackScreen(getActivity(), "Tournament Create");
        AppHelper.sendUserActivity(getContext(), "CREATE TOURNAMENT TEAM", "11");

        return view;
    }

    public void onImageClick() {

        // Only users whose sp_is_admin preference is true can change the icon; for anyone else the
        // tap does nothing. If permissions are missing they are requested instead, so the user has
        // to tap again after granting.
        if (prefs.getBoolean("sp_is_admin", false)) {
            if (!hasStoragePermissions()) {
                requestStoragePermissions();
            } else {
                showImagePicker();
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == Activity.RESULT_OK) {

            try {
                if (requestCode == galleryRequestCode) {
                    Uri r = data.getData();
                    // The gallery image is decoded at full size from the returned content Uri,
                    // then scaled so its longer side is 300 pixels.
                    teamBitmap = MediaStore.Images.Media.getBitmap(getActivity().getContentResolver(), r);
                    teamBitmap = scaleBitmap(teamBitmap, 300);
                    tournamentTeamImage.setImageBitmap(teamBitmap);
                } else if (requestCode == cameraRequestCode) {

                    // ACTION_IMAGE_CAPTURE without an output Uri returns a small bitmap in the
                    // "data" extra. If that extra is missing, teamBitmap stays null and the image
                    // view is cleared.
                    Bundle extras = data.getExtras();
                    teamBitmap = (Bitmap) (extras != null ? extras.get("data") : null);
                    if (teamBitmap != null) {
                        teamBitmap = scaleBitmap(teamBitmap, 300);
                    }
                    tournamentTeamImage.setImageBitmap(teamBitmap);
                }

            } catch (IOException ignored) {
                Toast.makeText(getActivity(), "Seems like something has gone wrong in team image. Can you please try again?",
                        Toast.LENGTH_SHORT).show();

            }

        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == 1235) {
            boolean r = false, c = false;
            // The length checks guard against an empty result array, which Android delivers when
            // the request is interrupted. Here r holds the storage result and c the camera result.
            if (grantResults.length > 0) {
                r = grantResults[0] == PackageManager.PERMISSION_GRANTED;

            }
            if (grantResults.length > 1) {
                c = grantResults[1] == PackageManager.PERMISSION_GRANTED;
            }

            if (r && c && (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)) {
                prefs.getBoolean("sp_is_admin", false);
            }

        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

    }

    /**
     * Casting a null parent succeeds and leaves listener null, which onCreateView checks before it
     * calls getTeamBitmap. A parent of any other type throws ClassCastException.
     */
    public void attachListener(Fragment mainFragment) {
        try {
            listener = (TournamentInfoListener) mainFragment;
        } catch (ClassCastException e) {
            throw new ClassCastException(mainFragment.toString()
                    + " must implement onTeamInfoSubmittedListener");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            param1 = getArguments().getString("param1");
            param2 = getArguments().getString("param2");
        }
    }

    private TournamentInfoListener listener;

    public interface TournamentInfoListener {
        void onTeamInfoSubmitted(String team_name, Bitmap image);

        Bitmap getTeamBitmap();
    }

    public void onClickNext() {
        // The name is trimmed first, so input made only of spaces counts as empty and shows the
        // prompt instead of being submitted. The keyboard is hidden in both cases.
        String teamName = edtTournamentName.getText().toString().trim();
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(edtTournamentName.getWindowToken(), 0);

        if (!teamName.isEmpty()) {
            listener.onTeamInfoSubmitted(teamName, teamBitmap);
        } else {
            Toast.makeText(getActivity(), "Enter the tournament name", Toast.LENGTH_SHORT).show();
        }
    }
}
