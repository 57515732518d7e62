/*
 * Dialog for picking a tournament's scorers. newInstance puts the tournament id and result
 * listener into static fields. onCreateView builds a horizontal candidate list and a two-entry
 * source spinner and at once requests scorer candidates. fetchScorer shows progress and disables
 * the controls before each search. The callback, spinner, clear, search and submit handlers are
 * separate classes given this fragment, working through its package-private state. addBoardMembers
 * posts the chosen ids with type SCORER.
 */
package com.brinerio.gsem.tournament;

import android.support.v4.app.DialogFragment;

import android.content.Context;
import android.graphics.Point;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.brinerio.dya.R;
import com.brinerio.gsem.helpers.AppHelper;
import com.brinerio.gsem.model.Player;

import java.util.ArrayList;
import java.util.Arrays;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TournamentChooseScorerFragment extends DialogFragment {

    /**
     * Both values go into static fields, not arguments, so every instance shares them and a later
     * call overwrites what a dialog already on screen sees. The fragment gets no arguments, so
     * onCreateView skips both argument branches unless the caller sets some.
     */
    public static TournamentChooseScorerFragment newInstance(String tournamentId,ScorerListener callback){
        TournamentChooseScorerFragment fragment = new TournamentChooseScorerFragment();
        TournamentChooseScorerFragment.listener = callback;
        TournamentChooseScorerFragment.tournamentId = tournamentId;
        return fragment;
    }

    /**
     * Receives a tournament id; the static listener field holds it until onDetach nulls it.
     */
    public interface ScorerListener {
        void onSelected(String tournamentId );
    }

    /**
     * Set by the _ViewBinding constructor; written only when a tm_players argument is supplied.
     */
    TextView txt_selected;

    TextView txt_clear_all;

    TextView nextBtn;

    ImageView backBtn;

    ProgressBar progress_bar;

    EditText   cPlayerEdTxt;


    /**
     * These three are found with findViewById in onCreateView, not by the binder, so they are null
     * before that point.
     */
    Spinner     playerSpinner;
    private RecyclerView playerRecycler;
    TextView        spinnerRole;
    PlayerSelectAdapter playerAdapter;
    SpinnerRoleAdapter spinnerAdapter;
    boolean             spinnerInitialized = false;
    /**
     * Adapter list; onCreateView swaps it for a fresh empty list or for the tm_players argument
     * before creating the adapter.
     */
    ArrayList<Player> players = new ArrayList<>();
    /**
     * Same Player references as tm_players, taken before any handler changes a selection.
     */
    ArrayList<Player> initialPlayers = new ArrayList<>();
    /**
     * Package-private so the handler and callback classes in this package, which are given this
     * fragment, can reach it.
     */
    ArrayList<Player> unusedPlayersA = new ArrayList<>();
    ArrayList<Player> selectedPlayers = new ArrayList<>();
    ArrayList<String> spinnerItems;
    /**
     * Set by newInstance for all instances; a null value skips the first fetch, and onDetach does
     * not clear it.
     */
    static String tournamentId;
    static ScorerListener listener;



    /**
     * Shared by the search and submit calls to AppHelper.callApi.
     */
    String requestTag = "mySearchPlayer";


    private String teamIds = "";
    private int tournamentRowId = 0;

    /**
     * From PLAYER_COUNT or player_count; 0 when the key is absent, as Bundle.getInt defaults.
     */
    private int playerCount ;
    int remainingCount  = 0;
    int fromAppSelected,fromMyTeamSelected;
    String searchText = "";





    /**
     * Shows progress and disables controls, then sends device key, tournament id and name to the
     * get-scorer action on the Tournament path, with a ScorerListCallback holding TYPE and
     * playerName. It needs playerRecycler and playerSpinner already looked up, because
     * setControlsEnabled uses both.
     */
    final void fetchScorer(String tournamentId, String playerName, int limit, int offset, String TYPE) {

        showProgress(true);
        setControlsEnabled(true);

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("DEVICE_KEY",AppHelper.getDeviceKey(getActivity()));
            jsonObject.put("TOURNAMENT_ID"    , tournamentId);
            jsonObject.put("PLAYER_NAME"      , playerName);

        } catch (JSONException e) {
            // Only a failed put lands here; the call below still runs with the keys added up to
            // that point.
            e.printStackTrace();
        }


        String url = "Tournament";
        AppHelper.callApi(url,"get-scorer",jsonObject.toString(),requestTag,getContext(),new ScorerListCallback(this,TYPE,playerName));

    }

    void showProgress(boolean show){
        // GONE frees the bar's layout space, unlike INVISIBLE.
        progress_bar.setVisibility( show ? View.VISIBLE : View.GONE);

    }
    // passing true disables the controls while a request is running
    void setControlsEnabled(boolean disable){
        backBtn.setEnabled( disable ? false : true);
        nextBtn.setEnabled( disable ? false : true);
        txt_clear_all.setEnabled( disable ? false : true);
        playerRecycler.setEnabled( disable ? false : true);
        playerSpinner.setEnabled( disable ? false : true);

    }

   /**
    * selected must parse as a JSON array, e.g. ["7","9"]; if it does not, TOURNAMENT_ID and TYPE
    * are skipped and only the device key is sent. No progress is shown and controls stay enabled.
    */
   final void addBoardMembers(String selected){
        JSONObject  jsonObject = new JSONObject();
        try {
            jsonObject.put("DEVICE_KEY",AppHelper.getDeviceKey(getActivity()));
            jsonObject.put("BOARD_MEMBER_ID",new JSONArray(selected));
            jsonObject.put("TOURNAMENT_ID",tournamentId);
            jsonObject.put("TYPE","SCORER");

        } catch (JSONException e) {
            e.printStackTrace();
        }
        AppHelper.callApi("Tournament","add-tournament-board-members",jsonObject.toString(),requestTag,getActivity(),new ChooseScorerResponseHandler(this));
    }







    @Override
    public void onDetach() {
        super.onDetach();
        // Only the static callback is dropped; the static tournamentId persists.
        listener = null;
    }

    /**
     * On each resume the dialog is set to 85% of the display width (1080 px gives 918, 1000 gives
     * 850), wraps its height and is centred.
     */
    @Override
    public void onResume() {
        super.onResume();
        Window window = getDialog().getWindow();
        if(window != null) {
            Point size = new Point();
            Display display = window.getWindowManager().getDefaultDisplay();
            display.getSize(size);

            int width = (int) (size.x * 0.85);
            window.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
            window.setGravity(Gravity.CENTER);
        }
    }

    /**
     * ButterKnife.bind precedes the argument read because the else branch sets txt_selected. The
     * spinner and recycler lookups precede fetchScorer, which disables them.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_choose_scorer_layout,container,false);
        ButterKnife.bind(this, root);
        // requestFeature is only accepted before the dialog window has content, and DialogFragment
        // sets that content after this method returns.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        players  = new ArrayList<>();

        if( getArguments() != null ){
            // A non-null TEAMS_ID selects the TEAMS_ID, TOURNAMENT_ID and PLAYER_COUNT keys;
            // otherwise player_count, selected_teams and tm_players are read.
            if( getArguments().getString("TEAMS_ID") != null) {
                this.teamIds              = getArguments().getString("TEAMS_ID");
                this.tournamentRowId      = getArguments().getInt("TOURNAMENT_ID");
                this.playerCount          = getArguments().getInt("PLAYER_COUNT");
            } else{
                playerCount     = getArguments().getInt("player_count");
                teamIds         = getArguments().getString("selected_teams");
                // A missing tm_players gives null here, and the addAll below then throws a
                // NullPointerException.
                players         =  (ArrayList<Player>) getArguments().getSerializable("tm_players");

                initialPlayers.addAll(players);
                remainingCount = 0;

                // remainingCount ends as the number of selected entries, and the label prints it
                // unchanged: 3 selected of 10 shows "3 Remaining".
                for(int i = 0; i < players.size() ; i++){
                    if(players.get(i).isSelected()==true ) remainingCount++;
                }
                txt_selected.setText(remainingCount+" Remaining");
            }
        }


        // Get Views
        playerSpinner   = root.findViewById(R.id.cPlayerSpinner);
        spinnerRole     = root.findViewById(R.id.spinnerRole);
        playerRecycler  = root.findViewById(R.id.choosePlayerRecycler);

        // Set Recycler adapter
        playerRecycler.setNestedScrollingEnabled(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        playerRecycler.setLayoutManager( layoutManager) ;
        playerRecycler.setHorizontalScrollBarEnabled(true);

        // The adapter shares the players list object; ScorerSelectListener is given this fragment.
        playerAdapter   = new PlayerSelectAdapter(getContext(),players,new ScorerSelectListener(this));
        playerRecycler.setItemAnimator (new DefaultItemAnimator());
        playerRecycler.setAdapter (playerAdapter);


        // The first fetch uses an empty name and type and runs only when a tournament id was
        // supplied.
        if(null != TournamentChooseScorerFragment.tournamentId ) {
            fetchScorer(tournamentId,"",0,0,"");
        }
        spinnerItems    = new ArrayList<>();
        // Index 0 is the MyTeam source, index 1 the source named by AppHelper.getAppName.
        String[] spinnerResArray= new String[]{"Choose Board Members from MyTeam","Choose Board Members from "+AppHelper.getAppName(getContext())};
        spinnerItems.addAll(Arrays.asList(spinnerResArray));
        spinnerAdapter  = new SpinnerRoleAdapter(getActivity(),R.layout.row_spinner_choose_player,spinnerItems);
        spinnerAdapter.setDropDownViewResource(android.R.layout.simple_dropdown_item_1line);
        playerSpinner.setAdapter(spinnerAdapter);


        // Every handler wired below gets this fragment and can call fetchScorer or
        // addBoardMembers.
        playerSpinner.setOnItemSelectedListener(new ScorerSpinnerListener(this));

        txt_clear_all.setOnClickListener(new ScorerClearClickListener(this));

        cPlayerEdTxt.addTextChangedListener(new ScorerSearchTextWatcher(this));



        nextBtn.setOnClickListener(new ScorerSubmitClickListener(this));
        backBtn.setOnClickListener(new ScorerActionClickListener(this));



        // Same screen name as the commentator and umpire dialogs.
        AppHelper.trackScreen(getActivity(),"Tournament Choose Board Member");

        return root;
    }



    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }
}
