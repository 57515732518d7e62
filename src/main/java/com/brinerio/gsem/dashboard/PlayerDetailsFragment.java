/*
 * Shows a bottom sheet of players, either at a venue address or for one user depending on the type
 * argument, with horizontal lists for their teams and matches. onCreateDialog inflates and binds
 * the layout, attaches adapters to the shared players, teams and matches lists, and starts
 * loadPlayerProfile; each request handler receives this fragment. loadPlayers in turn fires one
 * badge request per player. All requests share one tag so that onDismiss can cancel any still
 * pending, and the host activity must implement PlayerDetailsListener.
 */
package com.brinerio.gsem.dashboard;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.design.widget.BottomSheetBehavior;
import android.support.design.widget.BottomSheetDialog;
import android.support.design.widget.BottomSheetDialogFragment;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.brinerio.dya.R;
import com.brinerio.gsem.adapters.BottomMatchAdapter;
import com.brinerio.gsem.adapters.PlayerDetailsAdapter;
import com.brinerio.gsem.adapters.PlayerTeamsAdapter;
import com.brinerio.gsem.helpers.AppHelper;
import com.brinerio.gsem.helpers.RequestManager;
import com.brinerio.gsem.model.MatchDetails;
import com.brinerio.gsem.model.Player;
import com.brinerio.gsem.model.Team;
import com.yarolegovich.discretescrollview.DiscreteScrollView;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PlayerDetailsFragment extends BottomSheetDialogFragment {
    public PlayerDetailsFragment() {
    }

    TextView txtMsg;
    DiscreteScrollView recyclerPlayer;
    RecyclerView recyclerPlayerTeams;
    DiscreteScrollView recyclerPlayerMatches;
    LinearLayout layoutTeamDetails;
    LinearLayout layoutPlayerMatches;
    ProgressBar progressBar;

    PlayerTeamsAdapter teamsAdapter;
    PlayerDetailsAdapter playerAdapter;
    BottomMatchAdapter matchesAdapter;

    /**
     * addressId, address, userId and type come from the param1 to param4 arguments set by
     * newInstance.
     */
    private String addressId;
    private String address = "";
    private String type;
    private int userId;

    /**
     * Set in onAttach and cleared in onDetach, so any call through it after detach must check for
     * null, as onDismiss does.
     */
    PlayerDetailsListener listener;

    /**
     * Obtained in onCreateDialog from the sheet's container; setLoading uses it, so no loading can
     * start before the dialog is created.
     */
    private BottomSheetBehavior bottomSheetBehavior;

    int currentIndex = 0;

    /**
     * These lists are owned here and shared by reference with the adapters, so they must be
     * changed in place, as players.clear() does, rather than replaced.
     */
    ArrayList<Player> players = new ArrayList<>();
    ArrayList<Team> teams = new ArrayList<>();
    ArrayList<MatchDetails> matches = new ArrayList<>();

    /**
     * Tag attached to every request this sheet makes, letting onDismiss cancel them all in one
     * call.
     */
    private String requestTag = "playerDetails";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            addressId = getArguments().getString("param1");
            address = getArguments().getString("param2");
            userId = getArguments().getInt("param3");
            type = getArguments().getString("param4");
        }
    }

    /**
     * Packs the four values into fragment arguments so they survive recreation: param1 is the
     * address id, param2 the address, param3 the user id and param4 the lookup type.
     */
    public static PlayerDetailsFragment newInstance(String param1, String param2,int param3,String param4) {
        PlayerDetailsFragment fragment = new PlayerDetailsFragment();
        Bundle args = new Bundle();
        args.putString("param1", param1);
        args.putString("param2", param2);
        args.putInt("param3", param3);
        args.putString("param4", param4);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Rebuilds players from the response's XSCData array and gives this sheet's address to any
     * entry that lacks ADDRESS. An empty array is treated as an error; any failure hides the
     * progress bar and shows the message in txtMsg. Badge loading starts only after all players
     * are added.
     */
    void loadPlayers(JSONObject response) {
        try {
            players.clear();
            JSONArray XSCData = response.getJSONArray("XSCData");
            if (XSCData.length() > 0) {
                for (int i = 0; i < XSCData.length(); i++) {
                    JSONObject jo = XSCData.getJSONObject(i);
                    if (!jo.has("ADDRESS"))
                        jo.put("ADDRESS", address);
                    players.add(new Player(jo));
                }
                loadUserBadges();
            } else {
                 throw new Exception("There is no player available in this location.");
            }
        } catch (Exception e) {
            Log.e("error 222", e.getMessage());
            setLoading(false);
            txtMsg.setText(e.getMessage());
            txtMsg.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Entering loading resets the sheet: the message and both detail sections are hidden and the
     * sheet is expanded. Leaving loading only hides the progress bar, so callers must reveal the
     * content themselves.
     */
    void setLoading(boolean loading) {
        if (loading) {
            txtMsg.setVisibility(View.GONE);
            progressBar.requestFocus();
            layoutPlayerMatches.setVisibility(View.GONE);
            layoutTeamDetails.setVisibility(View.GONE);
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        }
        progressBar.setVisibility(loading ? View.VISIBLE : View.GONE);
    }

    final void showToast(String message) {
        Context context = getContext();
        if (context != null)
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onDetach() {
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(badgeReceiver);
        super.onDetach();
        listener = null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    /**
     * Issues one get-user-badge request per player, each tagged with requestTag and given its list
     * index, so replies that arrive in any order can be matched to the right player. A JSON error
     * while building a body is only printed, and the request is still sent.
     */
    public void loadUserBadges() {

        for (int i = 0; i < players.size(); i++) {
            int position = i;
            JSONObject request = new JSONObject();
            try {
                request.put("DEVICE_KEY", AppHelper.getDeviceKey(getContext()));
                request.put("USER_ID", players.get(position).getUserId());
            } catch (JSONException e) {
                e.printStackTrace();
            }

            AppHelper.callApi("Users", "get-user-badge", request.toString(), requestTag, getContext(), new PlayerPageResponseHandler(this, position));
        }

    }

    void registerBadgeReceiver()
    {
        // Listens for REFRESH_BADGE broadcasts within this app only; the matching unregister
        // happens in onDetach.
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(badgeReceiver,new IntentFilter("REFRESH_BADGE"));
    }

    private final BroadcastReceiver badgeReceiver = new UpdateBroadcastReceiver(this);


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must implement PlayerDetailsListener; any other context fails immediately with
        // a RuntimeException.
        if (context instanceof PlayerDetailsListener) {
            listener = (PlayerDetailsListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    /**
     * The body is assembled by string concatenation, with USER_ID sent as a quoted string; for
     * example, id 42 produces a USER_ID value of "42". The reply goes to TeamsResponseListener.
     */
    void loadPlayerTeams(int id) {
        setLoading(true);
        String requestBody = "{\"DEVICE_KEY\":\"" + AppHelper.getDeviceKey(getContext()) + "\"";
        requestBody += ",\"USER_ID\":\"" + id + "\"";
        AppHelper.callApi("Player", "get-player-teams",
                requestBody + "}"
                , requestTag, getActivity(), new TeamsResponseListener(this));
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        BottomSheetDialog dialog = (BottomSheetDialog) super.onCreateDialog(savedInstanceState);

        // Views are bound before anything below uses them; registering the badge receiver here
        // pairs with the unregister in onDetach.
        View contentView = View.inflate(getContext(), R.layout.fragment_player_details, null);
        ButterKnife.bind(this, contentView);


        registerBadgeReceiver();
        recyclerPlayer.setItemAnimator(new DefaultItemAnimator());
        playerAdapter = new PlayerDetailsListAdapter(this, getContext(), players, new PlayerDetailsClickListener(this));
        recyclerPlayer.setAdapter(playerAdapter);

        LinearLayoutManager llm = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        recyclerPlayerTeams.setLayoutManager(llm);
        recyclerPlayerTeams.setItemAnimator(new DefaultItemAnimator());
        teamsAdapter = new PlayerTeamsAdapter(getContext(), teams, new PlayerTeamClickHandler(this));
        recyclerPlayerTeams.setAdapter(teamsAdapter);

        recyclerPlayerMatches.setItemAnimator(new DefaultItemAnimator());

        com.yarolegovich.discretescrollview.transform.ScaleTransformer.Builder transformerBuilder = new com.yarolegovich.discretescrollview.transform.ScaleTransformer.Builder();
        // Equal minimum and maximum scales of 1.0 keep every match card at full size while it
        // scrolls, so the transformer applies no shrinking.
        transformerBuilder.setMaxScale(1.0f);
        transformerBuilder.setMinScale(1.0f);
        transformerBuilder.setPivotX(com.yarolegovich.discretescrollview.transform.Pivot.X.CENTER);
        transformerBuilder.setPivotY(com.yarolegovich.discretescrollview.transform.Pivot.Y.CENTER);
        recyclerPlayerMatches.setItemTransformer(transformerBuilder.build());
        matchesAdapter = new BottomMatchAdapter(getContext(), matches, new PlayerMatchClickHandler(this));
        recyclerPlayerMatches.setAdapter(matchesAdapter);


        dialog.setContentView(contentView);
        ((View) contentView.getParent()).setBackgroundColor(getResources().getColor(android.R.color.transparent));
        // The behavior must be taken from the container after setContentView and before
        // loadPlayerProfile, since setLoading(true) expands the sheet through it.
        bottomSheetBehavior = BottomSheetBehavior.from((View) contentView.getParent());

        dialog.getWindow();

        // This call sends PLAYER as the TYPE value; the field this.type, not this parameter,
        // decides which endpoint is used.
        loadPlayerProfile("PLAYER");
        listener.onDetailsShown();
        AppHelper.trackScreen(getActivity().getApplication(), "Player Bottomsheet");
        return dialog;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        try {
            // Cancelling by tag stops pending profile, team and badge replies from reaching a
            // closed sheet; failures here are only logged, so dismissal still proceeds.
            RequestManager.getInstance(getContext()).getRequestQueue().cancelAll(requestTag);
        } catch (Exception e) {
            Log.e(requestTag, "exce " + e);
        }
        super.onDismiss(dialog);
        if (listener != null)
            listener.onDetailsDismissed();
    }

    void loadPlayerProfile(String type) {
        setLoading(true);
        String requestBody = "";
        String serviceName = "";
        String methodName = "";
        // this.type is the fragment argument, while type is the parameter sent as TYPE. An
        // addressId type queries the venue items of addressId, and any other value queries the
        // profile of userId.
        if (this.type.equals("addressId")) {

            requestBody = "{\"DEVICE_KEY\":\"" + AppHelper.getDeviceKey(getContext()) + "\"";
            requestBody += ",\"TYPE\":\"" + type + "\"";
            requestBody += ",\"ADDRESS_ID\":\"" + addressId + "\"";
            serviceName = "Map";
            methodName = "venue-items";
            requestBody += "}";
        } else {
            requestBody = "{\"DEVICE_KEY\":\"" + AppHelper.getDeviceKey(getContext()) + "\"";
            requestBody += ",\"TYPE\":\"" + type + "\"";
            requestBody += ",\"USER_ID\":\"" + userId + "\"";
            serviceName = "Player";
            methodName = "dashborad-player-profile";
            requestBody += "}";
        }


        AppHelper.callApi(serviceName, methodName,
                requestBody
                , requestTag, getActivity(), new PlayerDetailsResponseHandler(this));
    }

    public interface PlayerDetailsListener {
        void onMatchSelected(int id,int userId,int courseId);

        void onTeamSelected(int id);

        void onDetailsShown();

        void onDetailsDismissed();
    }
}
