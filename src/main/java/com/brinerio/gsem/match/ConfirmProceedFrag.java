/*
 * Fragment that shows the players picked for a match and collects a team name before the match is
 * created. onCreateView removes duplicates from the PLAYER_LIST argument into selectedPlayers,
 * shows them in a horizontal list, binds the parent fragment as OnTeamInfoSubmittedListener and
 * requests the create-match-team-list API. The reply fills teamSuggestions, pre-fills the name
 * field and image from the first team, and backs the autocomplete. Touch, text, submit and back
 * handling live in separate listener classes that receive this fragment and use its
 * package-visible fields.
 */
package com.brinerio.gsem.match;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.brinerio.dya.R;
import com.brinerio.gsem.helpers.AppHelper;
import com.brinerio.gsem.helpers.ResponseListener;
import com.brinerio.gsem.model.Player;
import com.brinerio.gsem.model.Team;
import com.brinerio.gsem.tournamentJoin.PlayerConfirmAdapter;
import com.brinerio.gsem.tournamentJoin.TeamNameAdapter;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ConfirmProceedFrag extends android.support.v4.app.Fragment {

    //Defining Variables
    TextView nextButton;
    AutoCompleteTextView teamNameInput;
    String searchText = "";
    int counterA = 0;
    int counterB = 0;
    int matchedTeamId = 0;
    int startIndex = 1;
    ArrayList<String> teamNames = new ArrayList<String>();
    ArrayList<Player> selectedPlayers = new ArrayList<Player>();
    /**
     * Created in onCreateView before the team request is sent, so the reply has a list to add to.
     */
    List<Team> teamSuggestions;
    String userId = "";
    boolean confirmed = false;
    TeamNameAdapter suggestionAdapter;
    ImageView teamImage;
    SharedPreferences prefs;
    private String paramOne, paramTwo;
    OnTeamInfoSubmittedListener listener;
    private TextView headingText;
    private Spinner teamSpinner;
    private RecyclerView playerRecycler;
    private ImageView backButton;
    PlayerConfirmAdapter playerAdapter;
    private String analyticsTag = "playerConfrimProceed";

    /**
     * Implemented by the parent fragment, which setListener casts to this type.
     */
    public interface OnTeamInfoSubmittedListener {
        void onCancelled();

        void onTeamInfoSubmitted(int matchType, ArrayList<String> teams,
                                 String teamName, ArrayList<Player> teamPlayers);
    }

    public ConfirmProceedFrag() {
        // Required empty public constructor
    }

    private void loadTeamList() {
        // After the closing brace is appended in the call below, the body is a one-field JSON
        // object holding DEVICE_KEY.
        final String mRequestBody = "{\"DEVICE_KEY\":\"" + AppHelper.getDeviceKey(getActivity()) + "\"";
        String requestMethodName = "create-match-team-list";
        final String controllerName = "Match";

        AppHelper.callApi(controllerName, requestMethodName, mRequestBody + "}", analyticsTag, getActivity(), new ResponseListener() {
            @Override
            public void onMessage(String message) {
            }

            @Override
            public void onSuccess(JSONObject result) {
                try {
                    // Teams come from the XSCData array. A missing key or a malformed entry
                    // throws, and the exception message is shown as a toast.
                    JSONArray teamArray = result.getJSONArray("XSCData");
                    // An empty type selects the only handling addTeamsFromJson has.
                    addTeamsFromJson(teamArray, "");
                } catch (Exception e) {
                    Toast.makeText(getActivity(), e.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(String message) {
            }
        });
    }

    /**
     * Work happens only for a non-empty array with an empty type; otherwise the views are left as
     * they are.
     */
    private void addTeamsFromJson(JSONArray jsonArray, String type) throws JSONException {
        if (jsonArray.length() > 0) {
            if (type.isEmpty()) {
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject child = jsonArray.getJSONObject(i);
                    // Each entry must carry an IMAGE_URL string, or getString throws JSONException
                    // and the remaining entries are skipped.
                    Team team = new Team(child);
                    team.setImageUrl(!child.getString("IMAGE_URL").isEmpty() ? child.getString("IMAGE_URL") : "");
                    // The first team in the reply supplies the default image and the pre-filled
                    // name.
                    if (i == 0) {
                        String image = child.getString("IMAGE_URL");
                        AppHelper.loadImageWithPlaceholder(getActivity(), teamImage, image,
                                R.drawable.no_team_image_icon_blue);
                        teamNameInput.setText(team.getTeamName());
                    }
                    // Teams whose trimmed name is empty are kept out of the suggestions.
                    if (!team.getTeamName().trim().equals("")) {
                        teamSuggestions.add(team);
                    }
                }
                playerAdapter.notifyDataSetChanged();
                // A new TeamNameAdapter is built on each call and given the whole teamSuggestions
                // list.
                suggestionAdapter = new TeamNameAdapter(getContext(),
                        R.layout.support_simple_spinner_dropdown_item);

                // A threshold of 1 shows suggestions after one typed character.
                teamNameInput.setThreshold(1);
                suggestionAdapter.setItems(teamSuggestions);
                teamNameInput.setAdapter(suggestionAdapter);

            }
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                  Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_tournament_confirm_proceed, container, false);

        nextButton = view.findViewById(R.id.txtTmConfirmNxt);
        headingText = view.findViewById(R.id.headConfirm);
        teamSpinner = view.findViewById(R.id.team_spinner);
        teamImage = view.findViewById(R.id.imgTmteam);
        playerRecycler = view.findViewById(R.id.recyclerTmPlayer);
        backButton = view.findViewById(R.id.imgTmBack);

        nextButton.setText("Create");
        headingText.setText("Confirm selected players");

        prefs = getActivity().getSharedPreferences(
                AppHelper.PREFS_NAME, Context.MODE_PRIVATE);
        // Getting data from the shared preference
        userId = prefs.getString("USER_ID", "0");

        // Called from onCreateView, so listener is not set until the view is built.
        setListener(getParentFragment());

        if (getArguments() != null) {
            ArrayList<Player> list = new ArrayList<>();
            list = (ArrayList<Player>) getArguments().getSerializable("PLAYER_LIST");
            Set<Player> set = new HashSet<>();
            set.addAll(list);
            selectedPlayers.clear();
            list.clear();
            // The list is cleared and refilled from a HashSet, so equal players appear once and
            // their order is not kept.
            list.addAll(set);

            confirmed = false;
            try {
                List<Integer> pId = new ArrayList<>();
                // For user ids 3, 0, 3, 8, the loop below keeps the first 3 and the 8.
                pId.add(0);
                // skip user id 0 and duplicate user ids
                for (int i = 0; i < list.size(); i++) {
                    if (!pId.contains(list.get(i).getUserId())) {
                        pId.add(list.get(i).getUserId());
                        selectedPlayers.add(list.get(i));
                    }
                }
            } catch (Exception e) {
            }
        }

        // Players are laid out in a single horizontal row.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        playerRecycler.setLayoutManager(layoutManager);
        playerRecycler.setItemAnimator(new android.support.v7.widget.DefaultItemAnimator());

        playerAdapter = new PlayerConfirmAdapter(getContext(), selectedPlayers);
        playerRecycler.setAdapter(playerAdapter);

        teamNameInput = view.findViewById(R.id.team_autocompletetext);
        teamNameInput.setHint("Match team name");

        teamSuggestions = new ArrayList<>();

        // Sent after playerAdapter and teamSuggestions exist, because the reply handler uses both.
        loadTeamList();

        // Each listener receives this fragment and works on its fields.
        teamNameInput.setOnTouchListener(new DropdownTouchListener(this));

        teamNameInput.addTextChangedListener(new ConfirmProceedTeamNameWatcher(this));


        nextButton.setOnClickListener(new TeamSubmitClickListener(this));

        backButton.setOnClickListener(new DoneClickListener(this));

        AppHelper.trackScreen(getActivity(), "Player Confirm Proceed");

        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    /**
     * A non-implementing owner causes ClassCastException, rethrown with a message naming the
     * owner. A null owner casts to null without error and leaves listener null.
     */
    public void setListener(android.support.v4.app.Fragment owner) {
        try {
            listener = (OnTeamInfoSubmittedListener) owner;
        } catch (ClassCastException e) {
            throw new ClassCastException(owner.toString()
                    + " must implement onTeamInfoSubmittedListener");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getString returns null for a missing key, so either field may stay null.
        if (getArguments() != null) {
            paramOne = getArguments().getString("param1");
            paramTwo = getArguments().getString("param2");
        }
    }
}
