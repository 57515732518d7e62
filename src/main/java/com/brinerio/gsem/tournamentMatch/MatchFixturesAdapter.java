/*
 * Renders tournament fixture cards from a list of MatchItem. onBindViewHolder picks the card
 * colours and whether scores or the location show from the match status and the scheduled flag.
 * For items whose isEnabled is true it also shows a round label, and it may offer a delete control
 * on three knockout rounds. The constructor used sets isCustom, and onCreateViewHolder reads the
 * admin flag from shared preferences, so delete visibility depends on both. Taps on the delete
 * control, either team panel or the rest of the card go by position to one of the four
 * FixtureClickListener methods.
 */
package com.brinerio.gsem.tournamentMatch;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brinerio.dya.R;
import com.brinerio.gsem.helpers.AppHelper;

import java.util.List;

class MatchFixturesAdapter extends RecyclerView.Adapter<MatchFixturesAdapter.FixtureViewHolder> {

    /**
     * Held by reference; the caller mutates it and notifies the adapter.
     */
    private List<MatchItem> fixtures;

    private Context context;
    private FixtureClickListener listener;
    private CustomFixturesFragment customFragment;
    private LeagueFixturesFragment leagueFragment;
    /**
     * True only after the CustomFixturesFragment constructor; the LeagueFixturesFragment
     * constructor leaves it false. When true, the delete control stays hidden even for admins.
     */
    private boolean isCustom = false;
    private SharedPreferences prefs;
    /**
     * Stays false until the first onCreateViewHolder reads sp_is_admin. A preference change is
     * picked up only when a later holder is created.
     */
    private boolean isAdmin = false;

    public MatchFixturesAdapter(Context context, List<MatchItem> fixtures,  CustomFixturesFragment fragment,FixtureClickListener listener) {
        this.fixtures = fixtures;
        this.context = context;
        this.customFragment = fragment;
        this.listener = listener;
        isCustom = true;
    }
    public MatchFixturesAdapter(Context context, List<MatchItem> fixtures,  LeagueFixturesFragment fragment,FixtureClickListener listener) {
        this.fixtures = fixtures;
        this.leagueFragment = fragment;
        this.context = context;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return fixtures.size();
    }

    @Override
    public void onBindViewHolder(FixtureViewHolder holder, int position) {
        MatchItem fixture = fixtures.get(position);
        Boolean matchtype = fixture.isEnabled();
        String teamAImage = fixture.getTeamAImageUrl();
        String teamBImage = fixture.getTeamBImageUrl();

        // Only the exact uppercase strings COMPLETED and DRAW count as finished, and getStatus
        // must not return null. Finished matches show both scores, hide the location and use the
        // red card style.
        if(fixture.getStatus().equals("COMPLETED") || fixture.getStatus().equals("DRAW")){
            holder.teamAScoreView.setVisibility(View.VISIBLE);
            holder.teamBScoreView.setVisibility(View.VISIBLE);
            holder.teamAScoreView.setText(fixture.getTeamAScore());
            holder.teamBScoreView.setText(fixture.getTeamBScore());
            holder.backgroundLayout.setBackgroundResource(R.drawable.tournament_card_bg_red);
            (holder.backgroundLayout).setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(context, R.color.colorIndicMatchComplete)));
            holder.vsImage.setBackgroundResource(R.drawable.tournament_card_vs_bg_red);
            holder.vsImage.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(context, R.color.colorIndicMatchComplete)));
            holder.locationView.setVisibility(View.GONE);

        } else {
            // Unfinished matches are split by the scheduled text, compared ignoring case, so
            // "TRUE" also counts. Any other value, including "false", gets the ash style.
            if (fixture.getScheduled().equalsIgnoreCase("true")) {
                holder.teamAScoreView.setVisibility(View.GONE);
                holder.teamBScoreView.setVisibility(View.GONE);
                holder.locationView.setVisibility(View.VISIBLE);

                // Scheduled matches alternate between the yellow and blue card styles
                if (position == 0 || position % 2 == 0) {
                    // position == 0 is already covered by the modulo test: positions 0, 2 and 4
                    // get yellow, and 1 and 3 get blue. The parity is that of the adapter
                    // position, not a count of scheduled cards, so scheduled cards at 1 and 3 with
                    // a finished card at 2 are both blue.
                    holder.backgroundLayout.setBackgroundResource(R.drawable.tournament_card_bg);
                    (holder.backgroundLayout).setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(context, R.color.colorIndicMatchLive)));
                    holder.vsImage.setBackgroundResource(R.drawable.tournament_card_vs_bg_yellow);
                    holder.vsImage.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(context, R.color.colorIndicMatchLive)));
                } else {
                    holder.backgroundLayout.setBackgroundResource(R.drawable.tournament_card_bg_blue);
                    (holder.backgroundLayout).setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(context, R.color.colorIndicMatchSchedule)));
                    holder.vsImage.setBackgroundResource(R.drawable.tournament_card_vs_bg_blue);
                    holder.vsImage.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(context, R.color.colorIndicMatchSchedule)));
                }
            } else {
                // Each branch sets score visibility, location visibility and both backgrounds, so
                // a recycled holder keeps nothing from the item it showed before.
                holder.teamAScoreView.setVisibility(View.GONE);
                holder.teamBScoreView.setVisibility(View.GONE);
                holder.locationView.setVisibility(View.VISIBLE);
                holder.backgroundLayout.setBackgroundResource(R.drawable.tournament_card_bg_ash);
                (holder.backgroundLayout).setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(context, R.color.colorIndicMatchDefault)));
                holder.vsImage.setBackgroundResource(R.drawable.tournament_card_vs_bg_ash);
                holder.vsImage.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(context, R.color.colorIndicMatchDefault)));
            }
        }

        if (matchtype) {
            holder.levelView.setVisibility(View.VISIBLE);
            // Upper-cases the first character and lower-cases the rest, so "QUARTER FINAL" becomes
            // "Quarter final". An empty round name makes substring(0, 1) throw
            // StringIndexOutOfBoundsException.
            String formatRound = fixture.getRoundName().substring(0, 1).toUpperCase() +
                    fixture.getRoundName().substring(1).toLowerCase();

            holder.levelView.setText(formatRound);
            // Only these three round names, ignoring case, can show the delete control. For any other
            // round name it is hidden.
            if(fixture.getRoundName().equalsIgnoreCase("Pre-Quarter Final") ||
                    fixture.getRoundName().equalsIgnoreCase("Quarter Final") ||
                    fixture.getRoundName().equalsIgnoreCase("Semi-Final")) {

                // Only admins using the league constructor see it, so custom fixtures never show
                // the delete control.
                if (isAdmin && !isCustom) {
                    holder.deleteLevelView.setVisibility(View.VISIBLE);
                } else {
                    holder.deleteLevelView.setVisibility(View.GONE);
                }
            } else {
                holder.deleteLevelView.setVisibility(View.GONE);
            }
        } else {
            // Items whose isEnabled is false hide both the round label and the delete control.
            holder.levelView.setVisibility(View.GONE);
            holder.deleteLevelView.setVisibility(View.GONE);
        }

        holder.statusView.setText(fixture.getDescription());
        holder.locationView.setText(fixture.getAddress());
        // Team names go through Html.fromHtml, while description, address, date and time are set
        // as plain text.
        holder.teamAName.setText(Html.fromHtml(fixture.getTeamAName()));
        holder.teamBName.setText(Html.fromHtml(fixture.getTeamBName()));
        holder.dateView.setText(fixture.getDate());
        holder.timeView.setText(fixture.getTime());

        // Both team images share the no_team_image_icon_blue placeholder.
        AppHelper.loadImageWithPlaceholder(context, holder.teamAImage, teamAImage, R.drawable.no_team_image_icon_blue);
        AppHelper.loadImageWithPlaceholder(context, holder.teamBImage, teamBImage, R.drawable.no_team_image_icon_blue);

    }

    @Override
    public FixtureViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.tournament_match_fixtures_recycler, parent, false);

        // Opens the AppHelper.PREFS_NAME file privately; a missing sp_is_admin key reads as false.
        prefs = context.getSharedPreferences(AppHelper.PREFS_NAME, Context.MODE_PRIVATE);
        isAdmin = prefs.getBoolean("sp_is_admin", false);
        return new FixtureViewHolder(itemView);
    }

    public class FixtureViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        TextView teamAName, teamBName, locationView, dateView, timeView, levelView, statusView;
        TextView teamAScoreView, teamBScoreView;


        ImageView teamAImage, teamBImage, vsImage;
        LinearLayout backgroundLayout, teamADetailsLayout, teamBDetailsLayout;
        FrameLayout deleteLevelView;


        public FixtureViewHolder(View itemView) {
            super(itemView);
            teamAName = itemView.findViewById(R.id.team_A);
            teamBName = itemView.findViewById(R.id.team_B);

            locationView = itemView.findViewById(R.id.match_Location);
            dateView = itemView.findViewById(R.id.match_Date);
            timeView = itemView.findViewById(R.id.match_Time);

            teamAImage = itemView.findViewById(R.id.team_A_Image);
            teamBImage = itemView.findViewById(R.id.team_B_Image);

            vsImage = itemView.findViewById(R.id.vS);

            statusView = itemView.findViewById(R.id.match_Status);
            levelView = itemView.findViewById(R.id.matchLevel);

            backgroundLayout = itemView.findViewById(R.id.layout_Bg);

            deleteLevelView = itemView.findViewById(R.id.delete_level);

            teamAScoreView = itemView.findViewById(R.id.teamAScore);
            teamBScoreView = itemView.findViewById(R.id.teamBScore);

            teamADetailsLayout = itemView.findViewById(R.id.teamADetails);
            teamBDetailsLayout = itemView.findViewById(R.id.teamBDetails);

            // Each child panel has its own listener, so a tap on it is handled there and does not
            // also fire the row's listener; onClick tells the sources apart by view identity.
            teamADetailsLayout.setOnClickListener(this);
            teamBDetailsLayout.setOnClickListener(this);
            deleteLevelView.setOnClickListener(this);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            int position = getAdapterPosition();
            // A holder that has lost its item reports -1 and is ignored.
            if (position >= 0) {
                if (v == deleteLevelView) {
                    listener.onDeleteLevelClick(position);
                } else if (v == teamADetailsLayout){
                    listener.onTeamADetailsClick(position);
                } else if (v == teamBDetailsLayout){
                    listener.onTeamBDetailsClick(position);
                } else {
                    // Anything that is not one of the three child views is the row itself.
                    listener.onFixtureClick(getAdapterPosition());
                }
            }
        }
    }

    /**
     * Each method receives the card's adapter position, which indexes the same fixture list.
     */
    public interface FixtureClickListener{
        public void onFixtureClick(int position);
        public void onDeleteLevelClick(int position);
        public void onTeamADetailsClick(int position);
        public void onTeamBDetailsClick(int position);

    }
}
