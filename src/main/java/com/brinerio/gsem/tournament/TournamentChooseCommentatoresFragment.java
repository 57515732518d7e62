/*
 * Dialog for picking a tournament's commentators. newInstance stores the tournament id and result
 * listener in static fields. onCreateView builds a horizontal candidate list and a two-entry
 * source spinner, then at once asks the server for candidates. fetchCommentator shows progress and
 * disables the controls before each search. The search callback and the filter, search, clear and
 * submit handlers are separate classes that receive this fragment and use its package-private
 * fields and methods. Submitting goes through addBoardMembers, which posts the chosen ids with
 * type COMMENTATOR.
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

public class TournamentChooseCommentatoresFragment extends DialogFragment {

    /**
     * Keeps the callback and tournament id in static fields, not in the fragment's arguments, so
     * every instance shares them and a second call replaces the values seen by a dialog already
     * shown. The new fragment has no arguments, so onCreateView skips both argument branches
     * unless the caller sets arguments.
     */
    public static TournamentChooseCommentatoresFragment newInstance(String tournamentId, CommentatorListener callback){
        TournamentChooseCommentatoresFragment fragment = new TournamentChooseCommentatoresFragment();
        TournamentChooseCommentatoresFragment.listener = callback;
        TournamentChooseCommentatoresFragment.tournamentId = tournamentId;
        return fragment;
    }

    /**
     * Takes a tournament id string; the instance is held in the static listener field until
     * onDetach clears it.
     */
    public interface CommentatorListener {
        void onSelected(String tournamentId );
    }

    /**
     * Bound by the _ViewBinding class during ButterKnife.bind; it shows the "N Remaining" label
     * only when a tm_players argument is supplied.
     */
    TextView txt_selected;

    TextView txt_clear_all;

    TextView nextBtn;

    ImageView backBtn;

    ProgressBar progress_bar;

    EditText   cPlayerEdTxt;


    /**
     * Unlike the six fields above, the spinner, role label and recycler are found with
     * findViewById in onCreateView, so they are null until those lines run.
     */
    Spinner     playerSpinner;
    private RecyclerView playerRecycler;
    TextView        spinnerRole;
    PlayerSelectAdapter playerAdapter;
    SpinnerRoleAdapter spinnerAdapter;
    boolean             spinnerInitialized = false;
    /**
     * List handed to the adapter; onCreateView replaces it with a fresh empty list, or with the
     * tm_players argument, before the adapter is built.
     */
    ArrayList<Player> players = new ArrayList<>();
    /**
     * Holds the same Player references as the tm_players list, added before any handler can change
     * the selection.
     */
    ArrayList<Player> initialPlayers = new ArrayList<>();
    /**
     * Package-private, so the listener and callback classes in this package that are handed this
     * fragment can reach it.
     */
    ArrayList<Player> unusedPlayersA = new ArrayList<>();
    ArrayList<Player> selectedPlayers = new ArrayList<>();
    ArrayList<String> spinnerItems;
    /**
     * Static and set by newInstance; onCreateView fetches candidates only when it is non-null, and
     * onDetach leaves it set.
     */
    static String tournamentId;
    static CommentatorListener listener;



    /**
     * One tag for both the search and the submit call, passed to AppHelper.callApi each time.
     */
    String requestTag = "mySearchPlayer";


    private String teamIds = "";
    private int tournamentRowId = 0;

    /**
     * Read from PLAYER_COUNT or player_count; Bundle.getInt yields 0 when the key is absent.
     */
    private int playerCount ;
    /**
     * Despite its use in the label, this holds the count of players already marked selected.
     */
    int remainingCount  = 0;
    int fromAppSelected,fromMyTeamSelected;
    String searchText = "";





    /**
     * Shows progress and disables the controls, builds a body with device key, tournament id and
     * name, then calls AppHelper.callApi on the Tournament path with a CommentatorSearchCallback
     * that keeps TYPE and playerName. setControlsEnabled touches playerRecycler and playerSpinner,
     * so this must run only after onCreateView has looked them up.
     */
    final void fetchCommentator(String tournamentId, String playerName, int limit, int offset, String TYPE) {

        showProgress(true);
        setControlsEnabled(true);

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("DEVICE_KEY",AppHelper.getDeviceKey(getActivity()));
            jsonObject.put("TOURNAMENT_ID"    , tournamentId);
            jsonObject.put("PLAYER_NAME"      , playerName);

        } catch (JSONException e) {
            // Reached only if a put fails; the request below is still sent with whatever keys were
            // added before the failure.
            e.printStackTrace();
        }


        String url = "Tournament";
        AppHelper.callApi(url,"get-umpire",jsonObject.toString(),requestTag,getContext(),new CommentatorSearchCallback(this,TYPE,playerName));

    }

    void showProgress(boolean show){
        // GONE rather than INVISIBLE, so the bar takes no layout space when hidden.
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
    * selected must be the text of a JSON array, e.g. ["12","15"], so the body carries a real array
    * rather than a quoted string. If parsing fails, TOURNAMENT_ID and TYPE are never put and only
    * the device key is sent. Unlike fetchCommentator, this neither shows progress nor disables
    * controls.
    */
   final void addBoardMembers(String selected){
        JSONObject  jsonObject = new JSONObject();
        try {
            jsonObject.put("DEVICE_KEY",AppHelper.getDeviceKey(getActivity()));
            jsonObject.put("BOARD_MEMBER_ID",new JSONArray(selected));
            jsonObject.put("TOURNAMENT_ID",tournamentId);
            jsonObject.put("TYPE","COMMENTATOR");

        } catch (JSONException e) {
            e.printStackTrace();
        }
        AppHelper.callApi("Tournament","add-tournament-board-members",jsonObject.toString(),requestTag,getActivity(),new ChooseScorerSubmitCallback(this));
    }







    @Override
    public void onDetach() {
        super.onDetach();
        // Clears the static callback on detach; the static tournamentId is left as it was.
        listener = null;
    }

    /**
     * Resizes the dialog on every resume: 85% of the display width, so 1080 px gives 918. The int
     * cast truncates, so 1081 px also gives 918. Height wraps the content and the window is
     * centred.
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
     * Order matters: ButterKnife.bind must run before the arguments are read, because the else
     * branch writes txt_selected. The spinner and recycler must be found before fetchCommentator,
     * which disables them.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_choose_commentators_layout,container,false);
        ButterKnife.bind(this, root);
        // The no-title feature must be requested before the dialog window gets its content, which
        // DialogFragment sets after onCreateView returns.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        players  = new ArrayList<>();

        if( getArguments() != null ){
            // Two argument shapes are accepted: TEAMS_ID, TOURNAMENT_ID and PLAYER_COUNT, or
            // player_count, selected_teams and tm_players; a non-null TEAMS_ID picks the first.
            if( getArguments().getString("TEAMS_ID") != null) {
                this.teamIds              = getArguments().getString("TEAMS_ID");
                this.tournamentRowId      = getArguments().getInt("TOURNAMENT_ID");
                this.playerCount          = getArguments().getInt("PLAYER_COUNT");
            } else{
                playerCount     = getArguments().getInt("player_count");
                teamIds         = getArguments().getString("selected_teams");
                // tm_players must be present; a null result makes initialPlayers.addAll throw a
                // NullPointerException.
                players         =  (ArrayList<Player>) getArguments().getSerializable("tm_players");

                initialPlayers.addAll(players);
                remainingCount = 0;

                // Counts entries already marked selected, e.g. 3 selected of 10 shows "7 Remaining".
                for(int i = 0; i < players.size() ; i++){
                    if(players.get(i).isSelected()==true ) remainingCount++;
                }
                txt_selected.setText((playerCount - remainingCount)+" Remaining");
            }
        }


        // Get Views
        playerSpinner   = root.findViewById(R.id.cPlayerSpinner);
        spinnerRole     = root.findViewById(R.id.spinnerRole);
        playerRecycler  = root.findViewById(R.id.choosePlayerRecycler);

        // Set Recycler adapter
        playerRecycler.setNestedScrollingEnabled(true);
        // Horizontal and not reversed, so candidates scroll sideways in adapter order.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        playerRecycler.setLayoutManager( layoutManager) ;
        playerRecycler.setHorizontalScrollBarEnabled(true);

        playerAdapter   = new PlayerSelectAdapter(getContext(),players,new CommentatorSelectListener(this));
        playerRecycler.setItemAnimator (new DefaultItemAnimator());
        playerRecycler.setAdapter (playerAdapter);


        // Candidates are requested at once with an empty name and type, but only when newInstance
        // was given a tournament id.
        if(null != TournamentChooseCommentatoresFragment.tournamentId ) {
            fetchCommentator(tournamentId,"",0,0,"");
        }
        spinnerItems    = new ArrayList<>();
        // Position 0 is the MyTeam source and position 1 the source named by AppHelper.getAppName.
        String[] spinnerResArray= new String[]{"Choose Board Members from MyTeam","Choose Board Members from "+AppHelper.getAppName(getContext())};
        spinnerItems.addAll(Arrays.asList(spinnerResArray));
        spinnerAdapter  = new SpinnerRoleAdapter(getActivity(),R.layout.row_spinner_choose_player,spinnerItems);
        spinnerAdapter.setDropDownViewResource(android.R.layout.simple_dropdown_item_1line);
        playerSpinner.setAdapter(spinnerAdapter);


        // Each handler is given this fragment, so it can reach the package-private fields and call
        // fetchCommentator or addBoardMembers.
        playerSpinner.setOnItemSelectedListener(new CommentatorFilterSelectListener(this));

        txt_clear_all.setOnClickListener(new CommentatorClearSelectionClickListener(this));

        cPlayerEdTxt.addTextChangedListener(new CommentatorSearchWatcher(this));



        nextBtn.setOnClickListener(new PlayerSelectSubmitListener(this));
        backBtn.setOnClickListener(new CommentatorDoneClickListener(this));



        // The commentator, scorer and umpire dialogs all report this same screen name.
        AppHelper.trackScreen(getActivity(),"Tournament Choose Board Member");

        return root;
    }



    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }
}
