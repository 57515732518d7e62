/*
 * Records a wicket in a dialog: the user taps one of two batsman rows and picks a dismissal type
 * from a spinner. For Caught, Run out or Stumped, the user also picks a fielder from a horizontal
 * list. newInstance stores the batting and bowling lists as arguments, and onCreateView reads them
 * back before building the spinner, the rows and the fielder list. Row taps set the two selection
 * flags, and the fielder list sets fielderId through onPlayerSelected. addWicket turns these into
 * a ScoreActivity.onWicketSelected call.
 */
package com.brinerio.gsem.scoring;

import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;

import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.brinerio.dya.R;
import com.brinerio.gsem.helpers.AppHelper;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class WicketFragmentNew extends DialogFragment  implements MatchScorePlayerAdapter.PlayerSelectionListener {
    RadioGroup radioGroup;
    LinearLayout playerOne;
    LinearLayout playerTwo;
    RecyclerView whoIsFielderRecycler;
    TextView addWicket;
    Spinner howIsOut;
    TextView fielder;
    TextView playerOneName;
    TextView playerTwoName;
    CircleImageView playerOnePic;
    CircleImageView playerTwoPic;
    ImageView selectPlayerOne;
    ImageView selectPlayerTwo;
    /**
     * Both lists are read from the arguments in onCreateView and stay null until then, so
     * populatePlayers and setupFielderList must run after that read.
     */
    private ArrayList <ScoreSettings> battingPlayers;
    private ArrayList <PlayerScoreCard> bowlers;

    View rootView;

    List<String> howOutOptions = new ArrayList<String>();
    List<ScorePlayer> players = new ArrayList<ScorePlayer>();
    private MatchScorePlayerAdapter fielderAdapter;
    /**
     * 0 means no fielder has been chosen; addWicket refuses a dismissal that needs a fielder while
     * it is 0.
     */
    private int fielderId;

    /**
     * Builds the adapter over bowlers with the "choose-fielder" flag and registers this fragment
     * as its selection listener, so bowlers must already be loaded.
     */
    private void setupFielderList() {
        fielderAdapter = new MatchScorePlayerAdapter(getContext(), bowlers, "choose-fielder");
        fielderAdapter.setSelectionListener(this);
        LinearLayoutManager layoutManager
                = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        whoIsFielderRecycler.setLayoutManager(layoutManager);
        whoIsFielderRecycler.setItemAnimator(new DefaultItemAnimator());
        whoIsFielderRecycler.setAdapter(fielderAdapter);
        fielderAdapter.notifyDataSetChanged();
    }

    /**
     * addWicket compares the selected label with "Caught", "Run out" and "Stumped" exactly, so
     * editing those three strings here changes which dismissals ask for a fielder.
     */
    private void setupHowIsOutSpinner() {
        howOutOptions.add("Bowled");
        howOutOptions.add("Caught");
        howOutOptions.add("Run out");
        howOutOptions.add("LBW");
        howOutOptions.add("Stumped");
        howOutOptions.add("Hit wicket");
        howOutOptions.add("Hit the ball twice");
        howOutOptions.add("Handling the ball");
        howOutOptions.add("Obstructing the Field");
        howOutOptions.add("Timed Out");

        ArrayAdapter ad
                = new ArrayAdapter(
                getActivity(),
                R.layout.spinner_textview,
                howOutOptions );

        howIsOut.setAdapter(ad);

        howIsOut.setOnItemSelectedListener(new HowIsOutSelectedListener(WicketFragmentNew.this));
    }

    private void populatePlayers() {
        // The loop starts at index 1, so the first entry is never shown. isStriker entries fill row
        // one and the others fill row two; if several match, the last one wins. Each row's tag
        // holds getBatsmanId as text.
        for (int i = 1; i < battingPlayers.size(); i++) {
            ScoreSettings playerScore = battingPlayers.get(i);
            String picUrl;
            if (playerScore.isStriker()) {
                picUrl = playerScore.getName();
                // The image loads only for a non-empty URL that differs from AppHelper.baseUrl;
                // otherwise the view keeps its current picture. picUrl must be non-null.
                if (!picUrl.isEmpty() && !picUrl.equals(AppHelper.baseUrl))
                    AppHelper.loadImageWithPlaceholder(getContext(), playerOnePic, picUrl, R.drawable.placeholder_player);
                playerOneName.setText(playerScore.getLabel());
                // The id is stored as text and parsed back in updateWicketPlayerId. A row that
                // received no entry keeps a null tag, and selecting that row would make the parse
                // fail.
                playerOne.setTag(""+playerScore.getBatsmanId());
            } else {
                picUrl = playerScore.getName();
                if (!picUrl.isEmpty() && !picUrl.equals(AppHelper.baseUrl))
                    AppHelper.loadImageWithPlaceholder(getContext(), playerTwoPic, picUrl, R.drawable.placeholder_player);
                playerTwoName.setText(playerScore.getLabel());
                playerTwo.setTag(""+playerScore.getBatsmanId());
            }
        }
        // Before any row is tapped both flags are false, so this sets wicketPlayerId to 0.
        updateWicketPlayerId();
    }

    @Override
    public void onSelectionReset() {

    }

    @Override
    public void onPlayerSelected(PlayerScoreCard selectedPlayer, String flag) {
        fielderId = selectedPlayer.getRuns();
    }

    public WicketFragmentNew() {
        // Required empty public constructor
    }

    /**
     * onCreateView reads both lists back from these arguments, which survive recreation, so the
     * fragment must be built here rather than with the bare constructor.
     */
    public static WicketFragmentNew newInstance(ArrayList<ScoreSettings> battingPlayers, ArrayList<PlayerScoreCard> bowlers) {
        WicketFragmentNew fragment = new WicketFragmentNew();
        Bundle args = new Bundle();
        args.putParcelableArrayList("battingPlayers", battingPlayers);
        args.putParcelableArrayList("bowlers", bowlers);

        fragment.setArguments(args);
        return fragment;
    }

    private int wicketPlayerId;

    void updateWicketPlayerId() {
        // Row two is checked first. For example, after tapping row two whose tag is "57" the id is
        // 57; with neither row tapped it is 0.
        wicketPlayerId = playerTwoSelected
                ?  Integer.parseInt(""+playerTwo.getTag())
                : playerOneSelected
                ? Integer.parseInt(""+playerOne.getTag())
                : 0;
    }

    Boolean playerOneSelected = false, playerTwoSelected = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.fragment_wicket_new, container, false);
        // Fills the view fields and attaches the addWicket and cancelScreen clicks through
        // WicketFragmentNew_ViewBinding; the row listeners below need playerOne and playerTwo to
        // be bound first.
        ButterKnife.bind(this, rootView);

        playerTwo.setOnClickListener(view -> {
            selectPlayerOne.setVisibility(View.GONE);
            selectPlayerTwo.setVisibility(View.VISIBLE);
            playerOneSelected = false;
            playerTwoSelected = true;
        });

        playerOne.setOnClickListener(view -> {
            selectPlayerTwo.setVisibility(View.GONE);
            selectPlayerOne.setVisibility(View.VISIBLE);
            playerOneSelected = true;
            playerTwoSelected = false;
        });

        battingPlayers = getArguments().getParcelableArrayList("battingPlayers");
        bowlers = getArguments().getParcelableArrayList("bowlers");
        setupHowIsOutSpinner();
        populatePlayers();
        setupFielderList();
        AppHelper.trackScreen(getActivity(), "Wicket");
        return rootView;
    }



    /**
     * Acts only when hosted by ScoreActivity. With a batsman chosen, "LBW" sends
     * onWicketSelected(id, "LBW", 0) at once. "Caught" needs a non-zero fielderId and then sends
     * it. Each failed check shows a toast and keeps the dialog open.
     */
    public void addWicket() {
        updateWicketPlayerId();
        FragmentActivity activity = getActivity();
        if (activity instanceof ScoreActivity) {
            if (wicketPlayerId == 0) {
                Toast.makeText(getContext(), "Choose the Wicket Player", Toast.LENGTH_SHORT).show();
            } else if (!(howIsOut.getSelectedItem().toString().equals("Caught") ||
                    howIsOut.getSelectedItem().toString().equals("Run out") || howIsOut.getSelectedItem().toString().equals("Stumped"))) {
                        ((ScoreActivity)activity).onWicketSelected(wicketPlayerId, howIsOut.getSelectedItem().toString(),0);
                        dismiss();
            } else {
                if (fielderId == 0) {
                    Toast.makeText(getContext(), "Choose the Fielder", Toast.LENGTH_SHORT).show();
                } else {
                    ((ScoreActivity) activity).onWicketSelected(wicketPlayerId, howIsOut.getSelectedItem().toString(), fielderId);
                    dismiss();
                }
            }

        }
    }

    /**
     * Attached to the cancelScreen view by the binding; it closes the dialog without reporting a
     * wicket.
     */
    public void cancel() {
        dismiss();
    }
}
