/*
 * Shows the signed-in user's profile screen in one of two modes, player or organizer, chosen by
 * the ac_org boolean argument. onCreate reads the mode. onCreateView then binds views, registers
 * local broadcast receivers, builds a shimmer skeleton, and requests badges plus either client-app
 * details or profile details through AppHelper.callApi. The response callbacks receive the
 * replies, and profile JSON is parsed by populateProfile, which fills the header and stat labels,
 * relabels them for the mode, wires the more dialog and finally loads three child fragments keyed
 * by the parsed user id. Navigation actions go to the host activity through
 * OnProfileActionListener.
 */
package com.brinerio.gsem.dashboard;

import android.support.v4.app.FragmentTransaction;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.PopupMenu;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.util.Log;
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

import com.ethanhua.skeleton.SkeletonScreen;
import com.ethanhua.skeleton.ViewSkeletonScreen;

import com.brinerio.dya.R;
import com.brinerio.gsem.AboutUsGsem;
import com.brinerio.gsem.PlayerCareerDialog;
import com.brinerio.gsem.helpers.AppHelper;
import com.brinerio.gsem.onboarding.OnboardingFragment;
import com.brinerio.gsem.profile.MyTournamentListFragment;
import com.brinerio.gsem.quickmatch.BadgesRecyclerAdapter;
import com.brinerio.gsem.quickmatch.QuickMatchBadge;
import com.brinerio.gsem.reward.RewardActivity;
import com.brinerio.gsem.utils.MyProfileTeam;
import com.brinerio.gsem.utils.MyProfilevideos;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class MyProfileFragment extends Fragment {

    /**
     * Set in onAttach only when the host implements the interface, and cleared in onDetach. The
     * navigation methods below dereference it, so they need an attached host that implements
     * OnProfileActionListener.
     */
    private OnProfileActionListener listener;
    private SharedPreferences prefs;
    FrameLayout frameback;
    TextView btnFollow;
    FrameLayout badgelayout;
    CircleImageView imgPlayer;
    TextView textPlayerName;
    TextView textFollowing;
    TextView textFollowers;
    TextView textForCoin;
    TextView textForCash;
    TextView txtFollowing;
    TextView txtFollowers;
    FrameLayout frameIcon;
    TextView txtAddress;
    TextView txtCDRank;

    ImageView textDot;
    TextView txtPlayerAge;
    TextView txtComma;
    TextView txtPlayerType;
    View viewDot;
    LinearLayout moreLayout;
    FrameLayout downMenuBtn;
    TextView txtRuns;
    TextView txtTotalMatches;
    TextView txtHS;
    LinearLayout layoutCareer;
    TextView notificationsCount;

    TextView moreText;
    TextView runText;
    TextView matchText;
    TextView highScoreText;
    ImageView appLogo;

    TextView badgeSelection;
    RecyclerView badgeRecycler;
    LinearLayout badgeCard;

    LinearLayout skeletonRootView;

    /**
     * Set from IMAGE_URL by populateProfile. While it is empty, onClick does nothing and no image
     * is loaded.
     */
    String imageUrl = "";
    /**
     * USER_ID from the profile response. It is the id sent by followAdmin and passed to
     * showFollowers and showFollowing, and it stays 0 until a profile has been parsed.
     */
    int referenceId = 0;
    boolean isAdmin = false;
    SkeletonScreen skeletonLoader;

    String tag = "myProfileView";
    /**
     * True selects organizer mode. onCreate reads it from the arguments, so it is set before
     * onCreateView decides which endpoint to call.
     */
    boolean ac_org = false;
    /**
     * This list instance is passed to BadgesRecyclerAdapter in setupBadgeRecycler.
     */
    List<QuickMatchBadge> badges = new ArrayList<>();
    NestedScrollView nestedScrollView;

    BadgesRecyclerAdapter badgeAdapter;

    /**
     * Each receiver holds this fragment. They are registered in onCreateView and unregistered in
     * onDestroyView, so they only deliver while the view exists.
     */
    private final BroadcastReceiver badgeReceiver = new ProfileRefreshReceiver(this);

    public MyProfileFragment() {
        // Required empty public constructor
    }

    /**
     * The flag is stored under ARG_PARAM1 and read back in onCreate(Bundle). Without arguments ac_org
     * stays false, so the screen behaves as a player profile.
     */
    public static MyProfileFragment newInstance(boolean ac_org) {
        MyProfileFragment fragment = new MyProfileFragment();
        Bundle args = new Bundle();
        args.putBoolean(ARG_PARAM1, ac_org);
        fragment.setArguments(args);
        return fragment;
    }

    private BroadcastReceiver followingReceiver = new ProfileReloadReceiver(this);
    private BroadcastReceiver locationReceiver = new ProfileModeReceiver(this);

    private BroadcastReceiver updateReceiver = new ProfileUpdateReceiver(this);
    /**
     * Bundle key for the ac_org flag, shared by newInstance and onCreate.
     */
    private static final String ARG_PARAM1 = "param1";

    /**
     * String form of USER_ID, set by populateProfile and passed to the child fragments. It is null
     * until a profile has been parsed.
     */
    private String userId;

    /**
     * Organizer-mode request: the body holds only the device key, and the reply goes to
     * MyProfileFetchCallback. skeletonLoader must already exist because it is shown first. If
     * building the JSON fails, the body stays an empty string and the call is still made.
     */
    final void fetchClientAppDetails() {
        skeletonLoader.show();
        String jsonObject = "";
        try {
            JSONObject request = new JSONObject();
            request.put("DEVICE_KEY", AppHelper.getDeviceKey(getContext()));
            jsonObject = request.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }

        AppHelper.callApi("Player","get-client-app-detail",jsonObject,tag, getActivity(), new MyProfileFetchCallback(this));
    }
    /**
     * Player-mode request. The body is built by concatenation, and its closing brace is appended
     * inside the callApi argument, giving {"DEVICE_KEY":"key"}.
     */
    final void fetchMyProfileDetails() {

        skeletonLoader.show();
        String jsonObject = "{\"DEVICE_KEY\":\"" + AppHelper.getDeviceKey(getContext()) + "\"";

       AppHelper.callApi("Player","my-profile-details",jsonObject + "}",tag, getActivity(), new MyProfileDataCallback(this));
    }

    //loading profile fragments
    final void loadProfileFragments(){
            // Each child receives the role string ORGANIZER or USER together with userId, and each
            // goes into its own container.
            replaceFragment(MyProfileTeam.newInstance(ac_org ? "ORGANIZER" : "USER",userId), R.id.profileteams, "profile");
            replaceFragment(MyTournamentListFragment.newInstance(ac_org ? "ORGANIZER" : "USER",userId), R.id.profiletournament, "profile");
            replaceFragment(MyProfilevideos.newInstance(ac_org ? "ORGANIZER" : "USER",userId), R.id.profilevideos, "profile");
    }
    /**
     * Commits with commitAllowingStateLoss, so the replace can run after the fragment's state has
     * been saved. Any exception is logged and that swap is skipped.
     */
    private void replaceFragment(Fragment fragment, int container, String tag) {
        try {
            FragmentTransaction fragmentManager = getChildFragmentManager().beginTransaction();
            fragmentManager.replace(container, fragment, tag);
            fragmentManager.setTransition(4099);
            fragmentManager.commitAllowingStateLoss();
        }catch (Exception e){
            Log.e(this.tag,"excep1 "+e);
        }
    }
    /**
     * userFullName and dpUrl are cached from shared preferences in onCreateView. followersCount
     * and isFollowing come from the profile response and feed the follow button and the more
     * dialog.
     */
    String userFullName = "";
    String dpUrl = "";
    String followersCount = "0";
    boolean isFollowing=false;

    /**
     * REWARD_POINTS from the last parsed profile, shown in textForCoin.
     */
    public String rewardPoints;
    /**
     * Parses one profile object. Keys read with get* throw JSONException when missing: FULL_NAME,
     * IMAGE_URL, SKILLS, PLAYER_ID, USER_ID, AGE, RATTING, CD_RANK, FOLLOWING, FOLLOWERS,
     * HIGH_SCORE_STATUS, REMAINING_CREDITS, REWARD_POINTS and REQUEST.REQUEST_COUNT. The catch
     * then logs and skips every later step, including hiding the skeleton, yet
     * loadProfileFragments still runs with whatever userId was set.
     */
    void populateProfile(JSONObject object1) {
        try {
            String fullname = object1.getString("FULL_NAME");
            imageUrl = object1.getString("IMAGE_URL");
            String skills = object1
                    .getString("SKILLS");
            int pid =object1
                    .getInt("PLAYER_ID");
            int uid =object1
                    .getInt("USER_ID");
            // USER_ID is read twice: into referenceId for the follow and follower actions, and as
            // text into userId for the child fragments.
            referenceId =  object1.getInt("USER_ID");
            this.userId = uid+"";
            String age = object1.getString("AGE");
            Double rating =object1.getDouble("RATTING");
            String cdRank =object1.getString("CD_RANK");
            // ADDRESS is optional. When it is absent the address becomes empty, and the literal
            // text null is filtered out where it is displayed.
            String address = object1.has("ADDRESS") ? object1.getString("ADDRESS") : "";
            String following =object1.getString("FOLLOWING");

            // Compares the raw string, so only the exact text 0 makes the label unclickable.
            if (following.equalsIgnoreCase("0")){

                textFollowing.setClickable(false);
            }
             followersCount =object1.getString("FOLLOWERS");
            if (followersCount.equalsIgnoreCase("0")){

                textFollowers.setClickable(false);
            }

            // The same three stat labels are reused. Player mode shows runs, matches and high
            // score, while organizer mode shows app-wide player, team and tournament counts. Each
            // key is optional, and an absent key leaves its label unchanged.
            if (!ac_org){
                if (object1.has("RUNS")){
                    String runs =object1.getString("RUNS");
                    txtRuns.setText(runs);
                }
                if (object1.has("MATCHES")){
                    String runs =object1.getString("MATCHES");
                    txtTotalMatches.setText(runs);
                }
                if (object1.has("HIGH_SCORE")){
                    String runs =object1.getString("HIGH_SCORE");
                    txtHS.setText(runs);
                }


            }else{
                if (object1.has("APP_PLAYERS")){
                    String runs =object1.getString("APP_PLAYERS");
                    txtRuns.setText(runs);
                }
                if (object1.has("APP_TEAMS")){
                    String runs =object1.getString("APP_TEAMS");
                    txtTotalMatches.setText(runs);
                }
                if (object1.has("APP_TOURNAMENTS")){
                    String runs =object1.getString("APP_TOURNAMENTS");
                    txtHS.setText(runs);
                }
            }

            int highScoreStatus = object1.getInt("HIGH_SCORE_STATUS");

           String coins = object1.getString("REMAINING_CREDITS");

            // When credits arrive as the text null, the cash label is hidden and the value
            // blanked.
            if (coins.equalsIgnoreCase("null")){
                textForCash.setVisibility(View.GONE);
                coins = "";
            }

            textForCash.setText(" u20B9 "+coins);

            rewardPoints = object1.getString("REWARD_POINTS");


            JSONObject request =object1.getJSONObject("REQUEST");
            // REQUEST_COUNT must parse as an integer. Above 99 the badge is capped, so 150 shows
            // 99+. A non-numeric value throws and lands in the outer catch.
            String notificationCounts = request.getString("REQUEST_COUNT");
            notificationsCount.setText(notificationCounts);
            if (notificationCounts.equalsIgnoreCase("0")){
                downMenuBtn.setClickable(true);
            }
            if (Integer.parseInt(notificationCounts)>99) notificationsCount.setText("99+");

            // A literal null name leaves the label's existing text in place.
            if (!object1.getString("FULL_NAME").equals("null"))
                textPlayerName.setText(object1.getString("FULL_NAME"));
            txtPlayerType.setText(skills);

            if (!imageUrl.isEmpty()) {
                AppHelper.loadImageWithPlaceholder(getContext(), imgPlayer, imageUrl, R.drawable.placeholder_player);
            }

            if (object1.has("IS_FOLLOW")){
                isFollowing = object1.getBoolean("IS_FOLLOW");
            }
            // Labels and header decorations switch with the mode. The next block then sets the
            // follow button's visibility and, in player mode, sets viewDot and txtPlayerType
            // visible again.
            if (!ac_org) {
                runText.setText("RUNS");
                matchText.setText("MATCHES");
                highScoreText.setText("HIGHEST SCORE");
                moreText.setText("MORE");

                appLogo.setVisibility(View.GONE);
                textDot.setVisibility(View.VISIBLE);
                badgelayout.setVisibility(View.VISIBLE);
                txtPlayerType.setVisibility(View.VISIBLE);
                viewDot.setVisibility(View.VISIBLE);
                txtComma.setVisibility(View.VISIBLE);
                txtPlayerAge.setVisibility(View.VISIBLE);
            }else{
                runText.setText("PLAYERS");
                matchText.setText("TEAMS");
                highScoreText.setText("TOURNAMENTS");
                moreText.setText("ABOUT US");

                appLogo.setVisibility(View.VISIBLE);
                textDot.setVisibility(View.GONE);
                badgelayout.setVisibility(View.GONE);
                txtPlayerType.setVisibility(View.GONE);
                viewDot.setVisibility(View.GONE);
                txtComma.setVisibility(View.GONE);
                txtPlayerAge.setVisibility(View.GONE);

            }

            if (ac_org){
                btnFollow.setVisibility(View.VISIBLE);
                // The text reflects the state read from IS_FOLLOW, and followAdmin sends the
                // opposite flag.
                btnFollow.setText(isFollowing ? "Unfollow" : "Follow");

            }else{
                btnFollow.setVisibility(View.GONE);
                viewDot.setVisibility(View.VISIBLE);
                txtPlayerType.setVisibility(View.VISIBLE);

            }
            txtCDRank.setText(cdRank+"");
            //for age
            txtPlayerAge.setText(age);



            if (address!=null && !address.equals("null"))
                txtAddress.setText(Html.fromHtml(address));

            txtFollowing.setText(following);
            txtFollowers.setText(followersCount);


            textForCoin.setText(rewardPoints);
            textForCash.setText(coins);

            // Final copies let the click lambda capture the parsed values, so each tap builds a
            // new dialog from the values of this parse.
            String finalAddress = address;
            String finalFullname = fullname;
            String finalAge = age;
            moreLayout.setOnClickListener(view1 -> {
                DialogFragment careerDialog=null;
                // Organizer mode opens AboutUsGsem with only the two counts. Player mode opens
                // PlayerCareerDialog with the full player details.
                if (ac_org){
                    careerDialog= AboutUsGsem.newInstance(followersCount,following);
                }else{
                    careerDialog = PlayerCareerDialog.newInstance(pid, finalAddress, skills, finalFullname, imageUrl, finalAge, followersCount,following);
                }
                careerDialog.setCancelable(true);
                careerDialog.show(getChildFragmentManager(),"fragment_career");
            });


            // Reached only when parsing succeeded, so any earlier exception leaves the skeleton on
            // screen.
            skeletonLoader.hide();
        } catch (Exception e) {
            Log.e("error 391b", "excep " + e);
        }


        // Runs after the try block, so child fragments load even when parsing failed.
        loadProfileFragments();

    }

    final void showToast(String msg){
        Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT).show();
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

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View vi = inflater.inflate(R.layout.fragment_my_profile, container, false);
        ButterKnife.bind(this, vi);

        // Preferences are opened before the fetch calls. The cached name and picture are read from
        // them further down.
        prefs = getActivity().getSharedPreferences(AppHelper.PREFS_NAME, Context.MODE_PRIVATE);
        isAdmin = prefs.getBoolean("sp_is_admin", false);
        // Each registration here has a matching unregister in onDestroyView.
        LocalBroadcastManager.getInstance(getContext()).registerReceiver(followingReceiver,new IntentFilter("following"));
        LocalBroadcastManager.getInstance(getContext()).registerReceiver(locationReceiver, new IntentFilter("Location"));
        LocalBroadcastManager.getInstance(getContext()).registerReceiver(updateReceiver, new IntentFilter("teamUpdateToProfile"));
        // updateReceiver is registered for two actions. The single unregister in onDestroyView
        // removes both, because LocalBroadcastManager drops every filter registered for a
        // receiver.
        LocalBroadcastManager.getInstance(getContext()).registerReceiver(updateReceiver, new IntentFilter("matchUpdateToProfile"));
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(badgeReceiver, new IntentFilter("REFRESH_BADGE"));
        // The adapter is attached before fetchUserBadges, so it exists before the badge request is
        // sent.
        setupBadgeRecycler();

        this.userFullName = prefs.getString("USER_FULL_NAME","");
        this.dpUrl = prefs.getString("DP_URL","");

        // The skeleton must be built before the fetch calls below, because they call
        // skeletonLoader.show() straight away.
        ViewSkeletonScreen.Builder skeletal = com.ethanhua.skeleton.Skeleton.bind(skeletonRootView);
        skeletal.load(R.layout.playerdetailsskeleton);

        skeletal.shimmer(true);
        skeletal.color(R.color.shimmer_color_for_image);
        skeletal.angle(20);

        // show() returns the screen that the fetch methods show again and that populateProfile
        // hides.
        skeletonLoader = skeletal.show();
        try {
            fetchUserBadges();
        } catch (JSONException e) {
            e.printStackTrace();
        }
            // The mode picks both the endpoint and a first frameIcon visibility, and the
            // isMyProfileEdit check below overrides that visibility in both cases.
            if (ac_org) {
                frameIcon.setVisibility(View.GONE);
                fetchClientAppDetails();

            } else {
                frameIcon.setVisibility(View.VISIBLE);
                fetchMyProfileDetails();
            }

        if (AppHelper.isMyProfileEdit(getContext())){
            frameIcon.setVisibility(View.VISIBLE);
        }else{
            frameIcon.setVisibility(View.GONE);
        }

        badgeCard.setOnClickListener(new MyProfileBadgeClickListener(this));
        AppHelper.trackScreen(getActivity(),"My Profile");

        return vi;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof OnProfileActionListener) {
            listener = (OnProfileActionListener) context;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            ac_org = getArguments().getBoolean(ARG_PARAM1);
        }
    }

    /**
     * Sends the device key to get-user-badge, and BadgesResponseListener receives the reply. The
     * declared JSONException is caught and printed by onCreateView.
     */
    public void fetchUserBadges() throws JSONException {
        JSONObject object = new JSONObject();
        object.put("DEVICE_KEY",AppHelper.getDeviceKey(getActivity()));

        AppHelper.callApi("Users","get-user-badge",object.toString(),tag,getActivity(),new BadgesResponseListener(this));
    }

    /**
     * A horizontal list in normal order, backed by the badges list. BadgeOpenListener is given
     * this fragment.
     */
    void setupBadgeRecycler(){
        LinearLayoutManager manager = new LinearLayoutManager(getContext(),RecyclerView.HORIZONTAL,false);
        badgeAdapter = new BadgesRecyclerAdapter(getActivity(), badges, new BadgeOpenListener(this));
        badgeRecycler.setLayoutManager(manager);
        badgeRecycler.setAdapter(badgeAdapter);
    }

    /**
     * Toggles following: the flag is 1 when not following and 0 when already following. With
     * referenceId 42 and no prior follow, the body is
     * {"DEVICE_KEY":"key","TYPE":"PLAYER","REFERENCE_ID":"42","IS_FOLLOW":"1"}, with every value
     * sent as a string. The button is made invisible before the request, and nothing in this
     * method shows it again.
     */
    public void followAdmin(){
        btnFollow.setVisibility(View.INVISIBLE);
        int flag = 0;
        if (!isFollowing) flag = 1;
        String jsonObject = "{\"DEVICE_KEY\":\"" + AppHelper.getDeviceKey(getContext()) + "\"";
        jsonObject = jsonObject + ",\"TYPE\":\"" + "PLAYER" + "\"";
        jsonObject = jsonObject + ",\"REFERENCE_ID\":\"" + referenceId + "\"";
        jsonObject = jsonObject + ",\"IS_FOLLOW\":\"" + flag + "\"";
        jsonObject = jsonObject + "}";

       AppHelper.callApi("Connections","update-following",jsonObject,tag, getContext(), new MyProfileFollowCallback(this));
    }
    /**
     * Opens the viewer only once an image URL has been parsed.
     */
    public void onClick() {
        if (!imageUrl.equals(""))
            AppHelper.openImageViewer(getContext(), imageUrl, imgPlayer, "", "", "player");
    }

    /**
     * These navigation methods delegate to listener, so they require an attached host that
     * implements OnProfileActionListener.
     */
    public void onGoToBack() {
        listener.goBack();

    }

    /**
     * Shows a popup anchored at the tapped view with the edit item forced visible. The choice is
     * handled by ProfileEditMenuListener.
     */
    public void onGoToEditProfileActivity(View view) {
        PopupMenu popup = new PopupMenu(getContext(), view);
        MenuInflater menuInflaterMessage = popup.getMenuInflater();
        menuInflaterMessage.inflate(R.menu.edit_menu, popup.getMenu());
        popup.getMenu().findItem(R.id.menu_edit).setVisible(true);

        popup.setOnMenuItemClickListener(new ProfileEditMenuListener(this));
        popup.show();
    }
    /**
     * Both methods pass referenceId, so before any profile has loaded they pass 0.
     */
    public void onGoToFollowers() {
        listener.showFollowers(referenceId);
    }
    public void onGoToFollowing() {
        listener.showFollowing(referenceId);
    }

    public void onGoToWallet(){}

    /**
     * Starts RewardActivity directly instead of going through the listener.
     */
    public void onGoToWalletMoney(){
        Intent rewardDialog = new Intent(getContext(), RewardActivity.class);
        startActivity(rewardDialog);
    }

    public void onRequest() {
        listener.openRequests();
    }

    /**
     * Unregisters the four receivers that onCreateView registered.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(followingReceiver);
        LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(updateReceiver);
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(badgeReceiver);
        LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(locationReceiver);
    }

    /**
     * Kept across calls, so setBadgeSelection reuses a single dialog instance.
     */
    OnboardingFragment badgeFragment;

    /**
     * The first call creates the badge dialog, and later calls dismiss the existing instance and
     * show it again. The dialog is made non-cancelable. Any failure from show is logged.
     */
    void setBadgeSelection(){
        try {
            if(badgeFragment == null){
                badgeFragment = OnboardingFragment.newInstance("open_padge_fragment","",null);
            }else{
                badgeFragment.dismiss();
            }
            badgeFragment.show(getChildFragmentManager(),"");
            badgeFragment.setCancelable(false);
        }catch (Exception e){
            Log.e(tag,"err"+e);
        }
    }

    /**
     * Implemented by the host activity. The userId arguments receive referenceId.
     */
    public interface OnProfileActionListener {

        void openRequests();

        void showFollowers(int userId);
        void showFollowing(int userId);
        void goBack();
    }
}
