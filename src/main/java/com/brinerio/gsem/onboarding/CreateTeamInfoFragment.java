/*
 * Collects a team name and an optional icon, then hands both to the parent fragment. onCreateView
 * casts the parent to CreateTeamListener and pre-fills the name and, when flagged, the image from
 * it. Tapping the icon checks storage and camera permissions, requesting them if needed, and then
 * offers camera or gallery. onActivityResult scales the returned image into teamBitmap, and
 * onClickNext reports the trimmed name and passes the name and bitmap on.
 */
package com.brinerio.gsem.onboarding;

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
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.brinerio.dya.R;
import com.brinerio.gsem.helpers.AppHelper;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.IOException;

public class CreateTeamInfoFragment extends Fragment {
    SharedPreferences prefs;
    public CreateTeamListener listener;
    CircleImageView teamImage;
    EditText teamName;
    /**
     * Request codes that let onActivityResult tell a gallery result from a camera result.
     */
    private int pickImageRequestCode = 1001;
    private int cameraRequestCode = 1002;
    public String pendingName = "";
    private int cropRequestCode = 1011;
    private int cropResultRequestCode = 1012;

    /**
     * Null until an image is picked or preloaded; onClickNext passes it on as is, so the parent
     * may receive null.
     */
    public Bitmap teamBitmap = null;
    String initialTeamName;

    public CreateTeamInfoFragment() {

    }


    /**
     * Request code 1235 must match the check in onRequestPermissionsResult, or the chooser never
     * opens after a grant.
     */
    private void requestPermissions() {
        String[] permissions = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
        requestPermissions(permissions, 1235);
    }

    /**
     * Returns true only when both the storage-write and camera checks return PERMISSION_GRANTED; any other result
     * from either check gives false.
     */
    public boolean hasPermissions() {
        int storageResult = 0;
        int cameraResult = 0;
        storageResult = android.support.v4.content.ContextCompat.checkSelfPermission(getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE);
        cameraResult = android.support.v4.content.ContextCompat.checkSelfPermission(getContext(), Manifest.permission.CAMERA);
        if (storageResult != PackageManager.PERMISSION_GRANTED || cameraResult != PackageManager.PERMISSION_GRANTED) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * The choice is matched by its label, so any item other than "Camera" opens the gallery.
     */
    public void showImageSourceDialog() {
        final String[] options = new String[]{"Camera", "Gallery"};
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle("Add Team Icon");
        builder.setItems(options, (dialog, which) -> {
            Intent intent;
            int requestCode;
            if (options[which].equals("Camera")) {
                intent = new Intent(android.provider.MediaStore.ACTION_IMAGE_CAPTURE);
                requestCode = cameraRequestCode;
            } else {
                intent = new Intent(Intent.ACTION_PICK, android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                intent.setType("image/*");
                requestCode = pickImageRequestCode;
            }
            startActivityForResult(intent, requestCode);
        });
        builder.show();
    }

    /**
     * The longer side becomes maxSize and the other side follows the aspect ratio, truncated to an
     * int. With 500, 2000x1000 becomes 500x250, 1000x2000 becomes 250x500, and a square goes
     * through the else branch to 500x500. Smaller images are enlarged too: 200x100 becomes
     * 500x250.
     */
    public Bitmap scaleBitmap(Bitmap bitmap, int maxSize) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();

        float aspectRatio = (float) width / height;

        if (aspectRatio > 1) {
            width = maxSize;
            height = (int) (width / aspectRatio);
        } else {
            height = maxSize;
            width = (int) (height * aspectRatio);
        }

        return Bitmap.createScaledBitmap(bitmap, width, height, true);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.dialog_create_team, container, false);
        ButterKnife.bind(CreateTeamInfoFragment.this, view);
        prefs = getActivity().getSharedPreferences(AppHelper.PREFS_NAME, Context.MODE_PRIVATE);
        // The listener is attached before the arguments are read, because getTeamImage is called
        // through it.
        attachListener(getParentFragment());

        if (getArguments() != null) {
            initialTeamName=getArguments().getString("team_name", "");
            // Only the value "1" loads the parent's bitmap; an absent key defaults to "0".
            if (getArguments().getString("tm_img_exist", "0").equals("1")) {
                if(listener!=null){
                    teamBitmap=listener.getTeamImage();
                }
            }
            teamName.setText(initialTeamName);
            if (teamBitmap != null) {
                teamImage.setImageBitmap(teamBitmap);
            }

        }
        if (listener != null) {
            listener.showMessage("create_team");
        }
        AppHelper.trackScreen(getActivity(),"Create Team Info");
        AppHelper.sendUserActivity(getContext(),"CREATE TEAM","11");
        return view;
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick falls outside this check, so the previous image stays.
        if (resultCode == Activity.RESULT_OK) {
            try {

                if (requestCode == pickImageRequestCode) {
                    // A gallery image is loaded at full size through the content resolver, then
                    // scaled.
                    Uri mImageUri = data.getData();
                    // Get the Bitmap from the data
                    teamBitmap = MediaStore.Images.Media.getBitmap(getActivity().getContentResolver(), mImageUri);
                    teamBitmap=scaleBitmap(teamBitmap, 500);
                    teamImage.setImageBitmap(teamBitmap);

                } else if (requestCode == cameraRequestCode) {
                    // The camera returns a small bitmap in the "data" extra. If the extra is
                    // missing, teamBitmap becomes null and the icon is cleared.
                    Bundle extras = data.getExtras();
                    teamBitmap = (Bitmap) (extras != null ? extras.get("data") : null);

                    if (teamBitmap != null) {
                        // Scale the Bitmap to a maximum size for display
                        teamBitmap = scaleBitmap(teamBitmap, 500);
                    }
                    teamImage.setImageBitmap(teamBitmap);
                }
            } catch (IOException e) {
                // getBitmap throws before the assignment, so teamBitmap keeps its earlier image.
                Toast.makeText(getActivity(), "Seems like something has gone wrong in team image. Can you please try again?", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

        // Results come in the order requested, storage then camera; a lone result leaves
        // isGranted2 false. A denial does nothing, and the user must tap the icon again.
        if (requestCode == 1235 && grantResults.length > 0) {
            boolean isGranted1 = grantResults[0] == PackageManager.PERMISSION_GRANTED;
            boolean isGranted2 = false;
            if (grantResults.length > 1) {
                isGranted2 = grantResults[1] == PackageManager.PERMISSION_GRANTED;
            }

            // Handle permission results
            if (isGranted1 && isGranted2 && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // Both permissions have been granted
                showImageSourceDialog();
            }
        }
    }





    /**
     * getTeamImage supplies a preloaded icon; onLocationRequested receives the event
     * "create_team_location", the trimmed name and the bitmap.
     */
    public interface CreateTeamListener {
        public Bitmap getTeamImage();

        void onLocationRequested(String event, String value, Bitmap bitmap);

        void onTeamNameChanged(String teamName);

        void showMessage(String screen);

    }

    /**
     * A null parent leaves the listener null; a parent of the wrong type raises
     * ClassCastException.
     */
    public void attachListener(Fragment parent) {
        try {
            this.listener = (CreateTeamListener) parent;
        } catch (ClassCastException e) {
            throw new ClassCastException(parent.toString() + " must implement onTeamInfoSubmittedListener");
        }
    }

    public void onImageClick() {

        if (!hasPermissions()) {
            requestPermissions();
        } else {
            showImageSourceDialog();
        }
    }

    /**
     * The keyboard is hidden first. The name goes to onTeamNameChanged even when empty, but only a
     * non-empty name moves on, so "  " trims to "" and shows the toast.
     */
    public void onClickNext() {

        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(teamName.getWindowToken(), 0);
        String name = teamName.getText().toString().trim();
        if (listener != null) {
            listener.onTeamNameChanged(name);
        }
        if (!name.isEmpty()) {
            listener.onLocationRequested("create_team_location", name, teamBitmap);
        } else {
            Toast.makeText(getActivity(), "Team Name cannot be left empty!", Toast.LENGTH_SHORT).show();
        }
    }
}
