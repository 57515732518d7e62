/*
 * Binds tournament matches to cards in a RecyclerView, showing teams, venue, date, time and player
 * counts. For each match it reveals one of three panels: a score panel, a result panel or a
 * date-and-time panel. onBindViewHolder first hides all three, then tests the match's type,
 * status, current status, scorer flag and date difference in a fixed order to pick one. Taps on a
 * card reach the supplied listener with the row's adapter position.
 */
package com.brinerio.gsem.tournament;

import android.content.Context;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brinerio.dya.R;
import com.brinerio.gsem.helpers.AppHelper;

import java.util.ArrayList;

public class MatchPlanAdapter extends RecyclerView.Adapter<MatchPlanAdapter.MatchPlanViewHolder> {

    /**
     * Indexed by month number minus one in formatDate, so it must keep twelve entries in calendar
     * order.
     */
    private String[] monthNames = {"JAN", "FEB", "MAR", "APR", "MAY", "JUN", "JUL", "AUG", "SEP", "OCT", "NOV", "DEC"};
    /**
     * May be null, in which case card clicks are ignored.
     */
    private OnMatchClickListener listener;
    private ArrayList<TournamentMatch> matches;
    private Context context;

    /**
     * Looks up every row view once at creation so binding only sets values; only the card view
     * gets this holder as its click listener.
     */
    class MatchPlanViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        TextView matchCount;
        TextView startDate;
        TextView startTime;
        TextView playerCount;
        TextView matchLocation;
        TextView matchFixedDate;
        TextView matchScore;
        ImageView teamAImage;
        TextView teamAName;
        ImageView teamBImage;
        TextView teamBName;
        TextView teamAScore;
        TextView teamBScore;
        LinearLayout dateAndTimeCard;
        LinearLayout completedCard;
        CardView matchCardView;
        LinearLayout scoreCard;

        MatchPlanViewHolder(View view) {
            super(view);
            matchCount = view.findViewById(R.id.match_count);
            startDate = view.findViewById(R.id.start_date);
            startTime = view.findViewById(R.id.start_time);
            playerCount = view.findViewById(R.id.teams_player_counts);
            matchLocation = view.findViewById(R.id.match_location);
            matchFixedDate = view.findViewById(R.id.match_fixed_date);
            matchScore = view.findViewById(R.id.match_score);
            teamAImage = view.findViewById(R.id.team_a_image);
            teamAName = view.findViewById(R.id.team_a_name);
            teamBImage = view.findViewById(R.id.team_b_image);
            teamBName = view.findViewById(R.id.team_b_name);
            teamAScore = view.findViewById(R.id.teamAScore);
            teamBScore = view.findViewById(R.id.teamBScore);
            dateAndTimeCard = view.findViewById(R.id.date_and_time_card);
            completedCard = view.findViewById(R.id.completed);
            matchCardView = view.findViewById(R.id.match_card_view);
            scoreCard = view.findViewById(R.id.scoreCard);

            matchCardView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // NO_POSITION is returned when the row is being removed or the data changed since the
            // last layout, so such clicks are dropped instead of reporting a stale index.
            int position = getAdapterPosition();
            if (position != RecyclerView.NO_POSITION && listener != null) {
                // Reports the click only when it came from the card, even if this holder is later
                // set as listener on other views.
                if (matchCardView == v) {
                    listener.onMatchClick(position);
                }
            }
        }

    }

    /**
     * Splits on hyphens into year, month and day and returns day-MON-year. parseInt drops leading
     * zeros, so a month part of 03 gives 3, which maps to monthNames[2], MAR, and a day part of 07
     * prints as 7. Fewer than three parts, a non-numeric part, or a month outside 1 to 12 throws.
     */
    private String formatDate(String date){
        String []weeks = date.split("-");
        int year = Integer.parseInt(weeks[0]);
        int month = Integer.parseInt(weeks[1]);
        int day = Integer.parseInt(weeks[2]);

        return day + "-" + monthNames[month - 1] + "-" + year;
    }

    public MatchPlanAdapter(ArrayList<TournamentMatch> matches, Context context, OnMatchClickListener listener) {
        this.matches = matches;
        this.context = context;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return matches.size();
    }

    @Override
    public void onBindViewHolder(MatchPlanViewHolder holder, int i) {
        TournamentMatch match = matches.get(i);
        holder.matchLocation.setText(match.getAddress());
        holder.startDate.setText(formatDate(match.getDate()));
        holder.startTime.setText(match.getTime());
        holder.teamAName.setText(match.getTeamAName());
        holder.teamBName.setText(match.getTeamBName());
        holder.matchLocation.setText(match.getAddress());
        holder.matchCount.setText("Match " + match.getMatchNo());
        holder.playerCount.setText(match.getAvailablePlayers() + " / " + match.getTotalPlayers() + " Players");
        // Shows the date difference by default; the two toss branches below overwrite this text
        // only when that difference is empty.
        holder.matchFixedDate.setText(match.getDateDiff());

        // Holders are recycled, so without this reset a panel shown for an earlier match would
        // stay visible on a row whose branch does not touch it.
        holder.scoreCard.setVisibility(View.GONE);
        holder.completedCard.setVisibility(View.GONE);
        holder.dateAndTimeCard.setVisibility(View.GONE);

        //load match details//
        if (match.getType().equalsIgnoreCase("FIXED_MATCH") &&
                match.getStatus().equalsIgnoreCase("true") &&
                match.getCurrentStatus().equalsIgnoreCase("Live")) {
            // Live fixed match: a side with an empty run string shows (0/0) instead of a blank
            // score.
            holder.scoreCard.setVisibility(View.VISIBLE);
            if (!match.getRunStrA().equals("")) {
                String firstTeamScore = match.getRunStrA();
                holder.teamAScore.setText(firstTeamScore);
            } else {
                holder.teamAScore.setText("(0/0)");
            }
            if (!match.getRunStrB().equals("")) {
                String secondTeamScore = match.getRunStrB();
                holder.teamBScore.setText(secondTeamScore);
            } else {
                holder.teamBScore.setText("(0/0)");
            }
        }
         else if (match.getType().equals("FIXED_MATCH") && !match.getStatus().equalsIgnoreCase("true") && !match.getCurrentStatus().equalsIgnoreCase("Live") && match.getIsScorer().equalsIgnoreCase("true") && match.getDateDiff().isEmpty()) {
            // The type test here is case-sensitive, unlike the others, so only an exact
            // FIXED_MATCH gets here. It also needs a status other than true, a current status
            // other than Live, isScorer true and an empty date difference.
            holder.matchFixedDate.setText("Go To Toss");
            holder.dateAndTimeCard.setVisibility(View.VISIBLE);
        } else if (match.getType().equalsIgnoreCase("FIXED_MATCH") && !match.getStatus().equalsIgnoreCase("true") && !match.getCurrentStatus().equalsIgnoreCase("Live") && match.getIsScorer().equalsIgnoreCase("false") && match.getDateDiff().isEmpty()) {
            // Same case for a user whose isScorer is false. Any other isScorer value falls through
            // to the later branches, usually ending at the plain date-and-time panel.
            holder.matchFixedDate.setText("Admin Can Toss");
            holder.dateAndTimeCard.setVisibility(View.VISIBLE);
        } else if (match.getCurrentStatus().equalsIgnoreCase("Completed") || match.getType().equalsIgnoreCase("COMPLETED")) {
            // Reached when either the status or the type says completed; scores are shown only
            // when both run strings are present, otherwise both score texts are cleared.
            holder.scoreCard.setVisibility(View.VISIBLE);
            if (!match.getRunStrA().equals("") && !match.getRunStrB().equals("")) {
                String firstTeamScore = match.getRunStrA();
                String secondTeamScore = match.getRunStrB();
                holder.teamAScore.setText(firstTeamScore);
                holder.teamBScore.setText(secondTeamScore);
            } else {
                holder.teamAScore.setText("");
                holder.teamBScore.setText("");
            }
        } else if (match.getType().equalsIgnoreCase("ABANDONED")) {
            // The result panel shows the additional info in capitals. When that info is empty it
            // shows the type itself, so abandoned becomes ABANDONED.
            holder.completedCard.setVisibility(View.VISIBLE);
            if (!match.getAdditionalInfo().equalsIgnoreCase("")) {
                holder.matchScore.setText(match.getAdditionalInfo().toUpperCase());
            } else {
                holder.matchScore.setText(match.getType().toUpperCase());
            }
        } else if (match.getType().equalsIgnoreCase("LIVE")) {

            // Uses the same (0/0) fallback as the live fixed-match branch. Any exception while
            // filling the scores is logged under the tag excep, and the row keeps whatever text
            // was already set.
            try {
                holder.scoreCard.setVisibility(View.VISIBLE);

                if (!match.getRunStrA().equals("")) {
                    String firstTeamScore = match.getRunStrA();
                    holder.teamAScore.setText(firstTeamScore);
                }else {
                    holder.teamAScore.setText("(0/0)");
                }
                if (!match.getRunStrB().equals("")) {
                    String secondTeamScore = match.getRunStrB();
                    holder.teamBScore.setText(secondTeamScore);
                }else {
                    holder.teamBScore.setText("(0/0)");
                }
            } catch (Exception e) {
                Log.e("excep", "" + e);
            }


        } else {
            // Every match not caught above gets only the date-and-time panel, with the date
            // difference text set earlier.
            holder.dateAndTimeCard.setVisibility(View.VISIBLE);
        }

        // Runs for every branch, after the panel choice, so each card's team images are loaded
        // regardless of match state.
        AppHelper.loadImageWithPlaceholder(context, holder.teamAImage, match.getTeamAImageUrl(), R.drawable.team_icon_big);
        AppHelper.loadImageWithPlaceholder(context, holder.teamBImage, match.getTeamBImageUrl(), R.drawable.team_icon_big);

    }

    @Override
    public MatchPlanViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.row_tourn_match_plan, viewGroup, false);
        return new MatchPlanViewHolder(view);
    }

    /**
     * Receives the adapter position rather than the match, so the implementer must index the same
     * list given to this adapter.
     */
    public interface OnMatchClickListener {
        void onMatchClick(int position);
    }

}
