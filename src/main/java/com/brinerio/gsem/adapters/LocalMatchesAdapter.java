/*
 * Renders each MatchInfo in a list as one row of the row_local_matches layout inside a
 * RecyclerView, and forwards row taps to a LocalMatchClickListener by position. onCreateViewHolder
 * inflates a row, and MatchViewHolder looks up its views once; onBindViewHolder then fills them
 * for the match at a position. The match's result string picks one of four display modes: live,
 * completed, expired, or upcoming for anything else. Each mode sets the visibility of the score,
 * date and status views itself, because holders are reused across rows. The list is read on every
 * bind and count, so changes to it must be followed by a RecyclerView notify call.
 */
package com.brinerio.gsem.adapters;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brinerio.dya.R;
import com.brinerio.gsem.LocalMatchesFragment;
import com.brinerio.gsem.helpers.AppHelper;
import com.brinerio.gsem.model.MatchInfo;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class LocalMatchesAdapter extends RecyclerView.Adapter<LocalMatchesAdapter.MatchViewHolder> {

    /**
     * Held by reference from the constructor, so the caller's list itself is kept, not a copy;
     * getItemCount and onBindViewHolder read it directly.
     */
    private List<MatchInfo> matches;

    private LocalMatchesFragment fragment;

    private Context context;

    /**
     * Receives the adapter position of a tapped row from MatchViewHolder.onClick.
     */
    private LocalMatchClickListener listener;

    public interface LocalMatchClickListener {
        /**
         * Called with the value of getAdapterPosition(), and only when that value is zero or more.
         */
        void onItemClick(int position);
    }

    // Constructor
    public LocalMatchesAdapter(Context con, List<MatchInfo> movies, LocalMatchesFragment frag, LocalMatchClickListener listener) {
        this.matches = movies;

        this.fragment = frag;
        this.context = con;
        this.listener = listener;

    }

    // Get the size of the match list
    @Override
    public int getItemCount() {
        // The row count is the list size, so an empty list shows no rows.
        return matches.size();
    }

    // This method is called for every list item
    @Override
    public void onBindViewHolder(final MatchViewHolder holder, final int position) {

        // Get the match for this row
        MatchInfo info = matches.get(position);

        // After its first five characters are removed, info.getDateString() must match "MMM
        // dd-yyyy" in English, such as "Mar 05-2024", which df2 below turns into "05 Mar". A
        // string of five characters or fewer becomes empty here and fails to parse.
        StringBuffer bufferDate = new StringBuffer(info.getDateString());

        // Drop the leading five characters before parsing the date
        bufferDate.replace(0, 5, "");

        // The header reads the app name followed by " Matches" and is set again on every row bind.
        holder.appName.setText(AppHelper.getAppName(context) + " Matches");

        DateFormat df1 = new SimpleDateFormat("MMM dd-yyyy", Locale.ENGLISH);
        DateFormat df2 = new SimpleDateFormat("dd MMM", Locale.ENGLISH);
        Date date = new Date();

        // If parsing fails, the exception is only printed and date keeps the time captured by new
        // Date(), so the row shows the current day and month.
        try {
            date = df1.parse(String.valueOf(bufferDate));
        } catch (Exception e) {
            e.printStackTrace();
        }

        String dateString = df2.format(date);

        // Settting the values to the text views

        holder.matchLocation.setText(info.getLocation());


        AppHelper.loadImageWithPlaceholder(context, holder.teamAImage, info.getTeamALogo(), R.drawable.no_team_image_icon_blue);
        AppHelper.loadImageWithPlaceholder(context, holder.teamBImage, info.getTeamBLogo(), R.drawable.no_team_image_icon_blue);

        String team_A_Name = info.getTeamAName();
        String team_B_Name = info.getTeamBName();


        // Only an empty name is replaced by "-"; any other name, even one made of spaces, is shown
        // as it is.
        if (info.getTeamAName().equalsIgnoreCase("")) {
            team_A_Name = "-";
        }

        if (info.getTeamBName().equalsIgnoreCase("")) {
            team_B_Name = "-";
        }

        holder.teamAName.setText(team_A_Name);
        holder.teamBName.setText(team_B_Name);

        // This status text is written for every mode; the expired and upcoming branches below
        // overwrite it with "-".
        holder.matchStatusDescription.setText(info.getStatusText());


        // getResult() is compared case-insensitively, so "Live" and "LIVE" also take this branch.
        // Any value other than live, completed or expired falls to the final branch.
        if (info.getResult().equalsIgnoreCase("live")) {


            // A live row hides the date/time block and the status badge and shows the live block
            // instead.
            holder.liveMatch.setVisibility(View.VISIBLE);
            holder.matchDateTime.setVisibility(View.GONE);
            holder.matchStatus.setVisibility(View.GONE);

            holder.matchStatusDescription.setText(info.getStatusText());

            // Both score rows are shown and filled whichever team is batting, and both "yet"
            // labels are hidden.
            if (info.isTeamABatting()) {

                holder.scoreALayout.setVisibility(View.VISIBLE);
                holder.scoreBLayout.setVisibility(View.VISIBLE);
                holder.teamBYet.setVisibility(View.GONE);
                holder.teamAYet.setVisibility(View.GONE);
                // Score text is runs, a slash, then wickets: 145 runs for 6 wickets reads "145/6".
                // The leading "" makes the expression a String.
                holder.teamAScore.setText("" + info.getTeamARuns() + "/" + info.getTeamAWickets());
                holder.teamAOver.setText(info.getTeamAOvers());
                holder.teamBScore.setText("" + info.getTeamBRuns() + "/" + info.getTeamBWickets());
                holder.teamBOver.setText(info.getTeamBOvers());
            } else {
                holder.scoreBLayout.setVisibility(View.VISIBLE);
                holder.scoreALayout.setVisibility(View.VISIBLE);
                holder.teamAYet.setVisibility(View.GONE);
                holder.teamBYet.setVisibility(View.GONE);
                holder.teamAScore.setText("" + info.getTeamARuns() + "/" + info.getTeamAWickets());
                holder.teamAOver.setText(info.getTeamAOvers());
                holder.teamBScore.setText("" + info.getTeamBRuns() + "/" + info.getTeamBWickets());
                holder.teamBOver.setText(info.getTeamBOvers());
            }


        } else if (info.getResult().equalsIgnoreCase("completed")) {
            // A completed row shows the date/time block, both scores and the status badge, and
            // hides the live block.
            holder.liveMatch.setVisibility(View.GONE);
            holder.matchDateTime.setVisibility(View.VISIBLE);
            holder.scoreBLayout.setVisibility(View.VISIBLE);
            holder.scoreALayout.setVisibility(View.VISIBLE);
            holder.teamBYet.setVisibility(View.VISIBLE);
            holder.teamAYet.setVisibility(View.GONE);
            holder.teamAScore.setText("" + info.getTeamARuns() + "/" + info.getTeamAWickets());
            holder.teamAOver.setText(info.getTeamAOvers());
            holder.teamBScore.setText("" + info.getTeamBRuns() + "/" + info.getTeamBWickets());
            holder.teamBOver.setText(info.getTeamBOvers());

            // These run after the earlier visibility calls, so both "yet" labels end up hidden for
            // a completed match.
            holder.teamAYet.setVisibility(View.GONE);
            holder.teamBYet.setVisibility(View.GONE);
            holder.matchStatus.setVisibility(View.VISIBLE);

            holder.matchStatusDescription.setText(info.getStatusText());
            holder.matchDate.setText(dateString);
            holder.matchTime.setText(info.getTime());
            holder.matchStatus.setText("Completed");
            // Restores the badge's original text colors captured in the holder. This undoes the
            // fixed color that expired and upcoming rows leave on a recycled holder.
            holder.matchStatus.setTextColor(holder.matchStatusDefaultColors);
            holder.matchStatus.setBackgroundResource(R.drawable.local_match_statusred);

        } else if (info.getResult().equalsIgnoreCase("expired")) {
            // Expired and upcoming rows share one look: no scores, no live block, date and time
            // shown, and a status badge with a fixed text color on the yellow background drawable.
            holder.liveMatch.setVisibility(View.GONE);
            holder.matchDateTime.setVisibility(View.VISIBLE);
            holder.scoreALayout.setVisibility(View.GONE);
            holder.scoreBLayout.setVisibility(View.GONE);
            holder.teamAYet.setVisibility(View.GONE);
            holder.teamBYet.setVisibility(View.GONE);
            holder.matchStatus.setVisibility(View.VISIBLE);

            holder.matchStatusDescription.setText("-");
            holder.matchDate.setText(dateString);
            holder.matchTime.setText(info.getTime());
            holder.matchStatus.setText("Expired");
            holder.matchStatus.setTextColor(Color.parseColor("#212121"));
            holder.matchStatus.setBackgroundResource(R.drawable.local_match_statusyellow);


        } else {
            // Reached for any result string other than live, completed or expired, including an
            // empty one.
            holder.liveMatch.setVisibility(View.GONE);
            holder.matchDateTime.setVisibility(View.VISIBLE);
            holder.scoreALayout.setVisibility(View.GONE);
            holder.scoreBLayout.setVisibility(View.GONE);
            holder.teamAYet.setVisibility(View.GONE);
            holder.teamBYet.setVisibility(View.GONE);
            holder.matchStatus.setVisibility(View.VISIBLE);

            holder.matchStatusDescription.setText("-");
            holder.matchDate.setText(dateString);
            holder.matchTime.setText(info.getTime());
            holder.matchStatus.setText("UP COMING");
            holder.matchStatus.setTextColor(Color.parseColor("#212121"));
            holder.matchStatus.setBackgroundResource(R.drawable.local_match_statusyellow);
        }

    }

    @Override
    public MatchViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing false for attachToRoot applies the parent's layout params while leaving
        // attachment of the row to the RecyclerView.
        View itemView = LayoutInflater
                .from(parent.getContext())
                .inflate(R.layout.row_local_matches, parent, false);

        MatchViewHolder viewHolder = new MatchViewHolder(itemView);

        return viewHolder;
    }

    /**
     * Keeps references to every view of one row, so binding does not search the view tree again,
     * and reports taps on the whole row.
     */
    public class MatchViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView teamAName, teamBName, matchLocation, matchDate, matchTime;
        ImageView teamAImage, teamBImage, liveIndicator;
        TextView matchStatusDescription, teamAScore, teamBScore, teamAOver, teamBOver, teamBYet, teamAYet, matchStatus;
        LinearLayout liveMatch, scoreALayout, scoreBLayout, matchDateTime;

        TextView appName;

        ColorStateList matchStatusDefaultColors;

        public MatchViewHolder(View itemView) {
            super(itemView);

            teamAName = itemView.findViewById(R.id.team_A_Name);
            teamBName = itemView.findViewById(R.id.team_B_Name);
            matchLocation = itemView.findViewById(R.id.matchLocation);
            matchDate = itemView.findViewById(R.id.matchDate);
            matchTime = itemView.findViewById(R.id.matchTime);
            teamAImage = itemView.findViewById(R.id.team_A_Image);
            teamBImage = itemView.findViewById(R.id.team_B_Image);
            liveIndicator = itemView.findViewById(R.id.liveIndicator);
            matchStatusDescription = itemView.findViewById(R.id.matchStatusDescription);
            teamAScore = itemView.findViewById(R.id.team_A_Score);
            teamBScore = itemView.findViewById(R.id.team_B_Score);
            teamAOver = itemView.findViewById(R.id.team_A_Over);
            teamBOver = itemView.findViewById(R.id.team_B_Over);
            teamBYet = itemView.findViewById(R.id.teamBYet);
            teamAYet = itemView.findViewById(R.id.teamAYet);
            matchStatus = itemView.findViewById(R.id.matchStatus);
            // Read before any bind changes the badge, so it holds the colors from the row layout
            // for the completed branch to restore.
            matchStatusDefaultColors = matchStatus.getTextColors();
            liveMatch = itemView.findViewById(R.id.liveMatch);
            scoreALayout = itemView.findViewById(R.id.scoreALayout);
            scoreBLayout = itemView.findViewById(R.id.scoreBLayout);
            matchDateTime = itemView.findViewById(R.id.matchDateTime);

            appName = itemView.findViewById(R.id.appName);


            // The whole row is the click target; this holder sets no listener on child views.
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Taps are ignored while getAdapterPosition() is negative.
            if (getAdapterPosition() >= 0) {
                listener.onItemClick(getAdapterPosition());
            }
        }
    }


}
