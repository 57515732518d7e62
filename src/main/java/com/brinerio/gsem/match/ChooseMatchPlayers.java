/*
 * Lets the user pick players for a match from a horizontal, searchable list, and declares
 * OnPlayersChosenListener for the parent fragment that receives the choice. onCreateView binds the
 * views, reads the stored user id, and takes the parent fragment as listener. It turns the
 * PlayerCount, SELECTED_LIST and OWNPLAYERLIST arguments into a target count and id lists. It then
 * wires the adapter, the spinner, the search box and the buttons to helper classes that get this
 * fragment and use its fields, and starts the first own-team load. Both loaders clear the shared
 * searchResults list and pass the server reply to a callback object, together with the message to
 * show.
 */
package com.brinerio.gsem.match;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.brinerio.dya.R;
import com.brinerio.gsem.adapters.PlayerSelectAdapter;
import com.brinerio.gsem.helpers.AppHelper;
import com.brinerio.gsem.model.Player;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

public class ChooseMatchPlayers extends Fragment {

    TextView txt_selected;
    HorizontalScrollView scrollView;
    LinearLayout destination_container;
    LinearLayout destination_container1;
    TextView txt_clear_all;
    TextView nextBtn;
    RecyclerView choosePlayerRecycler;
    ImageView btnGoBack;
    TextView no_value;
    ImageView btnSearch;
    EditText cPlayerEdTxt;
    Spinner choosePlayerSinner;
    ProgressBar progress_bar;
    SharedPreferences prefs;

    int pageIndex;
    int loadStep;
    /**
     * Subtracted from the parsed playerCount in updateSelectionText; the value 0 selects the "0
     * Selected" text.
     */
    int requiredCount = 1;
    ArrayList<String> spinnerItems;
    ArrayList<Player> selectedPlayers = new ArrayList<>();
    private ArrayList<Player> ownPlayers = new ArrayList<>();
    /**
     * Player ids taken from SELECTED_LIST, as strings, leaving out players whose user id equals
     * the stored user id.
     */
    ArrayList<String> selectedIds = new ArrayList<>();
    /**
     * String player ids from the OWNPLAYERLIST argument, in list order.
     */
    ArrayList<String> ownPlayerIds = new ArrayList<>();
    PlayerSelectAdapter playersAdapter;
    PlayerSpinnerAdapter spinnerAdapter;
    String searchKey = "";
    String playerCount = "";
    /**
     * Tag sent with both API requests made in this class.
     */
    String searchTag = "SearchPlayerMatch";
    boolean searchPending = false;
    String lastSearch = "";
    ArrayList<Player> searchResults = new ArrayList<>();
    ArrayList<Player> pendingPlayers = new ArrayList<>();
    ArrayList<Player> selectedList = new ArrayList<>();
    ArrayList<Player> availablePlayers = new ArrayList<>();
    /**
     * Read from shared preferences in onCreateView, falling back to "0" when no id is stored.
     */
    String userId = "";
    Player currentPlayer = null;
    private String param1;//param1, param2 means to catch parameter values
    private String param2;
    private Player lastPlayer = null;
    Player selectedPlayer;
    boolean isSearching = false;
    boolean isLoading = false;
 /**
  * Parent fragments must implement this: setListener throws for any other parent.
  */
 public interface OnPlayersChosenListener{
        void onPlayersSelected(ArrayList<Player> players, ArrayList<Player> excludedPlayers, ArrayList<Player> pendingPlayers);
        void onCancelled();
    }

    OnPlayersChosenListener listener;




    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if(getArguments()!=null){
            param1=getArguments().getString("param1");
            param2=getArguments().getString("param2");
        }
    }

    /**
     * Called from onCreateView with getParentFragment(), so this fragment has to be hosted as a
     * child of a fragment that implements OnPlayersChosenListener.
     */
    public void setListener(Fragment fragment) {
        if(fragment instanceof OnPlayersChosenListener){
            listener = (OnPlayersChosenListener) fragment;
        }else{
            throw new RuntimeException(fragment.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    /**
     * Drops the parent reference so that no callback reaches a detached parent.
     */
    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }




    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container,
                             final Bundle savedInstanceState) {
        final View rootView=inflater.inflate(R.layout.dialog_choose_match_players, container,
                false);
        // Binding has to happen before any view field below is used; every later line depends on
        // it.
        ButterKnife.bind(this,rootView);
        prefs=getActivity().getSharedPreferences(
                AppHelper.PREFS_NAME, Context.MODE_PRIVATE);
        userId=prefs.getString("USER_ID","0");
        setListener(this.getParentFragment());

        scrollView.fullScroll(View.FOCUS_RIGHT);
        // New lists are created here, before the adapter is built below with searchResults, so the
        // adapter and this field share one list object that the loaders clear in place.
        selectedIds=new ArrayList<>();
        searchResults=new ArrayList<>();
        // The search box and the spinner start disabled and cannot be clicked.
        cPlayerEdTxt.setEnabled(false);
        cPlayerEdTxt.setClickable(false);
        choosePlayerSinner.setEnabled(false);
        choosePlayerSinner.setClickable(false);
        // The whole argument block runs only when a PlayerCount argument is present; otherwise
        // playerCount stays "" and both lists stay empty.
        if(getArguments()!=null&&getArguments().getString("PlayerCount")!=null) {
            playerCount=getArguments().getString("PlayerCount","0");
            if(!playerCount.equals("")){
                try{
                    // Parsing normalises the text, so "07" becomes "7"; text that does not parse
                    // is kept as it is, and "" is not parsed at all.
                    playerCount=""+Integer.parseInt(playerCount);
                }catch (Exception ignored){}
            }
            selectedList=(ArrayList<Player>) getArguments().getSerializable("SELECTED_LIST");
            ownPlayers = (ArrayList<Player>) getArguments().getSerializable("OWNPLAYERLIST");
            // A missing list argument is replaced by an empty list, so later code can iterate
            // without null checks.
            if (Objects.equals(ownPlayers, null)){
                ownPlayers = new ArrayList<>();
            }else {
                for (int i = 0; i < ownPlayers.size(); i++) {
                    ownPlayerIds.add(String.valueOf(ownPlayers.get(i).getPlayerId()));
                }
            }

            if (Objects.equals(selectedList, null)){
                selectedList = new ArrayList<>();
            }else {
                for (int i = 0; i < selectedList.size(); i++) {
                    // For example, with stored user id "12", a player whose getUserId() is 12 is
                    // not added to selectedIds.
                    if(!userId.equals(String.valueOf(selectedList.get(i).getUserId()))){
                        selectedIds.add(String.valueOf(selectedList.get(i).getPlayerId()));
                    }
                }
            }

        }
        updateSelectionText();
        RecyclerView.LayoutManager eLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        choosePlayerRecycler.setLayoutManager(eLayoutManager);
        choosePlayerRecycler.setHorizontalScrollBarEnabled(true);
        // The click listener gets both this fragment and rootView, so it can reach this fragment's
        // fields and views in the inflated layout.
        playersAdapter = new PlayerSelectAdapter(getActivity(), searchResults, new ChooseMatchPlayersClickListener(this, rootView));

        choosePlayerRecycler.setItemAnimator(new DefaultItemAnimator());
        choosePlayerRecycler.setAdapter(playersAdapter);
        spinnerItems=new ArrayList<>();
        // Index 0 is the text from AppHelper.getAppName and index 1 is "Own team".
        String[] listItem={AppHelper.getAppName(getContext()), "Own team"};
        spinnerItems.addAll(Arrays.asList(listItem));
        spinnerAdapter = new PlayerSpinnerAdapter(getActivity(), R.layout.row_spinner_choose_player, spinnerItems);
        spinnerAdapter.setDropDownViewResource(android.R.layout.simple_dropdown_item_1line);
        // The spinner background is tinted with the black color resource by drawing the tint over
        // the existing pixels with SRC_ATOP.
        choosePlayerSinner.getBackground().setColorFilter(getResources().getColor(R.color.black), PorterDuff.Mode.SRC_ATOP);
        choosePlayerSinner.setAdapter(spinnerAdapter);
        choosePlayerSinner.setOnItemSelectedListener(new PlayerSpinnerListener(this));

        cPlayerEdTxt.addTextChangedListener(new ChooseMatchPlayersSearchWatcher(this));
        txt_clear_all.setOnClickListener(new ClearSelectionListener(this));
        nextBtn.setOnClickListener(new ConfirmPlayersClickListener(this));
        btnGoBack.setOnClickListener(new ChooseMatchPlayersBackClickListener(this));
        loadStep=1;

        // The first load runs with the empty initial searchKey and no message.
        loadOwnTeamPlayers(searchKey, "");

        AppHelper.trackScreen(getActivity(), "Choose Match Players");
        return rootView;
    }

    void showProgress(boolean show){
        progress_bar.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    /**
     * Clears the shared result list and refreshes the adapter before the request, so old rows
     * vanish while the progress bar is shown. DEVICE_KEY and PLAYER_NAME are posted to the Match
     * "create-match-team-list-new" call, and the reply goes to ChooseMatchPlayersLoadCallback with
     * the given message. A JSONException while building the parameters is only printed, and the
     * request is still sent.
     */
    void searchTeamPlayers(String searchKey, int totalSearchResult, int searchId, String message){
        searchResults.clear();
        playersAdapter.notifyDataSetChanged();
        showProgress(true);
        JSONObject params = new JSONObject();
        try {
            params.put("DEVICE_KEY", AppHelper.getDeviceKey(getActivity()));
            params.put("PLAYER_NAME", searchKey);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        AppHelper.callApi("Match",
                "create-match-team-list-new", params.toString(),
                searchTag, getActivity(), new ChooseMatchPlayersLoadCallback(this, message));
    }

    /**
     * Derives the counter text from playerCount minus requiredCount. With playerCount "11":
     * requiredCount 1 gives spare 10 and "10 Remaining"; requiredCount 12 gives spare -1 and "1
     * Sub-player added"; requiredCount 13 gives "2 Sub-players added". A spare below -5 leaves the
     * text unchanged.
     */
    final void updateSelectionText(){
        if(requiredCount==0){
            txt_selected.setText("0 Selected");
        }else{
            int spare=Integer.parseInt(playerCount)-requiredCount;
            if(spare<0){
                if(spare>=-5){
                    int extra=spare*-1;
                    if(extra==1)
                        txt_selected.setText(""+extra+" Sub-player added");
                    else
                        txt_selected.setText(""+extra+" Sub-players added");
                }
            }else
              txt_selected.setText(""+(Integer.parseInt(playerCount)-requiredCount)+" Remaining");
        }
    }

    /**
     * Same flow as searchTeamPlayers, but it posts SEARCH_KEY to "get-own-team-players" and passes
     * the reply to ChooseMatchPlayersRefreshCallback. A USER_ID parameter, set to an empty string,
     * is added only when the search key is not empty.
     */
    final void loadOwnTeamPlayers(String searchKey, final String message){
        showProgress(true);
        searchResults.clear();
        playersAdapter.notifyDataSetChanged();
        JSONObject params = new JSONObject();
        try {
            params.put("DEVICE_KEY", AppHelper.getDeviceKey(getActivity()));
            params.put("SEARCH_KEY", searchKey);
            if(!searchKey.equals(""))
                params.put("USER_ID", "");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        AppHelper.callApi("Match",
                "get-own-team-players", params.toString(),
                searchTag, getActivity(), new ChooseMatchPlayersRefreshCallback(this, message));
    }

}
