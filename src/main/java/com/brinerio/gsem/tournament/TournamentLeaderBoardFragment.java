/*
 * Shows a tournament's leaderboard as a three-column grid of category tiles and opens a detail
 * screen for the tapped tile. newInstance stores the tournament id in the arguments, and onCreate
 * reads it back into tournamentId. onCreateView sets up the adapter and then fills playerItems
 * through buildItemList, which adds each tile only when its AppHelper check passes. A tap comes
 * back through onItemClicked with the tile's position, and the tile's title picks one of the
 * open...Page methods. Each of those starts SecondaryActivity with a page_type number and the
 * tournament id.
 */
package com.brinerio.gsem.tournament;

import android.support.v4.app.Fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import butterknife.ButterKnife;

import com.brinerio.dya.R;
import com.brinerio.gsem.SecondaryActivity;
import com.brinerio.gsem.helpers.AppHelper;

import java.util.ArrayList;

public class TournamentLeaderBoardFragment extends Fragment {

    RecyclerView recyclerViewPlayers;
    FrameLayout MVP, bestBowler, bestBatsman, bestFielder, fourLayout, sixLayout, highestScoreLayout;
    /**
     * Stays 0 when the fragment was created without arguments, and that 0 is then passed to every
     * detail screen.
     */
    int tournamentId = 0;

    private TournamentLeaderBoardFragment.LeaderBoardListener listener;

    public TournamentLeaderBoardFragment() {
        // Required empty public constructor
    }
    public interface LeaderBoardListener {

    }
    private LeaderBoardPlayersDetailsAdapter adapter;
    /**
     * The adapter is given this same list object in onCreateView, so buildItemList changes it in
     * place rather than replacing it.
     */
    ArrayList<BowlingEntry> playerItems = new ArrayList<>();

    /**
     * Rebuilds the tiles from scratch, and clearing first keeps a second call from adding
     * duplicates. The order of the checks is the on-screen order: with every check true, the grid
     * shows MVP, Best Batsman and Best Bowler in the first row, Best Fielder, 4s and 6s in the
     * second, and Highest score alone in the third.
     */
    private void buildItemList() {

        playerItems.clear();
        if(AppHelper.isTournamentMvp(this.getContext())){

            // The title strings used here are also the keys onItemClicked compares with equals, so
            // renaming one here needs the same change there.
            BowlingEntry bowlingEntry = new BowlingEntry("MVP", R.drawable.manofthematch);
            playerItems.add(bowlingEntry);
        }
        if(AppHelper.isTournamentBestBatsman(this.getContext())){

            BowlingEntry bowlingEntry = new BowlingEntry("Best Batsman",R.drawable.bestbatsman);
            playerItems.add(bowlingEntry);
        }
        if(AppHelper.isTournamentBestBowler(this.getContext())){

            BowlingEntry bowlingEntry = new BowlingEntry("Best Bowler",R.drawable.bestbowler);
            playerItems.add(bowlingEntry);
        }
        if(AppHelper.isTournamentBestFielder(this.getContext())){

            BowlingEntry bowlingEntry = new BowlingEntry("Best Fielder",R.drawable.leaderboard_best_fielder);
            playerItems.add(bowlingEntry);
        }
        if(AppHelper.isTournamentFours(this.getContext())){

            BowlingEntry bowlingEntry = new BowlingEntry("4s",R.drawable.leaderboard_four);
            playerItems.add(bowlingEntry);
        }
        if(AppHelper.isTournamentSixes(this.getContext())){

            BowlingEntry bowlingEntry = new BowlingEntry("6s",R.drawable.leaderboard_six);
            playerItems.add(bowlingEntry);
        }
        if(AppHelper.isTournamentSixes(this.getContext())){

            BowlingEntry bowlingEntry = new BowlingEntry("Highest score",R.drawable.leaderboard_highscore);
            playerItems.add(bowlingEntry);
        }

        // Needed because the list is mutated in place, and nothing else tells the adapter that its
        // rows changed.
        adapter.notifyDataSetChanged();
    }

    /**
     * The id is stored under "param1", the same key onCreate(Bundle) reads back; keep the two in step.
     */
    public static TournamentLeaderBoardFragment newInstance(int tourId) {
        TournamentLeaderBoardFragment fragment = new TournamentLeaderBoardFragment();
        Bundle args = new Bundle();
        args.putInt("param1", tourId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Dropped so the host activity is not held after the fragment detaches.
        listener = null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View MyFragmentView = inflater.inflate(R.layout.fragment_tournament_leader_board, container, false);
        // ButterKnife fills recyclerViewPlayers and the FrameLayout fields here, so this must run
        // before recyclerViewPlayers is used on the following lines.
        ButterKnife.bind(this, MyFragmentView);

        adapter = new LeaderBoardPlayersDetailsAdapter(getActivity(), playerItems, new LeaderBoardItemListener(this));
        // Three tiles per row; for example, four tiles fill one row and put the fourth alone in
        // the next.
        RecyclerView.LayoutManager layoutManager = new GridLayoutManager(getActivity(),3);
        recyclerViewPlayers.setLayoutManager(layoutManager);
        recyclerViewPlayers.setItemAnimator(new DefaultItemAnimator());
        recyclerViewPlayers.setAdapter(adapter);

        // Runs after the adapter is set, because buildItemList calls adapter.notifyDataSetChanged() and would fail on
        // a null adapter.
        buildItemList();
        return MyFragmentView;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // listener stays null when the host does not implement LeaderBoardListener.
        if (context instanceof LeaderBoardListener) {
            listener = (LeaderBoardListener) context;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            tournamentId = getArguments().getInt("param1");
        }
    }


    /**
     * index is a position in playerItems, the same list the adapter displays, so it picks the
     * tapped tile. A title that matches none of the branches does nothing.
     */
    void onItemClicked(int index){
        BowlingEntry bowlingEntry1 = playerItems.get(index);

        if(bowlingEntry1.getTitle().equals("MVP")){
            openMvpPage();
        }else if(bowlingEntry1.getTitle().equals("Best Batsman")){
            openBestBatsmanPage();
        }else if(bowlingEntry1.getTitle().equals("Best Bowler")){
            openBestBowlerPage();
        }else if(bowlingEntry1.getTitle().equals("Best Fielder")){
            openBestFielderPage();
        }else if(bowlingEntry1.getTitle().equals("4s")){
            openFoursPage();
        }else if(bowlingEntry1.getTitle().equals("6s")){
            openSixesPage();
        }else if(bowlingEntry1.getTitle().equals("Highest score")){
            openHighestScorePage();
        }
    }


    /**
     * Every open...Page method follows this pattern and differs only in its page_type number.
     * startActivity on a fragment throws when the fragment is not attached, so these methods work
     * only while it is attached.
     */
    public void openBestBatsmanPage(){
        Intent i = new Intent(getActivity(), SecondaryActivity.class);
        i.putExtra("page_type", 162);
        i.putExtra("tournamentId", tournamentId);
        startActivity(i);
    }
    public void openBestBowlerPage(){
        Intent i = new Intent(getActivity(), SecondaryActivity.class);
        i.putExtra("page_type",159);
        i.putExtra("tournamentId", tournamentId);
        startActivity(i);
    }
    public void openBestFielderPage(){
        Intent i = new Intent(getActivity(), SecondaryActivity.class);
        i.putExtra("page_type",161);
        i.putExtra("tournamentId", tournamentId);
        startActivity(i);
    }
    public void openFoursPage(){
        Intent i = new Intent(getActivity(), SecondaryActivity.class);
        i.putExtra("page_type", 163);
        i.putExtra("tournamentId",tournamentId);
        startActivity(i);
    }
    public void openHighestScorePage(){
        Intent i = new Intent(getActivity(), SecondaryActivity.class);
        i.putExtra("page_type",165);
        i.putExtra("tournamentId", tournamentId);
        startActivity(i);
    }
    public void openSixesPage(){
        Intent i = new Intent(getActivity(), SecondaryActivity.class);
        i.putExtra("page_type",164);
        i.putExtra("tournamentId", tournamentId);
        startActivity(i);
    }

    public void openMvpPage(){
        Intent i = new Intent(getActivity(), SecondaryActivity.class);
        i.putExtra("page_type",158);
        i.putExtra("tournamentId", tournamentId);
        startActivity(i);
    }

}
