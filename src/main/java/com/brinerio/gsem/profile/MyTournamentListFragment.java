/*
 * Shows the user's tournaments in a horizontal RecyclerView, with a shimmer skeleton while
 * loading, and lets the list be filtered by status. onCreate reads the user type and organizer id
 * from the arguments. onCreateView then binds the views, builds the adapter and skeleton, and
 * requests either the client app detail for organizers or the user profile otherwise, each
 * answered by a listener object that is given this fragment. allTournaments holds the full set and
 * filteredTournaments is what the adapter shows, which applyFilter rebuilds from allTournaments.
 * The host activity must implement FragmentInteractionListener, or attaching throws.
 */
package com.brinerio.gsem.profile;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ethanhua.skeleton.SkeletonScreen;

import com.brinerio.dya.R;
import com.brinerio.gsem.helpers.AppHelper;
import com.brinerio.gsem.model.TournamentInfo;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class MyTournamentListFragment extends Fragment {

    /**
     * Passed as the screen tag on both API calls.
     */
    private String screenName = "myProfileView";
    /**
     * Starts as the stored USER_ID preference, defaulting to "0", and is replaced by organizerId
     * for organizers.
     */
    public String userId;
    LinearLayout filterTournament;
    TextView noTournament;
    TextView textMessageForNoTournament;
    LinearLayout linearTournamentName;
    LinearLayout linearTournamentRecyclerviewList;
    RecyclerView myTournamentRecycler;
    SkeletonScreen shimmerAdapter;
    TournamentListAdapter tournamentAdapter;
    ImageView filterImage;
    LinearLayout tournamentList;
    ProgressBar progress;
    TextView upcoming;

    /**
     * Never shown directly; applyFilter copies matching entries from here into
     * filteredTournaments.
     */
    ArrayList<TournamentInfo> allTournaments = new ArrayList<>();

    /**
     * The same instance is handed to the adapter, so it must be changed in place with clear and
     * add and then announced with notifyDataSetChanged; assigning a new list would leave the
     * adapter showing the old one.
     */
    ArrayList<TournamentInfo> filteredTournaments = new ArrayList<>();

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    /**
     * With no arguments this stays empty and onCreateView takes the user profile path.
     */
    private String userType = "";
    private String organizerId;

    FragmentInteractionListener listener;
    AlertDialog alertDialog;
    /**
     * Filter mode codes compared in applyFilter; filterMode starts at filterAll, so the first
     * filter pass shows every tournament.
     */
    int filterAll = 0;
    int filterCompleted = 2;
    int filterActive = 3;
    int filterUpcoming = 4;
    int filterMode = filterAll;

    public MyTournamentListFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment MyTournamentListFragment.
     */
    public static MyTournamentListFragment newInstance(String param1, String param2) {
        // param1 is the user type, compared with "ORGANIZER", and param2 the organizer id;
        // onCreate reads both back.
        MyTournamentListFragment fragment = new MyTournamentListFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Drops the activity reference so it is not held after detaching.
        listener = null;
    }

    //  get client app details

    private void loadClientAppDetail() {
        // Both lists are emptied and the adapter notified before the request, so stale tournaments
        // are not shown while the new ones load.
        filteredTournaments.clear();
        allTournaments.clear();
        if (tournamentAdapter != null)
            tournamentAdapter.notifyDataSetChanged();
        String clientBody = "";

        // The body is a JSON object holding only DEVICE_KEY; if building it throws, the body stays
        // empty and the request is still sent.
        JSONObject clientJSONBodyObj = new JSONObject();
        try {
            clientJSONBodyObj.put("DEVICE_KEY", AppHelper.getDeviceKey(getActivity()));
            clientBody = clientJSONBodyObj.toString();
        } catch (JSONException e1) {
            e1.printStackTrace();
        }
        AppHelper.callApi("Player", "get-client-app-detail", clientBody, screenName,
                getContext(), new TournamentListListener(this));
    }

    //  get user profile details
    void loadUserProfile() {
        filteredTournaments.clear();
        allTournaments.clear();
        if (tournamentAdapter != null)
            tournamentAdapter.notifyDataSetChanged();
        // Builds the same one-field JSON body, {"DEVICE_KEY":"<key>"}, by string concatenation;
        // the reply goes to TournamentListFallbackListener instead of TournamentListListener.
        String body = "{" + "\"" + "DEVICE_KEY" + "\":" + "\"" + AppHelper.getDeviceKey(getActivity()) + "\"";
        body += "}";
        AppHelper.callApi("Player", "get-user-profile", body, screenName,
                getContext(), new TournamentListFallbackListener(this));
    }

    /** Attaches the filter click handler to the filter button
     * **/

    public void filterMatches(){
        // Replaces the filter button's bound click handler with FilterDialogClickListener and
        // fires it at once, so the first tap opens the filter dialog and later taps go straight to
        // that listener.
        filterTournament.setOnClickListener(new FilterDialogClickListener(this));
        filterTournament.performClick();
    }

    /** Applies current filter mode on tournaments**/

    final void applyFilter(){
        // Status strings are matched exactly and case-sensitively; with filterActive and statuses
        // ACTIVE, COMPLETED, ACTIVE, two tournaments remain.
        progress.setVisibility(View.VISIBLE);
        filteredTournaments.clear();
        if (filterMode == filterAll){
            // Only this branch reattaches the adapter to the RecyclerView; the others rely on it
            // already being set.
            myTournamentRecycler.setAdapter(tournamentAdapter);
                upcoming.setVisibility(View.VISIBLE);
                upcoming.setText("All");
                filteredTournaments.addAll(allTournaments);
        }

         else if (filterMode == filterActive){
            upcoming.setVisibility(View.VISIBLE);
            upcoming.setText("Active");
                for (int i=0;i<allTournaments.size();i++){
                    TournamentInfo tournameInfo = allTournaments.get(i);
                    if (tournameInfo.getTournamentStatus().equals("ACTIVE")){
                        filteredTournaments.add(tournameInfo);
                    }

                }
        }
         else if (filterMode == filterCompleted){
            upcoming.setVisibility(View.VISIBLE);
            upcoming.setText("Completed");
                for (int i=0;i<allTournaments.size();i++){
                    TournamentInfo tournameInfo = allTournaments.get(i);
                    if (tournameInfo.getTournamentStatus().equals("COMPLETED")){
                        filteredTournaments.add(tournameInfo);
                    }

                }
        }
         else if (filterMode == filterUpcoming){
            upcoming.setVisibility(View.VISIBLE);
            upcoming.setText("Upcoming");
                for (int i=0;i<allTournaments.size();i++){
                    TournamentInfo tournameInfo = allTournaments.get(i);
                    if (tournameInfo.getTournamentStatus().equals("UPCOMING")){
                        filteredTournaments.add(tournameInfo);
                    }

                }
        }

        // A filterMode matching no branch leaves the list empty and the label unchanged, so the
        // empty-state text appears.
        tournamentAdapter.notifyDataSetChanged();
        progress.setVisibility(View.GONE);

        updateEmptyState();
    }

    /** Updates UI when a filter results into zero results**/

    void updateEmptyState(){
        // The no-tournament text is visible exactly when the filtered list is empty.
        noTournament.setVisibility(filteredTournaments.size() == 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // Inflate the layout for this fragment
        View fragmentView = inflater.inflate(R.layout.fragment_my_tournament_list, container, false);
        // Fills the view fields through MyTournamentListFragment_ViewBinding; every view access
        // below depends on this running first.
        ButterKnife.bind(this, fragmentView);
        SharedPreferences prefs = getActivity().getSharedPreferences(AppHelper.PREFS_NAME, Context.MODE_PRIVATE);
        userId = prefs.getString("USER_ID", "0");

        // The whole tournament section is shown or hidden by AppHelper's flag, but the data is
        // loaded either way.
        if (AppHelper.isMyProfileListTournaments(getActivity())) {
            tournamentList.setVisibility(View.VISIBLE);
        }
        else{
            tournamentList.setVisibility(View.GONE);
        }

        myTournamentRecycler.setItemAnimator(new DefaultItemAnimator());

        // Create adapter for the RecyclerView
        tournamentAdapter = new TournamentListAdapter(getActivity(), filteredTournaments, new TournamentItemClickHandler(this));

        // Create LayoutManager
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayout.HORIZONTAL, false);
        myTournamentRecycler.setLayoutManager(layoutManager);
        myTournamentRecycler.setItemAnimator(new DefaultItemAnimator());

        // Set the adapter
        myTournamentRecycler.setAdapter(tournamentAdapter);
        tournamentAdapter.notifyDataSetChanged();
        // The skeleton wraps the RecyclerView with the real adapter and is shown immediately,
        // before any request is sent; the returned SkeletonScreen is kept in shimmerAdapter.
        com.ethanhua.skeleton.RecyclerViewSkeletonScreen.Builder shimmerBuilder = com.ethanhua.skeleton.Skeleton.bind(myTournamentRecycler);
        shimmerBuilder.load(R.layout.skeleton_tournament_list);
        shimmerBuilder.adapter(tournamentAdapter);
        shimmerBuilder.shimmer(true);
        shimmerBuilder.color(R.color.shimmer_color_for_image);
        shimmerBuilder.angle(0);
        shimmerBuilder.duration(500);
        shimmerAdapter=  shimmerBuilder.show();

        // Organizers show the organizer id's tournaments and load through the client app detail
        // call; everyone else uses the profile call.
        if(userType.equals("ORGANIZER")){
            userId = organizerId;
           loadClientAppDetail();
        }
        else {
            loadUserProfile();
        }
        AppHelper.trackScreen(getContext(), "My Tournament List");

        return fragmentView;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Failing fast here ensures listener is non-null from attach until onDetach clears it.
        if (context instanceof FragmentInteractionListener) {
            listener = (FragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments is null only when the fragment was created without newInstance, in which
        // case the defaults remain.
        if (getArguments() != null) {
             userType = getArguments().getString(ARG_PARAM1);
             organizerId = getArguments().getString(ARG_PARAM2);
        }

    }

    /**
     * This interface must be implemented by activities that contain this
     * fragment to allow an interaction in this fragment to be communicated
     * to the activity.
     */
    public interface FragmentInteractionListener {
        // to handle interaction events in the Activity that holds this Fragment
        void onFragmentInteraction(String screenName, String userType);
    }
}
