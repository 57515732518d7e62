/*
 * Shows the profile tied to this device's key in a bottom sheet that opens at full screen height,
 * with three tabs (teams, matches, requests), each filled by an API call. onCreateDialog binds the
 * views, wires four adapters over this fragment's own lists and starts the first profile load.
 * Each call hands this fragment to its callback object, and showProfile and parseRequests turn
 * JSON into view text and list rows. Every call carries the same tag, so onDismiss can cancel
 * whatever is still queued. The host activity must implement OnProfileActionListener, checked in
 * onAttach, and is told when the sheet is shown and dismissed.
 */
package com.brinerio.gsem.dashboard;

import android.support.v4.app.DialogFragment;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.support.design.widget.BottomSheetBehavior;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.ImageViewCompat;
import android.support.v7.widget.PopupMenu;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.DefaultItemAnimator;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.brinerio.dya.R;
import com.brinerio.gsem.PlayerCareerDialog;
import com.brinerio.gsem.adapters.BottomMatchAdapter;
import com.brinerio.gsem.model.MatchDetails;
import com.brinerio.gsem.model.Summary;
import com.brinerio.gsem.model.Team;
import com.brinerio.gsem.adapters.RequestAdapter;
import com.brinerio.gsem.adapters.PlayerTeamsAdapter;
import com.brinerio.gsem.helpers.AppHelper;
import com.brinerio.gsem.helpers.RequestManager;
import com.brinerio.gsem.profile.EditProfileActivity;
import com.yarolegovich.discretescrollview.DiscreteScrollView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MyDetailsFragment extends android.support.design.widget.BottomSheetDialogFragment {
    FrameLayout backProfile;

    CircleImageView imgPlayer;

    TextView txtPlayerName;

    TextView txtPlayerType;

    TextView txtHS;

    TextView txtWickets;

    TextView txtRuns;

    TextView txtRating;

    TextView txtCDRank;

    TextView txtPlayerAge;

    TextView txtAddress;

    RecyclerView recyclerPlayerTeams;

    DiscreteScrollView recyclerPlayerMatches;

    ImageView imgTeams;

    TextView txtTeams;

    /**
     * Set in onAttach and cleared in onDetach. onDismiss checks it for null, but onCreateDialog
     * calls it directly, relying on onAttach having run first.
     */
    OnProfileActionListener listener;

    ImageView imgRequest;

    TextView txtRequest;

    LinearLayout layoutTeams;

    LinearLayout layoutMatches;

    LinearLayout layoutRequest;

    ImageView imgMatches;

    TextView txtMatches;

    LinearLayout layoutPlayerMatches;

    LinearLayout layoutTeamDetails;

    ProgressBar progressBar;

    LinearLayout layoutPlayerRequests;

    RecyclerView playerReceivedRecyclerView;

    RecyclerView playerSentRecyclerView;

    LinearLayout requestReceivedText;

    LinearLayout requestSentText;

    TextView txtMsg;

    TextView txtTotalMatches;

    FrameLayout editProfile;

    LinearLayout layoutCareer;

    TextView txtFollowing;

    TextView txtFollowers;

    /**
     * Taken from the sheet's parent view in onCreateDialog. setLoading uses it, so no loading call
     * may run before the dialog is built.
     */
    private BottomSheetBehavior bottomSheetBehavior;

    FrameLayout playerCompleteLayout;

    TextView emptyRequest;
    /**
     * The same list object is given to teamsAdapter in onCreateDialog and is never reassigned, so
     * changing its contents and notifying the adapter is how the teams row updates.
     */
    ArrayList<Team> teams = new ArrayList<>();
    PlayerTeamsAdapter teamsAdapter;

    /**
     * Cleared by fetchPlayerMatches before each request. It is shared with matchesAdapter in the
     * same way teams is shared with teamsAdapter.
     */
    ArrayList<MatchDetails> matches = new ArrayList<>();
    BottomMatchAdapter matchesAdapter;

    /**
     * Set only by onPause and cleared in onCreateDialog, so onResume reloads the profile only after onPause has run since the
     * dialog was built. The first load comes from onCreateDialog itself.
     */
    boolean pendingProfileLoad = false;

    private RequestAdapter sentAdapter;
    /**
     * Both request lists are cleared in fetchMyRequests and appended to in parseRequests.
     * updateRequestsVisibility decides which sections show from their sizes.
     */
    private List<Summary> receivedRequests = new ArrayList<>();
    private List<Summary> sentRequests = new ArrayList<>();
    private RequestAdapter receivedAdapter;
    /**
     * Holds USER_ID from the last profile response as text. Until showProfile has run it is null,
     * and string concatenation then puts the letters null into the match and team request bodies.
     */
    private String userId;
    String imageUrl = "";
    /**
     * Tag attached to all four API calls in this class, so the single cancelAll in onDismiss
     * covers them all.
     */
    private String profileViewTag = "myProfileView";

    public MyDetailsFragment() {
        // Required empty public constructor
    }

    /**
     * Every key except ADDRESS is read with a get call, which throws if the key is missing or has
     * the wrong type. All reads finish before any view is touched. One bad key therefore leaves
     * every text view and the career click listener as they were, and only a log line is written.
     */
    void showProfile(JSONObject response) {
        try {
            final String name = response.getString("FULL_NAME");
            // Kept in a field, not a local, because the image tap listener set in onCreateDialog reads it
            // later, at click time.
            imageUrl = response.getString("IMAGE_URL");
            final String skills = response.getString("SKILLS");

            final int playerId = response.getInt("PLAYER_ID");
            userId = String.valueOf(response.getInt("USER_ID"));

            final String playerAge = response.getString("AGE");
            // The key is read as spelled. getDouble turns a whole number into a double, so a
            // rating of 4 displays as "4.0" and 4.5 displays as "4.5".
            final Double rating = response.getDouble("RATTING");
            final String CDRank = response.getString("CD_RANK");
            String address = "";
            if (response.has("ADDRESS")) {
                address = response.getString("ADDRESS");
            }
            final String following = response.getString("FOLLOWING");
            final String followers = response.getString("FOLLOWERS");
            final String runs = response.getString("RUNS");

            final String totalMatches = response.getString("MATCHES");
            final String HS = response.getString("HIGH_SCORE");
            final String wickets = response.getString("WICKETS");
            final int hsStatus = response.getInt("HIGH_SCORE_STATUS");

            // The lambda below needs an effectively final value, and address is reassigned above.
            final String addr = address;

            // The name, skills, age and follower counts are captured from this response. imageUrl
            // is read from the field when the row is clicked. Each reload replaces the previous
            // listener.
            layoutCareer.setOnClickListener(view -> {
                DialogFragment fragment =
                        PlayerCareerDialog.newInstance(playerId, addr, skills, name, imageUrl, playerAge, followers, following);
                fragment.setCancelable(true);
                fragment.show(getChildFragmentManager(), "fragment_career");
            });

            txtPlayerName.setText(name);
            txtPlayerType.setText(skills);

            // An empty URL skips the image load, so the view keeps whatever image it already
            // shows.
            if (!imageUrl.isEmpty()) {
                AppHelper.loadImageWithPlaceholder(getContext(), imgPlayer, imageUrl, R.drawable.placeholder_player);
            }
            txtCDRank.setText(CDRank);
            txtRating.setText(String.valueOf(rating));
            txtPlayerAge.setText(playerAge);
            txtAddress.setText(address);
            txtFollowing.setText(following);
            txtFollowers.setText(followers);
            txtRuns.setText(runs);
            txtTotalMatches.setText(totalMatches);
            txtHS.setText(HS);
            txtWickets.setText(wickets);
        } catch (Exception e) {
            Log.e("error 391b", "excep "+e);
        }
    }

    public interface OnProfileActionListener {
        void onRequestAction(int id, int req_id, int pos_id);

        void onSheetDismissed();

        void onSheetShown();

        void onTeamSelected(int id);
    }

    /**
     * With true, it hides the message and all three tab bodies and expands the sheet. With false,
     * it only hides the progress bar, so whichever code ends the load must make the right body
     * visible again.
     */
    void setLoading(boolean loading) {
        if (loading) {
            txtMsg.setVisibility(View.GONE);
            progressBar.requestFocus();
            layoutPlayerMatches.setVisibility(View.GONE);
            layoutTeamDetails.setVisibility(View.GONE);
            layoutPlayerRequests.setVisibility(View.GONE);

            // Expanding here keeps the progress bar on screen even if the sheet had been dragged
            // down.
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        }

        progressBar.setVisibility(loading ? View.VISIBLE : View.GONE);
    }

    /**
     * Appends to the request lists without clearing them, so fetchMyRequests must clear them
     * first. Any failure is rethrown as a plain Exception that carries only the message. Rows
     * added before a failing item stay in the list, but their adapter is not notified.
     */
    void parseRequests(JSONObject response) throws Exception {
        try {
            // Turning the value into a string and parsing it again accepts XSCData either as a
            // nested object or as a string holding JSON.
            JSONObject jsonData = new JSONObject(response.get("XSCData").toString());

            // The two arrays use different schemas. Received rows use REQUEST_* keys and an item
            // type, while sent rows describe a team and set no item type.
            JSONArray jRecv = jsonData.getJSONArray("RECEIVED");
            JSONArray jSent = jsonData.getJSONArray("SENT");

            if (jRecv.length() > 0) {
                for (int i = 0; i < jRecv.length(); i++) {
                    JSONObject dataObj = jRecv.getJSONObject(i);
                    Summary summary = new Summary();

                    summary.setPrimaryId(dataObj.getInt("REQUEST_ID"));
                    summary.setName(dataObj.getString("REQUEST_NAME"));
                    summary.setSubText(dataObj.getString("REQUEST_SUB_DATA"));
                    summary.setSecondaryId(dataObj.getInt("REQUEST_SUPPORT_ID"));
                    summary.setItemType(dataObj.getString("REQUEST_ITEM_TYPE"));
                    summary.setDirection("Received");
                    summary.setDateDiff(dataObj.getString("DATE_DIFF"));

                    String iUrl = dataObj.getString("IMAGE_URL");
                    // Relative paths get the base URL prefixed. For example, "p/1.jpg" becomes
                    // AppHelper.mediaUrl + "/p/1.jpg". An empty path stays empty.
                    if (!iUrl.isEmpty())
                        iUrl = AppHelper.mediaUrl + "/" + iUrl;

                    summary.setImageUrl(iUrl);

                    receivedRequests.add(summary);
                }
                // The adapter is notified once, after the whole array has been added.
                receivedAdapter.notifyDataSetChanged();
                requestReceivedText.setVisibility(View.VISIBLE);
                playerReceivedRecyclerView.setVisibility(View.VISIBLE);
            }

            // Sent rows are prefixed the same way as received ones. For example, an empty
            // IMAGE_URL stays empty.
            if (jSent.length() > 0) {
                for (int i = 0; i < jSent.length(); i++) {
                    JSONObject dataObj = jSent.getJSONObject(i);
                    Summary summary = new Summary();

                    summary.setPrimaryId(dataObj.getInt("TEAM_ID"));
                    summary.setName(dataObj.getString("TEAM_NAME"));
                    summary.setSubText(dataObj.getString("ADDRESS"));
                    summary.setSecondaryId(dataObj.getInt("TEAM_PLAYER_ID"));
                    summary.setDirection("Sent");
                    summary.setDateDiff(dataObj.getString("DATE_DIFF"));

                    String Iurl = dataObj.getString("IMAGE_URL");
                    if (!Iurl.isEmpty())
                        Iurl = AppHelper.mediaUrl + "/" + Iurl;

                    summary.setImageUrl(Iurl);

                    sentRequests.add(summary);
                }
                sentAdapter.notifyDataSetChanged();
                requestSentText.setVisibility(View.VISIBLE);
                playerSentRecyclerView.setVisibility(View.VISIBLE);
            }

            // The empty message is hidden first and shown again only when both arrays are empty.
            // For example, 2 received and 0 sent keep it hidden.
            emptyRequest.setVisibility(View.GONE);

            if (jRecv.length() == 0 && jSent.length() == 0) {
                requestReceivedText.setVisibility(View.GONE);
                requestSentText.setVisibility(View.GONE);
                playerReceivedRecyclerView.setVisibility(View.GONE);
                playerSentRecyclerView.setVisibility(View.GONE);
                emptyRequest.setVisibility(View.VISIBLE);
            }

            // Re-derives visibility from the list sizes. With 2 received and 0 sent, this hides
            // the sent header and list that the code above never touched.
            updateRequestsVisibility();
        } catch (Exception e) {
            throw new Exception(e.getMessage());
        }
    }

    /**
     * The popup's items come from menu_players. view_edit is forced visible here, while the other
     * items keep their XML visibility.
     */
    void showPopupMenu(View view) {
        PopupMenu wrapper = new PopupMenu(getActivity(), view);
        MenuInflater inflater = wrapper.getMenuInflater();
        inflater.inflate(R.menu.menu_players, wrapper.getMenu());
        wrapper.setOnMenuItemClickListener(new EditProfileMenuListener());

        wrapper.getMenu().findItem(R.id.view_edit).setVisible(true);

        wrapper.show();
    }

    private class EditProfileMenuListener implements PopupMenu.OnMenuItemClickListener {

        EditProfileMenuListener() {
        }

        @Override
        public boolean onMenuItemClick(MenuItem item) {
            // Only view_edit is consumed (returns true). Any other item returns false, so the
            // click is left for other handlers.
            switch (item.getItemId()) {
                case R.id.view_edit:
                    Intent intent = new Intent(getContext(), EditProfileActivity.class);
                    startActivity(intent);
                    break;
                default:
                    return false;
            }
            return true;
        }
    }

    final void showToast(String message) {
        Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // After detach, onDismiss sees null and skips notifying the host.
        listener = null;
    }

    @Override
    public void onPause() {
        // Marks that the next onResume should reload, because the profile shown may have been
        // edited while the fragment was paused.
        pendingProfileLoad = true;
        super.onPause();
    }

    @Override
    public void onResume() {
        // reload the profile when coming back after a pause
        if (pendingProfileLoad)
            loadProfile();
        // The reload request is sent before super.onResume.
        super.onResume();
    }

    /**
     * Only hides sections and never shows one. When both lists are empty, it shows the empty
     * message and returns. When exactly one list is empty, only that list's header and list are
     * hidden. When both lists have rows, nothing changes.
     */
    public void updateRequestsVisibility() {
        if (receivedRequests.size() == 0 && sentRequests.size() == 0) {
            requestReceivedText.setVisibility(View.GONE);
            requestSentText.setVisibility(View.GONE);
            playerReceivedRecyclerView.setVisibility(View.GONE);
            playerSentRecyclerView.setVisibility(View.GONE);
            emptyRequest.setVisibility(View.VISIBLE);

            return;
        }

        if (sentRequests.size() == 0) {
            requestSentText.setVisibility(View.GONE);
            playerSentRecyclerView.setVisibility(View.GONE);
        } else if (receivedRequests.size() == 0) {
            requestReceivedText.setVisibility(View.GONE);
            playerReceivedRecyclerView.setVisibility(View.GONE);
        }
    }

    public void onBackProfile() {
        dismiss();
    }

    /**
     * playerCompleteLayout stays hidden until the response handling shows it again. The body is
     * assembled as text. For example, key k gives {"DEVICE_KEY":"k"} once the closing brace is
     * added in the call.
     */
    void loadProfile() {
        playerCompleteLayout.setVisibility(View.GONE);
        setLoading(true);

        String params = "{\"DEVICE_KEY\":\"" + AppHelper.getDeviceKey(getContext()) + "\"";

        AppHelper.callApi("Player", "my-profile-details", params + "}", profileViewTag, getActivity(),
                new TeamDetailsCallback(this));
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // Any host that does not implement the interface fails immediately at attach time, instead
        // of failing later at the first callback.
        if (context instanceof OnProfileActionListener) {
            listener = (OnProfileActionListener) context;
        } else {
            throw new RuntimeException(context.toString() + " must implement OnFragmentInteractionListener");
        }
    }

    /**
     * Tints the requests tab black and the other two tabs grey. It then clears both request lists
     * so parseRequests starts from empty.
     */
    public void fetchMyRequests() {
        setLoading(true);

        ImageViewCompat.setImageTintList(imgTeams, ColorStateList.valueOf(ContextCompat.getColor(getActivity(), R.color.grey_600)));
        txtTeams.setTextColor(ContextCompat.getColor(getActivity(), R.color.grey_600));

        ImageViewCompat.setImageTintList(imgMatches, ColorStateList.valueOf(ContextCompat.getColor(getActivity(), R.color.grey_600)));
        txtMatches.setTextColor(ContextCompat.getColor(getActivity(), R.color.grey_600));

        ImageViewCompat.setImageTintList(imgRequest, ColorStateList.valueOf(ContextCompat.getColor(getActivity(), R.color.colorBlack)));
        txtRequest.setTextColor(ContextCompat.getColor(getActivity(), R.color.colorBlack));

        receivedRequests.clear();
        sentRequests.clear();

        JSONObject object = new JSONObject();
        String jsonString = "";
        try {
            // Unlike the other calls, this body is built with JSONObject. If put throws,
            // jsonString stays empty and the request is still sent with an empty body.
            object.put("DEVICE_KEY", AppHelper.getDeviceKey(getContext()));
            jsonString = object.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }

        AppHelper.callApi("Player", "my-requests", jsonString, profileViewTag, getContext(),
                new PlayerRequestsCallback(this));
    }

    /**
     * Highlights the matches tab in colorPrimary and requires userId from an earlier profile
     * response. For user 42 and key k, the body is {"DEVICE_KEY":"k","USER_ID":"42"}, with the id
     * sent as a string.
     */
    public void fetchPlayerMatches() {
        ImageViewCompat.setImageTintList(imgTeams, ColorStateList.valueOf(ContextCompat.getColor(getActivity(), R.color.grey_600)));
        txtTeams.setTextColor(ContextCompat.getColor(getActivity(), R.color.grey_600));

        ImageViewCompat.setImageTintList(imgMatches, ColorStateList.valueOf(ContextCompat.getColor(getActivity(), R.color.colorPrimary)));
        txtMatches.setTextColor(ContextCompat.getColor(getActivity(), R.color.colorPrimary));

        ImageViewCompat.setImageTintList(imgRequest, ColorStateList.valueOf(ContextCompat.getColor(getActivity(), R.color.grey_600)));
        txtRequest.setTextColor(ContextCompat.getColor(getActivity(), R.color.grey_600));

        layoutTeamDetails.setVisibility(View.GONE);
        layoutPlayerMatches.setVisibility(View.VISIBLE);

        // This runs after the two visibility lines above, so layoutPlayerMatches is hidden again
        // while loading. It is not shown until something else sets it back.
        setLoading(true);

        String params = "{\"DEVICE_KEY\":\"" + AppHelper.getDeviceKey(getContext()) + "\"";

        params += ",\"USER_ID\":\"" + userId + "\"";

        params += "}";

        // The list is emptied before the call, but the adapter is not notified here.
        matches.clear();

        AppHelper.callApi("Match", "player-match-list", params, profileViewTag, getContext(),
                new MyDetailsMatchesCallback(this));
    }

    /**
     * Highlights the teams tab in skyBlue and sends the same device key and userId body as
     * fetchPlayerMatches. The results go to TeamListCallback.
     */
    void getPlayerTeams() {
        setLoading(true);

        ImageViewCompat.setImageTintList(imgTeams, ColorStateList.valueOf(ContextCompat.getColor(getActivity(), R.color.skyBlue)));
        txtTeams.setTextColor(ContextCompat.getColor(getActivity(), R.color.skyBlue));

        ImageViewCompat.setImageTintList(imgMatches, ColorStateList.valueOf(ContextCompat.getColor(getActivity(), R.color.grey_600)));
        txtMatches.setTextColor(ContextCompat.getColor(getActivity(), R.color.grey_600));

        ImageViewCompat.setImageTintList(imgRequest, ColorStateList.valueOf(ContextCompat.getColor(getActivity(), R.color.grey_600)));
        txtRequest.setTextColor(ContextCompat.getColor(getActivity(), R.color.grey_600));

        String params = "{\"DEVICE_KEY\":\"" + AppHelper.getDeviceKey(getContext()) + "\"";

        params += ",\"USER_ID\":\"" + userId + "\"";

        AppHelper.callApi("Player", "get-player-teams", params + "}", profileViewTag, getActivity(),
                new TeamListCallback(this));
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The cast relies on BottomSheetDialogFragment building a BottomSheetDialog.
        android.support.design.widget.BottomSheetDialog dialog = (android.support.design.widget.BottomSheetDialog) super.onCreateDialog(savedInstanceState);
        View view = View.inflate(getContext(), R.layout.fragment_my_details, null);
        // Binding must come before the adapter setup below, because the recycler views are the
        // bound fields.
        ButterKnife.bind(this, view);

        // Reset here because onCreateDialog triggers its own profile load, so a later onResume should reload only
        // after onPause runs again.
        pendingProfileLoad = false;

        // The teams list scrolls horizontally.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        recyclerPlayerTeams.setLayoutManager(linearLayoutManager);
        recyclerPlayerTeams.setItemAnimator(new DefaultItemAnimator());
        teamsAdapter = new PlayerTeamsAdapter(getContext(), teams, new TeamPlayersClickListener(this));
        recyclerPlayerTeams.setAdapter(teamsAdapter);

        recyclerPlayerMatches.setItemAnimator(new DefaultItemAnimator());
        // A min and max scale of 1 means the discrete scroll view never resizes the centred or
        // side items, while keeping its snapping behaviour.
        com.yarolegovich.discretescrollview.transform.ScaleTransformer.Builder transformerBuilder =
                new com.yarolegovich.discretescrollview.transform.ScaleTransformer.Builder();
        transformerBuilder.setMaxScale(1.f);
        transformerBuilder.setMinScale(1.f);
        transformerBuilder.setPivotX(com.yarolegovich.discretescrollview.transform.Pivot.X.CENTER);
        transformerBuilder.setPivotY(com.yarolegovich.discretescrollview.transform.Pivot.Y.CENTER);
        recyclerPlayerMatches.setItemTransformer(transformerBuilder.build());

        matchesAdapter = new BottomMatchAdapter(getContext(), matches, new MatchItemClickHandler(this));
        recyclerPlayerMatches.setAdapter(matchesAdapter);

        // Two separate managers are needed because a RecyclerView LayoutManager can be attached to
        // only one RecyclerView.
        RecyclerView.LayoutManager mLayoutManager1 = new LinearLayoutManager(getContext());
        RecyclerView.LayoutManager mLayoutManager2 = new LinearLayoutManager(getContext());

        // Each request adapter gets this fragment and a direction string matching the values
        // parseRequests stores in each Summary.
        receivedAdapter = new RequestAdapter(getContext(), receivedRequests, MyDetailsFragment.this, "Received");
        playerReceivedRecyclerView.setLayoutManager(mLayoutManager1);
        playerReceivedRecyclerView.setItemAnimator(new DefaultItemAnimator());
        playerReceivedRecyclerView.setAdapter(receivedAdapter);

        sentAdapter = new RequestAdapter(getContext(), sentRequests, MyDetailsFragment.this, "Sent");
        playerSentRecyclerView.setLayoutManager(mLayoutManager2);
        playerSentRecyclerView.setItemAnimator(new DefaultItemAnimator());
        playerSentRecyclerView.setAdapter(sentAdapter);

        dialog.setContentView(view);

        // The parent exists only after setContentView; it is the sheet container that carries the
        // BottomSheetBehavior.
        View parent = (View) view.getParent();

        // Makes the container transparent so only the inflated layout's own background shows.
        parent.setBackgroundColor(getResources().getColor(android.R.color.transparent));

        bottomSheetBehavior = BottomSheetBehavior.from((View) view.getParent());
        Display display = ((WindowManager) (getActivity().getSystemService(Context.WINDOW_SERVICE))).getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();

        display.getMetrics(outMetrics);

        // Using the full screen height as the peek height makes the sheet open fully. For example,
        // a 1920 px tall display gives a 1920 px peek.
        int bottomSheetHeight = outMetrics.heightPixels;
        bottomSheetBehavior.setPeekHeight(bottomSheetHeight);

        if (dialog.getWindow() != null) {
            // Starts the first profile load. This is why pendingProfileLoad was reset above.
            loadProfile();
        }

        listener.onSheetShown();

        // imageUrl is read at tap time, so a tap before the profile arrives finds it empty and
        // does nothing.
        imgPlayer.setOnClickListener(view1 -> {
            if (!imageUrl.equals("")) {
                AppHelper.openImageViewer(getContext(), imageUrl, imgPlayer, "", "", "player");
            }
        });

        AppHelper.trackScreen(getActivity().getApplication(), "My Profile Bottomsheet");

        // Clicks on the edit control are handled by MyDetailsClickListener, which is given this
        // fragment.
        editProfile.setOnClickListener(new MyDetailsClickListener(this));

        return dialog;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Cancels every queued request tagged profileViewTag: the profile load and the three tab
        // fetches.
        RequestManager.getInstance(getActivity()).getRequestQueue().cancelAll(profileViewTag);
        if (listener != null)
            listener.onSheetDismissed();
    }
}
