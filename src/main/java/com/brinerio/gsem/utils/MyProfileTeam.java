/*
 * Shows a horizontal list of a player's teams, loaded through the "get-player-teams" API call,
 * with a shimmer skeleton over the list. onCreate reads a role and a target user id from the
 * arguments. onCreateView binds the views, picks whose teams to load (the stored USER_ID, or the
 * target user for the ORGANIZER role), builds the adapter over the shared teams list and starts
 * the fetch. Row clicks reach the host through TeamActionListener. A local "joinTeam" receiver is
 * registered in onCreateView and removed in onDestroyView, once per view.
 */
package com.brinerio.gsem.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import java.util.ArrayList;

import com.brinerio.dya.R;
import com.brinerio.gsem.helpers.AppHelper;
import com.brinerio.gsem.model.Team;

public class MyProfileTeam extends android.support.v4.app.Fragment {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    ProgressBar progress;
    LinearLayout teamList;
    TextView textMessageForNoTeam, textCreateTeam, textMyTeams;
    LinearLayout linearTeamName, linearRecyclerItems;
    RecyclerView recyclerForMyTeams;
    SharedPreferences prefs;
    String userId;
    /**
     * The adapter holds this same list instance, so clearing or filling it here changes what the
     * adapter shows once it is notified.
     */
    ArrayList<Team> teams = new ArrayList<>();
    MyProfileTeamAdapter teamAdapter;
    /**
     * Assigned from skeletonBuilder.show() on each onCreateView.
     */
    com.ethanhua.skeleton.SkeletonScreen shimmerHandle;
    private String targetUserId;
    private String screenName = "myProfileView";
    /**
     * The empty default means role.equals(...) in onCreateView has a string to work on when the
     * fragment was created without arguments.
     */
    private String role = "";
    TeamActionListener listener;

    public MyProfileTeam() {

    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment MyProfileTeam.
     */
    public static MyProfileTeam newInstance(String param1, String param2) {
        // onCreate reads these back: param1 becomes role and param2 becomes targetUserId.
        MyProfileTeam fragment = new MyProfileTeam();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }

    @Override
    public void onDestroyView() {
        // This undoes the registerReceiver in onCreateView and uses the same joinTeamReceiver
        // instance, so each created view registers exactly once and is removed exactly once.
        android.support.v4.content.LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(joinTeamReceiver);
        super.onDestroyView();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View rootView = inflater.inflate(R.layout.fragment_my_profile_team, container, false);
        ButterKnife.bind(this, rootView);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(),
                LinearLayoutManager.HORIZONTAL, false);
        android.support.v4.content.LocalBroadcastManager.getInstance(getContext()).registerReceiver((joinTeamReceiver), new IntentFilter("joinTeam"));

        // The list is hidden when the teams setting is off.
        if (!AppHelper.isMyProfileListTeams(getContext())) {
            teamList.setVisibility(View.GONE);
        } else {
            teamList.setVisibility(View.VISIBLE);

        }

        prefs = getContext().getSharedPreferences(
                AppHelper.PREFS_NAME, Context.MODE_PRIVATE);
        // "0" is used when USER_ID was never stored.
        userId = prefs.getString("USER_ID", "0");

        // This must come before fetchTeams, which reads userId. For ORGANIZER, the id from the
        // arguments replaces the stored one.
        if(role.equals("ORGANIZER")){
            userId = targetUserId;
        }

        recyclerForMyTeams.setLayoutManager(layoutManager);
        // listener is set only when the host context implements TeamActionListener, and onDetach()
        // clears it.
        teamAdapter = new MyProfileTeamAdapter(getContext(), teams, new MyProfileTeamAdapter.TeamItemClickListener() {
            @Override
            public void onItemClick(int position) {
                listener.onTeamSelected(position);
            }
        });
        recyclerForMyTeams.setAdapter(teamAdapter);
        com.ethanhua.skeleton.RecyclerViewSkeletonScreen.Builder skeletonBuilder = com.ethanhua.skeleton.Skeleton.bind(recyclerForMyTeams);

        skeletonBuilder.load(R.layout.skeleton_teams); // View to display while shimmer is active
        skeletonBuilder.adapter(teamAdapter); // Adapter
        skeletonBuilder.shimmer(true);// Shimmer Enabled
        skeletonBuilder.color(R.color.shimmer_color_for_image); // Shimmer Color
        skeletonBuilder.angle(0);
        skeletonBuilder.duration(500);
        shimmerHandle = skeletonBuilder.show();

        // This must run after teamAdapter is assigned, because fetchTeams calls
        // notifyDataSetChanged on it.
        fetchTeams();
        AppHelper.trackScreen(getActivity(), "My Profile Team");

        return rootView;
    }

    /**
     * Clears the list and notifies the adapter before the request, so old rows disappear while
     * loading. The body is built by string joining: a device key K and userId 42 give
     * {"DEVICE_KEY":"K","USER_ID":"42"}.
     */
    final void fetchTeams() {
        teams.clear();
        teamAdapter.notifyDataSetChanged();
        String jsonString = "{\"DEVICE_KEY\":\"" + AppHelper.getDeviceKey(getContext()) + "\"";
        jsonString += ",\"USER_ID\":\"" + userId + "\"";
        jsonString += "}";

        // The response goes to a TeamResponseHandler that was constructed with this fragment.
        AppHelper.callApi("Player", "get-player-teams",
                jsonString, screenName, getContext(), new TeamResponseHandler(this));
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof TeamActionListener) {
            listener = (TeamActionListener) context;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are null when the fragment is made with the bare constructor; role then stays
        // "" and targetUserId stays null.
        if (getArguments() != null) {
            role = getArguments().getString(ARG_PARAM1);
            targetUserId = getArguments().getString(ARG_PARAM2);
        }
    }

    /**
     * onTeamSelected is given the adapter row position (see onItemClick above), not a value read
     * from the Team.
     */
    public interface TeamActionListener {
        void onTeamSelected(int team_id);
        void onNext();
    }

    /**
     * One receiver instance, created with this fragment at field initialisation; it is the object
     * both registered and unregistered.
     */
    private BroadcastReceiver joinTeamReceiver = new TeamReceiver(this);

    public void onClickNext() {
        listener.onNext();
    }

}
