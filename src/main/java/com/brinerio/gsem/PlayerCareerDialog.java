/*
 * Shows a player's profile header and career batting and bowling figures in an AlertDialog with a
 * transparent window background. newInstance packs the profile values into arguments.
 * onCreateDialog reads them back, binds the views, fills the header and starts the profile image
 * load. It then either requests stats over the network through loadCareer or, when offline,
 * replays the last career JSON saved in shared preferences. Both paths end in populateCareerStats,
 * which fills the stat views, makes careerLayout visible and saves the data again. The share icon
 * captures the window as a PNG in the cache and offers it through a FileProvider URI.
 */
package com.brinerio.gsem;

import android.support.v4.app.DialogFragment;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.content.FileProvider;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.toolbox.Volley;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.bumptech.glide.Glide;

import com.brinerio.dya.R;
import com.brinerio.gsem.helpers.AppHelper;
import com.brinerio.gsem.utils.NetworkChecker;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import org.json.JSONObject;

public class PlayerCareerDialog extends DialogFragment {

    int playerId = 0;
    /**
     * Captured once in onCreateDialog and reused by the dialog builder, the image loads and
     * showToast.
     */
    Context context;
    /**
     * loadCareer shows loadingLayout, and both of its callbacks hide it again. careerLayout is
     * made visible only by populateCareerStats.
     */
    RelativeLayout loadingLayout,careerLayout;
    TextView battingMatchesView, battingInningsView, battingNotOutView,
            battingRunsView, battingHighScoreView, batting100sView, batting50sView,
            battingAverageView, bowlingMatchesView, bowlingInningsView, bowlingRunsView,
            bowlingOversView, bowlingWicketsView, bowlingBestView, bowling5wView, bowling10wView,
            bowlingEconomyView,profileNameView,profileAddressView,profileSkillsView,playerAgeView,followingView,followersView;
    CircleImageView profileImageView;
    ImageView shareImageView;
    /**
     * Raw argument values. playerFollowers and playerFollowings become "0" when absent, and
     * playerDp may be rewritten into an absolute URL before the Glide load.
     */
    String profileAddress,profileSkills,profileName,playerDp,playerAge,playerFollowers,playerFollowings;
    private ProgressDialog loadingDialog;


    AlertDialog.Builder dialogBuilder;
    AlertDialog dialog;

    /**
     * Each call creates its own Volley queue, and both the success and the error callback stop it,
     * so a queue serves exactly one request. The response must be JSON whose XSCStatus equals
     * AppHelper.STATUS_OK, with the stats held under XSCData.
     */
    private void loadCareer() {
        loadingLayout.setVisibility(View.VISIBLE);
        RequestQueue requestQueue = Volley.newRequestQueue(this.getContext());
        Request<String> stringRequest = new PlayerCareerRequest(
                this,
                1,
                AppHelper.baseUrl,
                response -> {
                    loadingLayout.setVisibility(View.GONE);
                    requestQueue.stop();
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        // A non-OK status is turned into an exception carrying XSCMessage, so the
                        // same catch shows it as a toast, just as it does for a parse failure or a
                        // missing key.
                        if (jsonObject.getInt("XSCStatus") == AppHelper.STATUS_OK) {
                            populateCareerStats(jsonObject.getJSONObject("XSCData"));
                        } else {
                            throw new Exception(jsonObject.getString("XSCMessage"));
                        }
                    } catch (Exception e) {
                        showToast(e.getMessage());
                    }
                }, error -> {
                    loadingLayout.setVisibility(View.GONE);
                    requestQueue.stop();
                    showToast("Invalid response " + error.toString());
                }

        );


        // Volley's DefaultRetryPolicy(timeoutMs, maxRetries, backoff): a 60 000 ms timeout with 0
        // retries means a slow server produces one error callback after 60 s instead of repeated
        // attempts.
        stringRequest.setRetryPolicy(new com.android.volley.DefaultRetryPolicy(60000, 0, 1.0F));
        // The tag groups this request so that cancelAll("careerDialog") on the queue could drop
        // it.
        stringRequest.setTag("careerDialog");
        requestQueue.add(stringRequest);
    }

    /**
     * Writes the bitmap to cache/images/shared_image.png, replacing any earlier share, and returns
     * a content URI under the authority "<package>.provider". If writing throws an IOException, it
     * is logged and null is returned.
     */
    private Uri saveBitmapForSharing(Bitmap icon) {
        File imagesFolder = new File(getContext().getCacheDir(), "images");
        Uri uri = null;
        try {
            imagesFolder.mkdirs();
            File file = new File(imagesFolder, "shared_image.png");

            FileOutputStream stream = new FileOutputStream(file);
            // PNG is lossless, so the quality value 90 does not change the output.
            icon.compress(Bitmap.CompressFormat.PNG, 90, stream);
            stream.flush();
            stream.close();
            String packageName = getContext().getPackageName();
            // getUriForFile throws IllegalArgumentException when no FileProvider with this
            // authority covers the cache images path.
            uri = FileProvider.getUriForFile(getContext(), packageName + ".provider", file);

        } catch (IOException e) {
            Log.d("share excep", "IOException while trying to write file for sharing: " + e.getMessage());
        }
        return uri;
    }



    /**
     * Packs every value into the argument bundle. The keys are case-sensitive ("profilename",
     * "playerDP") and must match the ones read back in onCreateDialog(Bundle).
     */
    public static PlayerCareerDialog newInstance(int playerId,String profileaddress,String profileskills,String profileName, String  playerDp,String age,String followers,String followings) {
        PlayerCareerDialog frag = new PlayerCareerDialog();
        Bundle args = new Bundle();
        args.putInt("playerId", playerId);
        args.putString("profileaddress",profileaddress);
        args.putString("profileskills",profileskills);
        args.putString("profilename",profileName);
        args.putString("playerDP",playerDp);
        args.putString("playerAge",age);
        args.putString("playerFollowers",followers);
        args.putString("playerFollowings",followings);
        frag.setArguments(args);
        return frag;
    }

    /**
     * FLAG_GRANT_READ_URI_PERMISSION lets the app the user picks read the content URI. The chooser
     * lists apps that accept image/png.
     */
    private void shareImage(Uri uri) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.setType("image/png");
        startActivity(Intent.createChooser(intent, "Share"));
    }

    /**
     * Each block is filled only when its object has at least one key, so an empty CAREER_BATTING
     * or CAREER_BOWLING leaves those views as they were. Both keys must still be present, because
     * getJSONObject throws when a key is absent. Any missing field or wrong type aborts before
     * careerLayout is shown and before the data is saved, and the exception is rethrown carrying
     * only its message.
     */
    private void populateCareerStats(JSONObject data) throws Exception {
        try {
            if (data.getJSONObject("CAREER_BATTING").length() > 0) {
                JSONObject battingObj = data.getJSONObject("CAREER_BATTING");
                // HIGH_SCORE_STATUS 1 marks a not-out high score. For example, HIGH_SCORE "87"
                // with status 1 shows "87*", and any other status shows "87".
                String highScoreFlag = battingObj.getInt("HIGH_SCORE_STATUS") == 1 ? "*" : "";
                battingMatchesView.setText(battingObj.getString("MATCHES"));
                battingInningsView.setText(battingObj.getString("INNINGS"));
                battingNotOutView.setText(battingObj.getString("NOT_OUT"));
                battingRunsView.setText(battingObj.getString("RUNS"));

                battingHighScoreView.setText(String.format("%s%s", battingObj.getString("HIGH_SCORE"), highScoreFlag));
                batting100sView.setText(battingObj.getString("100S"));
                batting50sView.setText(battingObj.getString("50S"));
                battingAverageView.setText(battingObj.getString("AVERAGE"));
            }


            if (data.getJSONObject("CAREER_BOWLING").length() > 0) {
                JSONObject bowlingObj = data.getJSONObject("CAREER_BOWLING");
                bowlingMatchesView.setText(bowlingObj.getString("MATCHES"));
                bowlingInningsView.setText(bowlingObj.getString("INNINGS"));
                bowlingRunsView.setText(bowlingObj.getString("RUNS"));
                bowlingOversView.setText(bowlingObj.getString("OVERS"));
                bowlingWicketsView.setText(bowlingObj.getString("WICKETS"));
                // Best bowling is shown as runs/wickets, in that order. For example,
                // BEST_RUNS_GIVEN 12 and BEST_WICKETS_TAKEN 4 display "12/4".
                bowlingBestView.setText(String.format("%s/%s", bowlingObj.getString("BEST_RUNS_GIVEN"), bowlingObj.getString("BEST_WICKETS_TAKEN")));
                bowling10wView.setText(bowlingObj.getString("10W"));
                bowling5wView.setText(bowlingObj.getString("5W"));
                bowlingEconomyView.setText(bowlingObj.getString("ECONOMY"));
            }
            careerLayout.setVisibility(View.VISIBLE);

        } catch (Exception e) {
            throw new Exception(e.getMessage());
        }

        //Store Career data
        SharedPreferences preferences = getContext().getSharedPreferences(AppHelper.PREFS_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        // Saved only after the views were filled without error, so a malformed response never
        // replaces the stored copy. The offline branch of onCreateDialog(Bundle) reads it back.
        editor.putString("sp_career", data + "");
        editor.apply();
    }

    /**
     * Does nothing while context is null, that is, before onCreateDialog(Bundle) has set it.
     */
    private void showToast(String stringId) {
        if (context != null) {
            Toast.makeText(context, stringId, Toast.LENGTH_SHORT).show();
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * The views are looked up before anything writes to them, and the network or cached load is
     * started before dialogBuilder.create(). Both routes fill the views inflated here, and the
     * network one finishes asynchronously, after the dialog is returned.
     */
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        playerId = getArguments().getInt("playerId");
        profileAddress = getArguments().getString("profileaddress");
        profileSkills = getArguments().getString("profileskills");
        profileName  = getArguments().getString("profilename");
        playerDp = getArguments().getString("playerDP");
        playerAge = getArguments().getString("playerAge");
        playerFollowers = getArguments().getString("playerFollowers");
        playerFollowings = getArguments().getString("playerFollowings");
        context = getContext();
        // Inflated with a null parent because the AlertDialog supplies its own container once
        // setView hands it this tree.
        View dialogView = LayoutInflater.from(this.getActivity()).inflate(R.layout.player_career, null);
        dialogBuilder = new AlertDialog.Builder(context);
        dialogBuilder.setView(dialogView);

        loadingLayout = dialogView.findViewById(R.id.loadCareer);
        careerLayout = dialogView.findViewById(R.id.playerCareer);
        battingMatchesView = dialogView.findViewById(R.id.battingMatches);
        battingInningsView = dialogView.findViewById(R.id.battingInnings);
        battingNotOutView = dialogView.findViewById(R.id.battingNotOut);
        battingRunsView = dialogView.findViewById(R.id.battingRuns);
        battingHighScoreView = dialogView.findViewById(R.id.battingHighScore);
        batting100sView = dialogView.findViewById(R.id.batting100s);
        batting50sView = dialogView.findViewById(R.id.batting50s);
        battingAverageView = dialogView.findViewById(R.id.battingAverage);

         playerAgeView =  dialogView.findViewById(R.id.txtPlayerAge);
         followingView =  dialogView.findViewById(R.id.txtFollowing);
         followersView =  dialogView.findViewById(R.id.txtFollowers);

        bowlingMatchesView = dialogView.findViewById(R.id.bowlingMatches);
        bowlingInningsView = dialogView.findViewById(R.id.bowlingInnings);
        bowlingRunsView = dialogView.findViewById(R.id.bowlingRuns);
        bowlingOversView = dialogView.findViewById(R.id.bowlingOvers);
        bowlingWicketsView = dialogView.findViewById(R.id.bowlingWickets);
        bowlingBestView = dialogView.findViewById(R.id.bowlingBest);
        bowling10wView = dialogView.findViewById(R.id.bowling10w);
        bowling5wView = dialogView.findViewById(R.id.bowling5w);
        bowlingEconomyView = dialogView.findViewById(R.id.bowlingEconomy);

        profileAddressView = dialogView.findViewById(R.id.profileAddress);
        profileSkillsView = dialogView.findViewById(R.id.profileSkills);
        profileNameView = dialogView.findViewById(R.id.profileName);
        profileImageView = dialogView.findViewById(R.id.profileImage);
        shareImageView = dialogView.findViewById(R.id.share_userdetails);

        // Whether the address row is shown depends only on AppHelper.isPlayerAddressVisible, not
        // on whether an address was passed.
        if (AppHelper.isPlayerAddressVisible(getContext())) profileAddressView.setVisibility(View.VISIBLE);
        else profileAddressView.setVisibility(View.GONE);
        // The literal text "null" counts as no address and is shown as an empty string.
        // profileAddress itself must not be null here, or equals throws.
        if(profileAddress.equals("null")){
            profileAddressView.setText("");
        }else{
            profileAddressView.setText(profileAddress);
        }
        profileSkillsView.setText(profileSkills);
        profileNameView.setText(profileName);
        playerAgeView.setText(playerAge);
        // A missing following or follower count is displayed as "0".
        if(playerFollowings == null){
            playerFollowings ="0";
        }
        followingView.setText(playerFollowings);
        if(playerFollowers == null){
            playerFollowers ="0";
        }
        followersView.setText(playerFollowers);
        loadingDialog = ProgressDialog.show(getActivity(), "", "Loading...", true);

        loadingDialog.dismiss();


        String shareText = "Player Name: "+ profileName + "\n"
                +"Matches :"+battingMatchesView.getText().toString()+"\n"
                +"Runs :"+battingRunsView.getText().toString()+"\n"
                +"Wickets :"+bowlingWicketsView.getText().toString();

        shareImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {



                // The image is the window's root view taken from the drawing cache at the moment
                // of the click, so it shows whatever stats have loaded by then.
                View rootView = view.getRootView();
                rootView.setDrawingCacheEnabled(true);
                Bitmap icon = rootView.getDrawingCache();


                Uri uri = saveBitmapForSharing(icon);

                shareImage(uri);

            }
        });

        if ( !(playerDp.isEmpty())) {
            AppHelper.loadImageWithPlaceholder(context, profileImageView, playerDp, R.drawable.player_icon);
        }
        // Loads only a non-empty playerDp that is not just the base URL.
        if ( playerDp!=null && !(playerDp.isEmpty()) && !(playerDp.equals(AppHelper.baseUrl))) {
            AppHelper.loadImageWithPlaceholder(context, profileImageView, playerDp, R.drawable.player_icon);

            // A relative path is made absolute: for example, "img/p1.png" becomes
            // AppHelper.baseUrl + "img/p1.png" before Glide fetches it as a bitmap into
            // ProfileImageTarget.
            if (!playerDp.contains("http")) {
                playerDp = AppHelper.baseUrl + playerDp;
            }
            try {
                Glide.with(context)
                        .asBitmap()
                        .load(playerDp)
                        .into(new ProfileImageTarget(this));
            }catch (Exception e){e.printStackTrace();}

        }
        // Without a network, the loading layout is hidden right away and the last career JSON
        // saved by populateCareerStats, if any, is displayed instead.
        if (new NetworkChecker(getContext()).isNetworkAvailable()) {
            loadCareer();
        } else {
            loadingLayout.setVisibility(View.GONE);

            //Load saved career data
            SharedPreferences preferences = getContext().getSharedPreferences(AppHelper.PREFS_NAME, Context.MODE_PRIVATE);
            String savedValue = preferences.getString("sp_career", "");
            // An empty string means nothing was ever saved. A saved value that fails to parse or
            // to populate is only printed, and careerLayout keeps its state from the layout.
            if (!savedValue.equals("")) {
                try {
                    populateCareerStats(new JSONObject(savedValue));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        // The transparent background replaces the default dialog frame, so only the inflated
        // layout's own drawing is visible.
        dialog = dialogBuilder.create();
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        AppHelper.trackScreen(this.getActivity(), "Player Career");
        return dialog;
    }


}
