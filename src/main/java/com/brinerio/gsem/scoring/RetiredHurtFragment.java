/*
 * Dialog for marking the striker or the non-striker as retired hurt and sending that to the
 * server. newInstance puts the batting players into the arguments, and onCreateView turns them
 * into players, shows the first two and binds views through RetiredHurtFragment_ViewBinding. Taps
 * on the two images call strikerHurt or nonstrikerHurt, which toggle selection and hurt markers.
 * The next button calls onClick, which sends the selected id to the "retired-hurt" endpoint with
 * RetiredHurtCallback handling the reply. The host context must implement
 * OnFragmentInteractionListener, or onAttach throws.
 */
package com.brinerio.gsem.scoring;

import android.support.v4.app.DialogFragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.brinerio.dya.R;
import com.brinerio.gsem.helpers.AppHelper;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class RetiredHurtFragment extends DialogFragment {
    /**
     * Set in onAttach and cleared in onDetach so the fragment does not keep its host after
     * detaching.
     */
    private OnFragmentInteractionListener listener;
    /**
     * These view fields are package-private because RetiredHurtFragment_ViewBinding assigns and
     * clears them directly.
     */
    TextView nextBtn;
    CircleImageView nonStrikerImg;
    TextView nonStrikerName;
    CircleImageView nonStrikerhurt;
    FrameLayout striker;
    CircleImageView strikerImg;
    CircleImageView strikerhurt;
    TextView strikername;
    private String paramOne;
    private String paramTwo;
    private ArrayList<ScoreSettings> battingPlayers;
    private List<ScorePlayer> hurtPlayers = new ArrayList<>();
    /**
     * Index 0 is shown as the striker and index 1 as the non-striker. onCreateView appends to this
     * list each time it runs, so a second call leaves earlier entries at the front.
     */
    List<ScorePlayer> players = new ArrayList<>();

    /**
     * The loop starts at index 1, so the first entry of battingPlayers gets no ScorePlayer. For
     * example, three batting entries give two players, built from entries 1 and 2. isStriker is
     * boxed and passed as the fourth constructor argument.
     */
    private void buildPlayerList() {
        int i;
        for ( i = 1; i < battingPlayers.size(); i++ ) {
            ScoreSettings battingPlayer = battingPlayers.get( i );
            int teamId = battingPlayer.getTeamId();
            String label = battingPlayer.getLabel();
            String name = battingPlayer.getName();
            Boolean status = Boolean.valueOf( battingPlayer.isStriker() );
            ScorePlayer objPlayer = new ScorePlayer( teamId, label, name, status );
            players.add( objPlayer );
        }
    }

    /**
     * The lists are stored as parcelable array lists, which lets the framework rebuild them with
     * the fragment. onCreateView reads them back under "battingPlayers".
     */
    public static RetiredHurtFragment newInstance(ArrayList<ScoreSettings> param1, ArrayList<PlayerScoreCard> param2) {
        RetiredHurtFragment fragment = new RetiredHurtFragment();
        Bundle args = new Bundle();
        args.putParcelableArrayList("battingPlayers", param1);
        args.putParcelableArrayList("bowlers", param2);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * A JSONException is printed but does not stop the request, which is then sent with whatever
     * fields were put.
     */
    private void submitRetiredHurt( String id ) {
        JSONObject object = new JSONObject();
        try {
            object.put( "DEVICE_KEY", AppHelper.getDeviceKey( this.getContext() ) );
            object.put( "MATCH_BATTING_ID", id );
        }
        catch ( JSONException e ) {
            e.printStackTrace();
        }

        AppHelper.callApi( "MatchScore", "retired-hurt", object.toString(), "", this.getContext(), new RetiredHurtCallback( this ) );
    }

    public interface OnFragmentInteractionListener {
    }

    /**
     * A public no-argument constructor lets the framework re-create the fragment. Data comes in
     * through newInstance's arguments instead.
     */
    public RetiredHurtFragment() {
    }

    @Override
    public void onDetach() {
        super.onDetach();
        this.listener = null;
    }

    @Override
    public View onCreateView( LayoutInflater inflater, ViewGroup container, Bundle bundle ) {
        View view = inflater.inflate( R.layout.fragment_retired_hurt, container, true );
        // Binding must come before the setText and image calls below, because it fills
        // strikername, strikerImg and the other view fields.
        ButterKnife.bind( this, view );
        this.battingPlayers = this.getArguments().getParcelableArrayList( "battingPlayers" );
        this.buildPlayerList();
        // Needs at least two players, so battingPlayers needs at least three entries; otherwise
        // ArrayList.get throws IndexOutOfBoundsException.
        ScorePlayer PlayerOne = this.players.get( 0 );
        this.strikername.setText( PlayerOne.getName() );
        AppHelper.loadImageWithPlaceholder( this.getContext(), this.strikerImg, PlayerOne.getPicUrl(), R.drawable.placeholder_player );
        ScorePlayer PlayerTwo = this.players.get( 1 );
        this.nonStrikerName.setText( PlayerTwo.getName() );
        AppHelper.loadImageWithPlaceholder( this.getContext(), this.nonStrikerImg, PlayerTwo.getPicUrl(), R.drawable.placeholder_player );
        AppHelper.trackScreen( this.getActivity(), "Retired Hurt" );
        return view;
    }

    @Override
    public void onAttach( Context context ) {
        super.onAttach( context );
        // Fails fast with the host's toString in the message when the host does not implement the
        // interface.
        if ( context instanceof RetiredHurtFragment.OnFragmentInteractionListener ) {
            this.listener = (RetiredHurtFragment.OnFragmentInteractionListener) context;
        }
        else {
            throw new RuntimeException( context.toString() + " must implement OnFragmentInteractionListener" );
        }
    }

    @Override
    public void onCreate( Bundle bundle ) {
        super.onCreate( bundle );
        if ( this.getArguments() != null ) {
            this.paramOne = this.getArguments().getString( "param1" );
            this.paramTwo = this.getArguments().getString( "param2" );
        }

    }

    /**
     * Only playerTwo's selection decides the branch, because the left conjunct cannot be true. If
     * playerTwo is selected, tapping clears it and hides its marker. Otherwise playerTwo is
     * selected, playerOne is cleared and the non-striker marker is shown. Either way the striker
     * marker is hidden, so at most the non-striker's marker is visible after this.
     */
    public void nonstrikerHurt() {
        List<ScorePlayer> players = this.players;
        Boolean unselected = false;
        ScorePlayer playerOne = players.get( 0 );
        ScorePlayer playerTwo = this.players.get( 1 );
        if ( playerOne.getSelected() && !playerOne.getSelected() || playerTwo.getSelected() ) {
            playerTwo.setSelected( unselected );
            this.nonStrikerhurt.setVisibility( View.GONE );
        }
        else {
            playerTwo.setSelected( Boolean.valueOf( true ) );
            playerOne.setSelected( unselected );
            this.nonStrikerhurt.setVisibility( View.VISIBLE );
        }

        this.strikerhurt.setVisibility( View.GONE );
    }

    /**
     * Scans every player, so if more than one is selected, the last one's id wins. An empty id
     * means none is selected: a toast is shown and no request is sent.
     */
    public void onClick() {
        String selectedId = "";

        for ( int i = 0; i < this.players.size(); i++ ) {
            if ( this.players.get( i ).getSelected() ) {
                selectedId = String.valueOf( this.players.get( i ).getPlayerId() );
            }
        }

        if ( selectedId.equals( "" ) ) {
            Toast.makeText( this.getContext(), "Please Select one Player", Toast.LENGTH_SHORT).show();
        }
        else {
            this.submitRetiredHurt( selectedId );
        }
    }

    /**
     * Mirror of nonstrikerHurt, with only playerOne's selection deciding the branch. Tapping a
     * selected striker clears it and hides both markers. Otherwise playerOne is selected,
     * playerTwo is cleared and only the striker marker is shown.
     */
    public void strikerHurt() {
        List<ScorePlayer> players = this.players;
        Boolean unselected = false;
        ScorePlayer playerOne = players.get( 0 );
        ScorePlayer playerTwo = this.players.get( 1 );
        if ( playerTwo.getSelected() && !playerTwo.getSelected() || playerOne.getSelected() ) {
            playerOne.setSelected( unselected );
            this.nonStrikerhurt.setVisibility( View.GONE );
            this.strikerhurt.setVisibility( View.GONE );
        }
        else {
            playerOne.setSelected( Boolean.valueOf( true ) );
            playerTwo.setSelected( unselected );
            this.nonStrikerhurt.setVisibility( View.GONE );
            this.strikerhurt.setVisibility( View.VISIBLE );
        }
    }
}
