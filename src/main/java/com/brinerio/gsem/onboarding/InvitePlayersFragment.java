/*
 * Shows a searchable list of players that can be invited to one team and keeps a set of selected
 * player ids. Butter Knife wires its views, the search box and its three click handlers to the
 * methods here. Each search clears the list and calls the player API, and the response listener
 * gets this fragment. Taps on rows flip Player.selected and selectedIds together. The invite
 * button posts selectedIds to the team API. Loading state and results go to a parent fragment that
 * implements InvitePlayersListener, and each notification is skipped while none is attached.
 */
package com.brinerio.gsem.onboarding;

import android.support.v4.app.Fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.DefaultItemAnimator;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.brinerio.dya.R;
import com.brinerio.gsem.model.Player;
import com.brinerio.gsem.adapters.NearPlayerAdapter;
import com.brinerio.gsem.helpers.AppHelper;

import java.util.ArrayList;

import org.json.JSONObject;

public class InvitePlayersFragment extends Fragment {

    TextView txtSelectedCount;
    TextView txtClearAll;
    RecyclerView recyclerView;
    TextView btnInvitePlayers;
    EditText searchPlayer;
    TextView txtSkip;
    TextView txtMsg;

    /**
     * An empty teamId means requestSearch sends nothing. It keeps this default when no arguments
     * or no team_id were supplied.
     */
    private String teamId = "";
    ArrayList<Player> players = new ArrayList<>();

    /**
     * Holds player ids as strings, kept in step with each Player's selected flag. It is not
     * cleared by a new search, so selections carry over between searches.
     */
    ArrayList<String> selectedIds = new ArrayList<>();
    NearPlayerAdapter adapter;
    int selectedCount = 0;
    private String screenName = "invite Players";
    InvitePlayersListener listener;
    private Unbinder unbinder;

    public static InvitePlayersFragment newInstance(String teamId, String param2) {
        InvitePlayersFragment fragment = new InvitePlayersFragment();
        Bundle args = new Bundle();
        args.putString("team_id", teamId);
        args.putString("param2", param2);
        fragment.setArguments(args);
        return fragment;
    }

    public InvitePlayersFragment() {
        // Required empty public constructor
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    /**
     * Casting null succeeds in Java, so a null parent leaves listener null rather than throwing. A
     * non-null parent that lacks the interface gets a ClassCastException naming it.
     */
    public void attachListener(Fragment fragment) {
        try {
            listener = (InvitePlayersListener) fragment;
        } catch (ClassCastException e) {
            throw new ClassCastException(fragment.toString()
                    + " must implement onTeamInfoSubmittedListener");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            teamId = getArguments().getString("team_id", "");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                  Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.dialog_invite_players, container, false);
        // Kept so that onDestroyView can release the bindings. The bound views must exist before
        // the RecyclerView setup below.
        unbinder = ButterKnife.bind(this, v);
        // Requires this fragment to be nested inside a parent fragment that implements
        // InvitePlayersListener.
        attachListener(getParentFragment());

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        // The adapter shares the players list, so changes made here appear after a notify call. A
        // row tap passes its position to togglePlayer.
        adapter = new NearPlayerAdapter(getContext(), players, position -> {
            togglePlayer(position);
        });
        recyclerView.setAdapter(adapter);
        // The first load searches with an empty key.
        requestSearch("");

        AppHelper.trackScreen(getActivity(), "Add Players");

        return v;
    }

    /**
     * Clearing players first means updateEmptyState sees an empty list, hides the RecyclerView and
     * shows txtMsg. The selected ids are left untouched.
     */
    public void searchPlayer(CharSequence charSequence) {
        players.clear();
        String searchKey = charSequence.toString().trim();
        if (!searchKey.trim().equals(" ")) {
            requestSearch(searchKey);
        }
        updateSelectedCount();
        updateEmptyState();
    }

    void skipAll() {
        if (listener != null) {
            listener.onInviteSkipAll();
        }
    }

    void invitePlayers() {
        if (selectedIds.size() > 0) {
            sendInvites(selectedIds);
        } else {
            showToast("Select any player to add");
        }
    }

    /**
     * Unselects the whole list and also empties the ids. Ids picked in an earlier search that are
     * no longer listed are dropped too.
     */
    void clearAll() {
        for (int i = 0; i < players.size(); i++) {
            players.get(i).setSelected(false);
        }
        selectedIds.clear();
        adapter.notifyDataSetChanged();
        updateSelectedCount();
    }

    /**
     * Ids are compared as strings. For example, player 42 becomes "42", remove drops that entry,
     * and contains stops a second "42" from being added.
     */
    void togglePlayer(int position) {
        Player player = players.get(position);
        if (player.isSelected()) {
            selectedIds.remove(player.getPlayerId() + "");
            player.setSelected(false);
        } else {
            player.setSelected(true);
            if (!selectedIds.contains(player.getPlayerId() + ""))
                selectedIds.add(player.getPlayerId() + "");
        }
        updateSelectedCount();
        adapter.notifyDataSetChanged();
    }

    void updateEmptyState() {
        adapter.notifyDataSetChanged();
        if (players.size() > 0) {
            recyclerView.setVisibility(View.VISIBLE);
            txtMsg.setVisibility(View.GONE);
        } else {
            recyclerView.setVisibility(View.GONE);
            txtMsg.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The count has no space before the word, so 3 selected ids show as "3Selected".
     */
    private void updateSelectedCount() {
        selectedCount = selectedIds.size();
        txtSelectedCount.setText(selectedIds.size() + "Selected");
    }

    /**
     * Builds the JSON by hand. JSONObject.quote escapes the search key, so a"b is sent as "a\"b".
     * For teamId 7 and key ab, the parts are "SEARCH_KEY":"ab" and "TEAM_ID":"7".
     */
    void requestSearch(CharSequence charSequence) {
        String deviceKey = AppHelper.getDeviceKey(getContext());
        //create a json to pass to API
        String params = "{\"DEVICE_KEY\":\"" + deviceKey + "\"";
        params += ",\"SEARCH_KEY\":" + JSONObject.quote(String.valueOf(charSequence));
        params += ",\"TEAM_ID\":\"" + teamId + "\"";
        params += "}";
        // Loading is raised only when a request is actually sent.
        if (!teamId.equals("")) {
            setLoading(true);
            AppHelper.callApi("Player", "players-for-team-invite", params, screenName, getContext(), new InvitePlayersResponseListener(this));
        }
    }

    private void sendInvites(ArrayList<String> ids) {
        String deviceKey = AppHelper.getDeviceKey(getContext());
        //create a json to pass to API
        String params = "{\"DEVICE_KEY\":\"" + deviceKey + "\"";
        // ArrayList.toString writes the ids without quotes, so ["4","9"] becomes [4, 9], a JSON
        // array of numbers.
        params += ",\"PLAYERS_ID\":" + ids;
        params += ",\"REQUEST_TYPE\":\"Sent\"";
        params += ",\"TEAM_ID\":" + "\"" + teamId + "\"";
        params += "}";
        // PlayersAddCallback lowers loading again on success, error and message replies.
        setLoading(true);
        AppHelper.callApi("Team", "add-team-players", params, screenName, getContext()
                , new PlayersAddCallback(this));
    }


    /*
        Shows a short toast message
     */
    final void showToast(String message) {
        Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
    }

    /**
     * Nulling unbinder after use stops a second unbind, which the binding would reject with an
     * exception.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Every listener call in this class checks for null, so callbacks that arrive after detach
        // are ignored.
        listener = null;
    }

    void setLoading(boolean loading) {
        if (listener != null) {
            listener.onLoadingChanged(loading);
        }
    }

    public interface InvitePlayersListener {
        void onPlayersAdded();

        void onInviteSkipAll();

        void onLoadingChanged(boolean isLoading);
    }

}
