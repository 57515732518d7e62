/*
 * A fragment that shows and manages one tournament: its header, a set of tabs, an options popup
 * and the tournament logo. onCreate reads the tournament id, user role and origin from the
 * arguments. onCreateView needs all three. It binds the views, registers two local broadcast
 * receivers, applies the role to the header and requests the tournament details. Server calls go
 * through AppHelper.callApi with the shared requestTag, and each response goes to a separate
 * callback object that receives this fragment. setupViewPager and showOptionsMenu both read
 * details, so their result depends on what has been stored there. Back navigation goes through the
 * host activity, which must implement OnFragmentInteractionListener.
 */
package com.brinerio.gsem.tournament;

import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import android.Manifest;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;

import com.brinerio.dya.R;
import com.brinerio.gsem.AccountNotificationActivity;
import com.brinerio.gsem.helpers.AppHelper;
import com.brinerio.gsem.helpers.RequestManager;
import com.brinerio.gsem.manageTournament.ActionCallback;
import com.brinerio.gsem.manageTournament.SponserFragment;
import com.brinerio.gsem.manageTournament.TournamentHomeFrag;
import com.brinerio.gsem.tournamentMatch.CustomFixturesFragment;
import com.brinerio.gsem.tournamentMatch.FixtureGraphFragment;
import com.brinerio.gsem.tournamentMatch.LeagueFixturesFragment;
import com.brinerio.gsem.tournamentMatch.TournamentMatchFixturesFragment;
import com.brinerio.gsem.tournamentMatch.TournamentScheduleFragment;
import com.brinerio.gsem.utils.ImageRequestManager;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as the listener for several child fragments. The schedule-closed, fixture-reset and goBack
 * callbacks each reload the tournament details, and the remaining callbacks are either empty or
 * forwarded to the activity.
 */
public class TournamentManageFrag extends Fragment implements TournamentScheduleFragment.ScheduleListener, TournamentMatchFixturesFragment.TournamentFixturesListener,
        FixtureGraphFragment.OnFragmentInteractionListener, ActionCallback,
        PointTableFragment.OnPointTableListener, AboutFragment.OnTeamSelectListener,
        LeagueFixturesFragment.OnTeamSelectListener,SponserFragment.OnTeamSelectListener{

    /**
     * Set in onAttach, which throws unless the host implements the interface. backToMenu and the
     * "profile" and "SecondaryActivity" branches of backToMap call it without a null check.
     */
    OnFragmentInteractionListener listener;
    LinearLayout showMultipleSelectionNav;
    FrameLayout showTournamentNav;
    ImageView multipleSelectBack;
    TextView seletedCount;
    TextView deletSeletedItem;

    /**
     * Comes from the "param1" argument and is sent as TOURNAMENT_ID in every request.
     * setupViewPager passes it to Integer.parseInt, so it must hold a number when the stats tab is
     * enabled.
     */
    String tournamentId;
    /**
     * Starts as an empty model. setupViewPager reads its match fixture type, showOptionsMenu reads
     * its teams-joined and fixture-type values, and checkTournamentEditable sends its team count.
     */
    TournamentModel details=new TournamentModel();
    /**
     * showOptionsMenu only looks at whether its size is greater than one.
     */
    ArrayList<TeamDetails> fixtureItems=new ArrayList<>();
    ArrayList<BoardMember> teamItems=new ArrayList<>();
    /**
     * Default role only; onCreate(Bundle) replaces it with the "param2" argument, which is null when that
     * key was never set.
     */
    String userRole="player";

    /**
     * Attached to every request this fragment sends. uploadTournamentImage cancels all requests
     * with this tag on RequestManager's queue before it queues the upload.
     */
    private String requestTag = "manageTournament";
    ImageView tournamentImage;
    TextView tournamentName;
    TextView tournamentAddress;
    TextView tournamentType;
    TextView noOfTeamsJoined;
    TextView notificationsCount;
    TextView matchCompletedStatus;
    TextView startDateEndDate;
    FrameLayout entryFrameLayout;
    ViewPager viewPager;
    Toolbar toolbar;
    CoordinatorLayout tournamentManage;
    FrameLayout threeDotMenu;
    TextView tournamentEnternceFees;
    TextView lastDateOfEntry;
    TextView needHelpOrganizer;
    TabLayout tabLayout;
    ImageView sideMenu;
    ImageView backButton;
    FrameLayout progressBar;
    FrameLayout downMenuButton;
    /**
     * formatDate indexes this array with month-1, so month 1 maps to "JAN" and month 12 to "DEC".
     */
    String[] monthNames = { "JAN", "FEB", "MAR", "APR", "MAY", "JUN", "JUL", "AUG", "SEP", "OCT", "NOV", "DEC" };
    /**
     * When greater than zero, showOptionsMenu shows the points entry for tournaments that are not
     * knockout.
     */
    int completedMatchCount=0;
    public String tournamentStatus;

    public String tournamentTitle;
    public String tournamentDate;
    public String tournamentLocation;

    /**
     * The two request codes must differ, because onActivityResult uses them to tell a camera
     * result from a gallery result.
     */
    private int cameraRequestCode = 1002;
    private int galleryRequestCode = 1001;
    Bitmap selectedBitmap=null;
    private SharedPreferences prefs;
    /**
     * Read from shared preferences in onCreateView. When false, updateTournamentImg does nothing.
     */
    boolean isAdmin;

    /**
     * Set in onCreateView and true for any role other than "player".
     */
    boolean isOrganizer = false;
    /**
     * While true, updateRoleViews leaves the three-dot menu as it is. The value is also passed to
     * each fixtures tab.
     */
    boolean isFinished = false;

    /**
     * Comes from the "param3" argument. onCreateView compares it with "" to pick between the back
     * button and the side menu, and backToMap uses it to choose how to leave.
     */
    private String origin;

    /**
     * Called from onResume, so the count is refreshed each time the fragment becomes visible. Any
     * exception while building the JSON is swallowed, so the request is still sent, possibly
     * without DEVICE_KEY.
     */
    private void fetchNotificationCount() {
        JSONObject json = new JSONObject();
        try {
            String deviceKey = AppHelper.getDeviceKey(getActivity());
            json.put("DEVICE_KEY", deviceKey);
        }catch (Exception e){}
        String jsonData = json.toString();
        AppHelper.callApi("Notification","notification-count",jsonData, requestTag, getActivity(), new NotificationCountCallback(this));
    }

    /**
     * Registered in the view-creating method and unregistered in onDestroy; both must use these same
     * instances.
     */
    private final BroadcastReceiver chatReceiver = new ChatInfoReceiver(this);
    private final BroadcastReceiver refreshReceiver = new ManageRefreshReceiver(this);

    /**
     * onRequestPermissionsResult checks for request code 1235 and reads the results in this
     * array's order: index 0 is storage, index 1 is camera.
     */
    private void requestCameraPermissions() {
        requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA}, 1235);
    }

    /**
     * First resets the header to the player layout. Then, for any non-empty role other than
     * "player", it also hides the help text and shows the three-dot menu unless the tournament is
     * finished. For example, role "organizer" with isFinished false gives no help text and a
     * visible menu. Nothing here hides threeDotMenu.
     */
    final void updateRoleViews() {
        needHelpOrganizer.setVisibility(View.VISIBLE);
        lastDateOfEntry.setVisibility(View.GONE);
        tournamentEnternceFees.setVisibility(View.GONE);

        if (userRole != null && !userRole.isEmpty() && !userRole.equals("player")) {
            needHelpOrganizer.setVisibility(View.GONE);
            lastDateOfEntry.setVisibility(View.GONE);
            tournamentEnternceFees.setVisibility(View.GONE);
            if (!isFinished)
                threeDotMenu.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Holds the pages and their titles in two parallel lists. Index i of titles is always the
     * title of fragment i.
     */
    static class TournamentPagerAdapter extends FragmentPagerAdapter {
        private final List<Fragment> fragments = new ArrayList<>();
        private final List<String> titles = new ArrayList<>();

        public TournamentPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles.get(position);
        }

        /**
         * Appends to both lists together, so tabs appear in the order of the calls.
         */
        public void addFragment(Fragment fragment, String title) {
            fragments.add(fragment);
            titles.add(title);
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }
    }

    /**
     * Builds the tabs in a fixed order, and each tab is gated by an AppHelper visibility flag. For
     * example, a "League" tournament with every flag on gets six tabs: HOME, SPONSORS,
     * LEADERBOARD, FIXTURES, POINTS TABLE, ABOUT. A knockout tournament never gets POINTS TABLE.
     * Any fixture type other than knockout or league gets custom fixtures.
     */
    void setupViewPager(ViewPager viewPager) {
        TournamentPagerAdapter adapter = new TournamentPagerAdapter(getChildFragmentManager());
        if(AppHelper.isTournamentListVisible(getContext())) {
            adapter.addFragment(TournamentHomeFrag.newInstance(tournamentId, userRole, "home"), "HOME");
        }
        if(AppHelper.isTournamentSponsorVisible(getContext())) {
            adapter.addFragment(SponserFragment.newInstance(tournamentId, "0", ""), "SPONSORS");
        }
        if(AppHelper.isTournamentStatsVisible(getContext())) {
            // NumberFormatException here if tournamentId is not numeric.
            adapter.addFragment(TournamentLeaderBoardFragment.newInstance(Integer.parseInt(tournamentId)), "LEADERBOARD");
        }

        // The comparisons ignore case, so "KNOCKOUT" and "league" also match.
        if (details.getMatchFixtureType().equalsIgnoreCase("Knockout")){
            if(AppHelper.isTournamentFormatVisible(getContext())) {
            adapter.addFragment(TournamentMatchFixturesFragment.newInstance(tournamentId, "no", isFinished), "FIXTURES");}
        }
        else if(details.getMatchFixtureType().equalsIgnoreCase("League")) {
            if(AppHelper.isTournamentFormatVisible(getContext())) {
                adapter.addFragment(LeagueFixturesFragment.newInstance(tournamentId, "no", isFinished ), "FIXTURES");
            }
            if(AppHelper.isTournamentBonusVisible(getContext())) {
                adapter.addFragment(PointTableFragment.newInstance(tournamentId, "tab"), "POINTS TABLE");
            }
        }
        else{
            if(AppHelper.isTournamentFormatVisible(getContext())) {
                adapter.addFragment(CustomFixturesFragment.newInstance(tournamentId, "no", isFinished), "FIXTURES");
            }
            if(AppHelper.isTournamentBonusVisible(getContext())) {
                adapter.addFragment(PointTableFragment.newInstance(tournamentId, "tab"), "POINTS TABLE");
            }
        }
        if(AppHelper.isTournamentBasicVisible(getContext())) {
            adapter.addFragment(new AboutFragment(), "ABOUT");
        }
        viewPager.setAdapter(adapter);
    }

    /**
     * param1 is the tournament id, param2 the user role and param3 the origin used by backToMap;
     * onCreate(Bundle) reads them back under the same keys.
     */
    public static TournamentManageFrag newInstance(String param1,String param2,String param3) {
        TournamentManageFrag fragment = new TournamentManageFrag();
        Bundle args = new Bundle();
        args.putString("param1", param1);
        args.putString("param2", param2);
        args.putString("param3", param3);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Drops the host reference set in onAttach(Context), so listener is null from here on.
     */
    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }

    /**
     * The notification badge is refetched on every resume, not only when the view is first
     * created.
     */
    @Override
    public void onResume(){
        super.onResume();
        fetchNotificationCount();
    }
    /**
     * Sends the device key and tournament id. TournamentCancelCallback receives the response.
     */
    void cancelTournament(){
        String deviceKey = AppHelper.getDeviceKey(getActivity());
        JSONObject json = new JSONObject();
        try{
            json.put("DEVICE_KEY",deviceKey);
            json.put("TOURNAMENT_ID",tournamentId);
        } catch (JSONException ex) {
            ex.printStackTrace();
        }
        String jsonData = json.toString();
        AppHelper.callApi("Tournament","cancel-tournament",jsonData,requestTag,getActivity(),new TournamentCancelCallback(this));
    }

    /**
     * Sends the logo upload to AppHelper.baseUrl. A reply whose XSCStatus equals STATUS_OK reloads
     * the details. Any other status is ignored without a message, a JSON parse error is only
     * printed, and a network error shows "Invalid request".
     */
    public void uploadTournamentImage() {
        String url = AppHelper.baseUrl;
        TournamentLogoUploadRequest request = new TournamentLogoUploadRequest(this, 1, url, (Response.Listener<NetworkResponse>) response -> {
            String jsonString = new String(response.data);
            try {
                JSONObject result = new JSONObject(jsonString);
                int xscStatus = result.getInt("XSCStatus");
                if(xscStatus == AppHelper.STATUS_OK){
                        fetchTournamentDetails(tournamentId);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }, error -> Toast.makeText(getActivity(),"Invalid request",Toast.LENGTH_SHORT).show());

        // Cancel earlier requests with this tag, then queue the upload with a 60 second timeout and no retries.
        RequestManager.getInstance(getContext()).getRequestQueue().cancelAll(requestTag);
        request.setRetryPolicy(new com.android.volley.DefaultRetryPolicy(60000, 0, 1.0f));
        request.setTag(requestTag);
        ImageRequestManager.getInstance(getActivity()).addToRequestQueue(request);
    }

    /**
     * TournamentCancelCallback receives cancel results, and RescheduleResponseHandler receives the
     * answer to this eligibility check.
     */
    void checkRescheduleEligibility(){
        String deviceKey = AppHelper.getDeviceKey(getActivity());
        JSONObject json = new JSONObject();
        try{
            json.put("DEVICE_KEY",deviceKey);
            json.put("TOURNAMENT_ID",tournamentId);
        } catch (JSONException ex) {
            ex.printStackTrace();
        }
        String jsonData = json.toString();
        AppHelper.callApi("Tournament","can-reschedule-tournament",jsonData,requestTag,getActivity(),new RescheduleResponseHandler(this));
    }

    /**
     * Unlike the other tournament requests, this one also sends NO_OF_TEAMS, taken from details.
     */
    void checkTournamentEditable(){
        String deviceKey = AppHelper.getDeviceKey(getActivity());
        JSONObject json = new JSONObject();
        try{
            json.put("DEVICE_KEY",deviceKey);
            json.put("TOURNAMENT_ID",tournamentId);
            json.put("NO_OF_TEAMS",details.getTeamsJoined());
        } catch (JSONException ex) {
            ex.printStackTrace();
        }
        String jsonData = json.toString();
        AppHelper.callApi("Tournament","check-tournament-edit",jsonData,requestTag,getActivity(),new FixtureCountRequestCallback(this));
    }

    /**
     * Returns true only when both storage and camera are granted. One denied permission is enough
     * for updateTournamentImg to ask again.
     */
    public boolean hasCameraAndStoragePermissions() {
        int storgaePermissionState = android.support.v4.content.ContextCompat.checkSelfPermission(getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE);
        int cameraPermissionState = android.support.v4.content.ContextCompat.checkSelfPermission(getContext(), Manifest.permission.CAMERA);
        return storgaePermissionState == PackageManager.PERMISSION_GRANTED && cameraPermissionState == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Dialog item 0 opens the camera and any other item opens the gallery. The chosen request code
     * is what onActivityResult later branches on.
     */
    public void showImagePickerDialog() {
        final String[] items = {"camera", "gallery"};
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle("Add Tournament Icon");
        builder.setItems(items, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int item) {
                Intent selectType = null;
                int requestType = 0;
                if (items[item].equals("camera")) {
                    selectType = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    requestType = cameraRequestCode;
                } else {
                    selectType = new Intent(Intent.ACTION_PICK, android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                    selectType.setType("image/*");
                    requestType = galleryRequestCode;
                }
                startActivityForResult(selectType, requestType);
            }
        });
        builder.show();
    }

    // Scales so that the longer side equals maxSize, keeping the aspect ratio.
    public Bitmap scaleBitmap(Bitmap originalImage, int maxSize) {
        int width = originalImage.getWidth();
        int height = originalImage.getHeight();
        float ratio = (float) width / height;
        if (ratio > 1) {
            width = maxSize;
            height = (int) (width / ratio);
        } else {
            height = maxSize;
            width = (int) (height * ratio);
        }
        return Bitmap.createScaledBitmap(originalImage, width, height, true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View v = inflater.inflate(R.layout.layoutmanagefrag, container, false);
        // Must run before any bound field is used. Later in this method, downMenuButton,
        // progressBar, threeDotMenu, sideMenu and backButton all come from this binding.
        ButterKnife.bind(this, v);
        toolbar = v.findViewById(R.id.toolbarCollapse);
        ((android.support.v7.app.AppCompatActivity) getActivity()).setSupportActionBar(toolbar);
        // Both receivers are unregistered in onDestroyView and again in onDestroy.
        android.support.v4.content.LocalBroadcastManager.getInstance(getActivity()).registerReceiver(chatReceiver, new IntentFilter("chatItems"));
        android.support.v4.content.LocalBroadcastManager.getInstance(getContext()).registerReceiver(refreshReceiver, new IntentFilter("RefreshTournament"));
        prefs = getActivity().getSharedPreferences(AppHelper.PREFS_NAME, Context.MODE_PRIVATE);
        isAdmin = prefs.getBoolean("sp_is_admin", false);
        if (AppHelper.isTournamentMiscVisible(getContext())){
            downMenuButton.setVisibility(View.VISIBLE);
        }
        else{
            downMenuButton.setVisibility(View.GONE);
        }
        // Relies on onCreate having set userRole from the arguments.
        isOrganizer = !userRole.equals("player");
        // The spinner is shown before the details request is sent.
        progressBar.setVisibility(View.VISIBLE);
        viewPager = v.findViewById(R.id.viewpager);

        // The header is set from the role before the details request is sent, so the role-based
        // views do not wait for the network.
        updateRoleViews();
        fetchTournamentDetails(tournamentId);
        threeDotMenu.setOnClickListener(new ManageFragClickListener(this) );
        AppHelper.trackScreen(getActivity(),"Tournament Manage");
        // The origin check below runs last, so an empty origin always shows the back button, even
        // when the side menu was just made visible.
        if(!AppHelper.isOtherTournamentPage(getContext())){
            sideMenu.setVisibility(View.VISIBLE);
            backButton.setVisibility(View.GONE);
        }
        if(origin.equals("")) {
            backButton.setVisibility(View.VISIBLE);
            sideMenu.setVisibility(View.GONE);
        }
        return v;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed picks are ignored. For both sources, the image is scaled so its
        // longer side is 400, shown in the header, and then uploaded.
        if (resultCode == Activity.RESULT_OK) {
            try {
                if (requestCode == galleryRequestCode) {
                    Uri uri = data.getData();
                    // The gallery path loads the full image from the returned URI. The camera path
                    // below uses the "data" extra from the result.
                    selectedBitmap = MediaStore.Images.Media.getBitmap(getActivity().getContentResolver(), uri);
                    selectedBitmap = scaleBitmap(selectedBitmap, 400);
                    tournamentImage.setImageBitmap(selectedBitmap);
                    uploadTournamentImage();
                } else if (requestCode == cameraRequestCode) {
                    Bundle extras = data.getExtras();
                    selectedBitmap = extras != null ? (Bitmap) extras.get("data") : null;
                    if(selectedBitmap != null)
                        selectedBitmap = scaleBitmap(selectedBitmap, 400);
                    tournamentImage.setImageBitmap(selectedBitmap);
                    uploadTournamentImage();
                }
            } catch (IOException e) {
                // Only getBitmap on the gallery path throws IOException. The error shows a toast
                // and nothing is uploaded.
                Toast.makeText(getActivity(), "Seems like something has gone wrong in team image. Can you please try again?", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Check if request is granted or not
        if (requestCode == 1235 && grantResults.length > 0) {
            // Example: results [GRANTED, DENIED] leave permissionToCamera false, so nothing
            // happens and the user must tap the logo again.
            boolean permissionToStore = grantResults[0] == PackageManager.PERMISSION_GRANTED;
            boolean permissionToCamera = false;
            if (grantResults.length > 1) {
                permissionToCamera = grantResults[1] == PackageManager.PERMISSION_GRANTED;
            }
            if (permissionToStore && permissionToCamera) {
                if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    // updateTournamentImg checks the admin and logo preference again, then shows
                    // the picker now that both permissions are granted.
                    updateTournamentImg();
                }
            }
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof OnFragmentInteractionListener) {
            listener = (OnFragmentInteractionListener) context;
        } else {
            // Fails at attach time, so the later calls to listener can assume a host of the right
            // type.
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    /**
     * For any non-empty role, six items start hidden and are then shown again from the tournament
     * state. Example: an organizer of a league with teams joined "0" and at most one fixture item
     * sees edit fixtures, reschedule and edit name, plus points once a match is completed. With a
     * null or empty role, the menu is shown exactly as inflated.
     */
    void showOptionsMenu(View view) {
        final android.support.v7.widget.PopupMenu popup = new android.support.v7.widget.PopupMenu(getContext(), view);
        MenuInflater inflater = popup.getMenuInflater();
        inflater.inflate(R.menu.tournament_menu_option, popup.getMenu());
        if (userRole != null && !userRole.isEmpty() ) {
            popup.getMenu().findItem(R.id.re_schedule).setVisible(false);
            popup.getMenu().findItem(R.id.edit_fixture_account).setVisible(false);
            popup.getMenu().findItem(R.id.cancel_tournament).setVisible(false);
            popup.getMenu().findItem(R.id.choose_awards).setVisible(false);
            popup.getMenu().findItem(R.id.edit_tournament_name).setVisible(false);
            popup.getMenu().findItem(R.id.tournament_point).setVisible(false);
            if(completedMatchCount>0){
                if (details.getMatchFixtureType().equalsIgnoreCase("knockout")) {
                    popup.getMenu().findItem(R.id.tournament_point).setVisible(false);
                }
                else {
                    popup.getMenu().findItem(R.id.tournament_point).setVisible(true);
                }
            }
            if(!userRole.equals("player")){
                popup.getMenu().findItem(R.id.edit_fixture_account).setVisible(true);
                // The team count is compared as the string "0". Rescheduling and renaming are
                // offered only while no team has joined.
                if(details.getTeamsJoined().equals("0")) {
                    popup.getMenu().findItem(R.id.re_schedule).setVisible(true);
                }
                else{
                    popup.getMenu().findItem(R.id.re_schedule).setVisible(false);
                }
                if(details.getTeamsJoined().equals("0")) {
                    popup.getMenu().findItem(R.id.edit_tournament_name).setVisible(true);
                }
                else{
                    popup.getMenu().findItem(R.id.edit_tournament_name).setVisible(false);
                }

                // With more than one fixture item, League and custom tournaments lose the
                // edit-fixtures entry. With one item or none, only League sets it visible again,
                // and any other type keeps the visibility it was given above.
                if (fixtureItems.size()>1){
                    if (details.getFixtureType().equalsIgnoreCase("League")||details.getFixtureType().equalsIgnoreCase("custom")){
                        popup.getMenu().findItem(R.id.edit_fixture_account).setVisible(false);
                    }
                }
                else{
                    if (details.getFixtureType().equalsIgnoreCase("League")){
                        popup.getMenu().findItem(R.id.edit_fixture_account).setVisible(true);
                    }
                }
                String deviceKey = AppHelper.getDeviceKey(getActivity());
                JSONObject json = new JSONObject();
                try{
                    json.put("DEVICE_KEY",deviceKey);
                    json.put("TOURNAMENT_ID",tournamentId);
                } catch (JSONException ex) {
                    ex.printStackTrace();
                }
                String jsonData = json.toString();
                // Two server checks follow. Each callback receives the popup, so the answers can
                // change the menu after it is already showing.
                AppHelper.callApi("Tournament","check-tournament-cancel",jsonData,requestTag,getActivity(),new ManageMenuResponseListener(this, popup));

                String deviceKeyAward = AppHelper.getDeviceKey(getActivity());
                JSONObject jsonAward = new JSONObject();
                try{
                    jsonAward.put("DEVICE_KEY",deviceKeyAward);
                    jsonAward.put("TOURNAMENT_ID",tournamentId);
                } catch (JSONException ex) {
                    ex.printStackTrace();
                }
                String jsonDataAward = jsonAward.toString();
                AppHelper.callApi("Tournament","check-tournament-award-issued",jsonDataAward,requestTag,getActivity(),new TournamentStatusMenuCallback(this,popup));
            }
        }

        popup.setOnMenuItemClickListener(new ManageMenuListener(this));

        // Shown right away, without waiting for the check-tournament-cancel and award-issued
        // responses.
        popup.show();
    }

    /**
     * "host" and any unknown origin take the same path. "profile" and "SecondaryActivity" go
     * through listener, which is null after onDetach().
     */
    void backToMap(){
        if(origin.equals("profile")) {
            listener.onBackToProfile();
        }
        else if(origin.equals("host"))
            getActivity().onBackPressed();
        else if(origin.equals("Notification"))
            getActivity().finish();
        else if(origin.equals("SecondaryActivity")) {
            listener.onBackToSecondary();
        }
        else
            getActivity().onBackPressed();
    }

    void backToMenu(){
        // Delegates to the host with no null check on listener.
        listener.onBackToMenu();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, userRole stays "player" and tournamentId and origin stay null.
        if (getArguments() != null) {
            tournamentId = getArguments().getString("param1");
            userRole = getArguments().getString("param2");
            origin = getArguments().getString("param3");
        }
    }

    @Override
    public void onScheduleUpdated(boolean disableRefresh) {

    }

    @Override
    public void onScheduleClosed() {
        // The null check skips the reload when no tournament id came in the arguments.
        if(this.tournamentId != null) {
            fetchTournamentDetails(tournamentId);
        }
    }

    @Override
    public void onMatchSelected(String matchId) {

    }

    @Override
    public void onFixtureReset() {
        if(this.tournamentId != null) {
            fetchTournamentDetails(tournamentId);
        }
    }

    @Override
    public void onTeamSelected(String teamId) {
        // the graph opens where the host shows its pages (SecondaryActivity's own onTeamSelected)
        if (getActivity() instanceof TournamentMatchFixturesFragment.TournamentFixturesListener) {
            ((TournamentMatchFixturesFragment.TournamentFixturesListener) getActivity()).onTeamSelected(teamId);
        }
    }

    @Override
    public void goBack() {
        if(this.tournamentId != null) {
            fetchTournamentDetails(tournamentId);
        }
    }

    void updateTournamentImg() {
        // Only an admin whose preferences have sp_can_change_logo set can change the logo. Anyone
        // else gets no response to the tap.
        if(isAdmin) {
            if ((prefs.getBoolean("sp_can_change_logo",false))) {
                if (!hasCameraAndStoragePermissions()) {
                    requestCameraPermissions();
                } else {
                    showImagePickerDialog();
                }
            }

        }
    }
    void openNotification(){
        Intent intent = new Intent(getActivity(), AccountNotificationActivity.class);
        // Passes the "from" extra with value 10 to AccountNotificationActivity.
        intent.putExtra("from", 10);
        startActivity(intent);
    }

    //*********View the tournament Details ********//
    void fetchTournamentDetails(String tournamentId){
        String deviceKey = AppHelper.getDeviceKey(getActivity());
        JSONObject json = new JSONObject();
        try{
            json.put("DEVICE_KEY",deviceKey);
            json.put("TOURNAMENT_ID",tournamentId);
        } catch (JSONException ex) {
            ex.printStackTrace();
        }
        String jsonData = json.toString();
        AppHelper.callApi("Tournament","get-tournament-details",jsonData,requestTag,getActivity(),new TournamentManageCallback(this));
    }

    // Turns "yyyy-MM-dd" into "yyyy-MON-d".
    public String formatDate(String i_DateStr){
        // Expects three parts separated by "-". Month 03 and day 05 become "MAR" and 5, so the day
        // loses its leading zero. A month outside 1..12 or fewer than three parts throws.
        String[] date = i_DateStr.split("-");
        int day = Integer.parseInt(date[2]);
        int month = Integer.parseInt(date[1]);
        int year = Integer.parseInt(date[0]);
        return year + "-" + monthNames[month-1] + "-" + day;
    }

    /**
     * Unregisters each receiver through the same call path used to register it, one through getActivity()
     * and one through getContext().
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        android.support.v4.content.LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(chatReceiver);
        android.support.v4.content.LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(refreshReceiver);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Repeats the unregister already done in onDestroyView, using the same receiver instances.
        android.support.v4.content.LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(chatReceiver);
        android.support.v4.content.LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(refreshReceiver);
    }

    @Override
    public void onTeamSelected() {

    }

    /**
     * onAttach checks that the host activity implements this. backToMenu and backToMap call
     * onBackToMenu, onBackToProfile and onBackToSecondary.
     */
    public interface OnFragmentInteractionListener {
        void onTournamentIdChanged(String tournamentId);
        void onBackToMenu();
        void onBackToSecondary();
        void onBackToProfile();
    }
}
