/*
 * Shows tournament fixtures as cards and sends taps on their parts to a FixtureActionListener, by
 * adapter position. onCreateViewHolder inflates a card and reads the admin flag from shared
 * preferences before it builds the holder; the holder's constructor uses that flag to decide
 * whether the team-detail areas are clickable. onBindViewHolder picks the card colours from the
 * match status and the scheduled flag, shows scores only for finished matches, and shows the group
 * header only above the first row. The holder's onClick sends each tap to one listener method,
 * chosen by which view was tapped.
 */
package com.brinerio.gsem.tournamentMatch;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.CardView;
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

class CustomFixturesAdapter extends RecyclerView.Adapter<CustomFixturesAdapter.FixtureViewHolder> {


    private List<MatchItem> fixtures;
    private CustomFixturesFragment fragment;
    private Context context;
    private FixtureActionListener listener;
    /**
     * Set in onCreateViewHolder and read by each FixtureViewHolder constructor. A holder keeps the
     * value it saw when it was created, so a later change to the stored preference reaches only
     * holders built after that change.
     */
    boolean isAdmin = false;
    SharedPreferences prefs;
    public CustomFixturesAdapter(Context context, List<MatchItem> fixtures, CustomFixturesFragment fragment, FixtureActionListener listener) {
        this.fixtures = fixtures;
        this.fragment = fragment;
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

        // Only row 0 shows the header, with the fixed title "League Matches". Every other row
        // hides it, which also clears the header from a recycled holder that was once row 0.
        if (position == 0) {
            holder.groupCard.setVisibility(View.VISIBLE);

            holder.groupCard.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(this.context, R.color.colorBgCustomFixtureGroup)));
            holder.groupNameText.setText("League Matches");
        } else {
            holder.groupCard.setVisibility(View.GONE);
        }

        boolean edit = fixture.isEditable();

        boolean read = fixture.isReadOnly();

        String  teamAImageUrl = fixture.getTeamAImageUrl();
        String teamBImageUrl = fixture.getTeamBImageUrl();

        // The status is compared case-sensitively, and a null status or scheduled value throws a
        // NullPointerException here. COMPLETED and DRAW show both scores in the completed colours
        // and hide the location.
        if (fixture.getStatus().equals("COMPLETED")
                || fixture.getStatus().equals("DRAW")) {

            holder.teamAScoreText.setVisibility(View.VISIBLE);
            holder.teamBScoreText.setVisibility(View.VISIBLE);
            holder.teamAScoreText.setText(fixture.getTeamAScore());
            holder.teamBScoreText.setText(fixture.getTeamBScore());
            holder.backgroundLayout.setBackgroundResource(R.drawable.tournament_card_bg_red);

            holder.backgroundLayout.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(this.context, R.color.colorIndicMatchComplete)));

            holder.vsImage.setBackgroundResource(R.drawable.tournament_card_vs_bg_red);
            holder.vsImage.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(this.context, R.color.colorIndicMatchComplete)));
            holder.locationText.setVisibility(View.GONE);
        } else if (fixture.getStatus().equals("ABANDONED")) {
            holder.teamAScoreText.setVisibility(View.GONE);
            holder.teamBScoreText.setVisibility(View.GONE);
            holder.locationText.setVisibility(View.VISIBLE);

            holder.backgroundLayout.setBackgroundResource(R.drawable.tournament_card_bg_red);

            holder.backgroundLayout.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(this.context, R.color.colorIndicMatchComplete)));


            holder.vsImage.setBackgroundResource(R.drawable.tournament_card_vs_bg_red);
            holder.vsImage.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(this.context, R.color.colorIndicMatchComplete)));

        } else {
            // Any other status counts as not yet played. The scheduled value is matched against
            // "true" ignoring case, so "TRUE" also counts; any other value, including an empty
            // string, gets the grey default card.
            if (fixture.getScheduled().equalsIgnoreCase("true")) {
                holder.teamAScoreText.setVisibility(View.GONE);
                holder.teamBScoreText.setVisibility(View.GONE);
                holder.locationText.setVisibility(View.VISIBLE);

                // scheduled matches alternate between blue (even rows) and yellow (odd rows) cards
                if (position % 2 == 0) {
                    holder.backgroundLayout.setBackgroundResource(R.drawable.tournament_card_bg_blue);
                    holder.backgroundLayout.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(this.context, R.color.colorIndicMatchSchedule)));
                    holder.vsImage.setBackgroundResource(R.drawable.tournament_card_vs_bg_blue);
                    holder.vsImage.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(this.context, R.color.colorIndicMatchSchedule)));

                } else {
                    // Odd rows tint the yellow card with the live-match colour, even though this
                    // branch covers scheduled matches.
                    holder.backgroundLayout.setBackgroundResource(R.drawable.tournament_card_bg);
                    holder.backgroundLayout.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(this.context, R.color.colorIndicMatchLive)));
                    holder.vsImage.setBackgroundResource(R.drawable.tournament_card_vs_bg_yellow);
                    holder.vsImage.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(this.context, R.color.colorIndicMatchLive)));
                }

            } else {
                // An unscheduled match hides the scores, shows the location and uses the ash-grey
                // card with the default colour.
                holder.teamAScoreText.setVisibility(View.GONE);
                holder.teamBScoreText.setVisibility(View.GONE);
                holder.locationText.setVisibility(View.VISIBLE);
                holder.backgroundLayout.setBackgroundResource(R.drawable.tournament_card_bg_ash);

                holder.backgroundLayout.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(this.context, R.color.colorIndicMatchDefault)));


                holder.vsImage.setBackgroundResource(R.drawable.tournament_card_vs_bg_ash);
                holder.vsImage.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(this.context, R.color.colorIndicMatchDefault)));


            }
        }

        // The readOnly flag alone decides whether the match card is visible. When it is false the
        // card is GONE, so its tap target is gone too.
        if (read ) {


            holder.matchCard.setVisibility(View.VISIBLE);
        }

        else{
            holder.matchCard.setVisibility(View.GONE);

        }

        holder.statusText.setText(fixture.getDescription());
        holder.locationText.setText(fixture.getAddress());
        // Team names are parsed as HTML, so any markup in a name is rendered instead of shown as
        // text.
        holder.teamANameText.setText(Html.fromHtml(fixture.getTeamAName()));
        holder.teamBNameText.setText(Html.fromHtml(fixture.getTeamBName()));
        holder.dateText.setText(fixture.getDate());
        holder.timeText.setText(fixture.getTime());
        // Both team logos use the same blue no-team placeholder while loading, or when no image is
        // available.
        AppHelper.loadImageWithPlaceholder(context, holder.teamAImage, teamAImageUrl,R.drawable.no_team_image_icon_blue);
        AppHelper.loadImageWithPlaceholder(context, holder.teamBImage, teamBImageUrl,R.drawable.no_team_image_icon_blue);

    }

    @Override
    public FixtureViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.league_fixture_recycler, parent, false);
        // This must run before the holder is built below, because the holder's constructor reads
        // isAdmin. Reading the flag afterwards would leave new holders without team-detail
        // listeners.
        prefs = this.context.getSharedPreferences(AppHelper.PREFS_NAME, android.content.Context.MODE_PRIVATE);
        isAdmin =  prefs.getBoolean("sp_is_admin", false);

        return new FixtureViewHolder(view);
    }

    public class FixtureViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView teamANameText;
        TextView teamBNameText;

        TextView locationText;
        TextView dateText;
        TextView timeText;
        ImageView teamAImage;
        ImageView teamBImage;
        ImageView vsImage;
        TextView statusText;
        TextView groupNameText;
        FrameLayout groupNameEditButton;
        LinearLayout backgroundLayout;
        TextView teamAScoreText;
        TextView teamBScoreText;
        CardView groupCard;
        CardView matchCard;
        LinearLayout teamADetails;
        LinearLayout teamBDetails;

        public FixtureViewHolder(View view) {
            super(view);
            teamANameText = view.findViewById(R.id.team_A);
            teamBNameText = view.findViewById(R.id.team_B);
            locationText = view.findViewById(R.id.match_Location);
            dateText = view.findViewById(R.id.match_Date);
            timeText = view.findViewById(R.id.match_Time);
            teamAImage = view.findViewById(R.id.team_A_Image);
            teamBImage = view.findViewById(R.id.team_B_Image);
            vsImage = view.findViewById(R.id.vS);
            statusText = view.findViewById(R.id.match_Status);
            groupNameText = view.findViewById(R.id.group_name);
            backgroundLayout = view.findViewById(R.id.layout_Bg);
            teamAScoreText = view.findViewById(R.id.teamAScore);
            teamBScoreText = view.findViewById(R.id.teamBScore);
            groupCard = view.findViewById(R.id.group_card);
            matchCard = view.findViewById(R.id.match_card);
            teamADetails = view.findViewById(R.id.teamADetails);
            teamBDetails = view.findViewById(R.id.teamBDetails);
            groupNameEditButton = view.findViewById(R.id.groupNameEdit);
            // The edit button, the group header and the match card always get listeners. The
            // team-detail areas get them only if isAdmin was true at this point.
            groupNameEditButton.setOnClickListener(this);
            groupCard.setOnClickListener(this);
            matchCard.setOnClickListener(this);
            if(isAdmin){
            teamADetails.setOnClickListener(this);
            teamBDetails.setOnClickListener(this);
            }

        }

        @Override
        public void onClick(View v) {
            int position = getAdapterPosition();
            // getAdapterPosition returns -1 (NO_POSITION) while a row is being removed or before
            // layout has caught up, so such taps are dropped.
            if (position >= 0) {
                // Views are matched by identity. The only registered view not named here is the
                // match card, so it is the one that reaches onMatchClicked.
                if (v == groupCard) {
                    listener.onGroupClicked(position);
                } else if (v == teamADetails) {
                    listener.onTeamADetailsClicked(position);
                } else if (v == teamBDetails) {
                    listener.onTeamBDetailsClicked(position);
                } else if (v == groupNameEditButton) {
                    listener.onGroupNameEditClicked(position);
                } else {
                    listener.onMatchClicked(position);
                }
            }
        }
    }

    /**
     * Each callback receives only the adapter position of the tapped row, not the fixture itself.
     */
    public interface FixtureActionListener {

        void onGroupClicked(int position);

        void onTeamADetailsClicked(int position);

        void onTeamBDetailsClicked(int position);

        void onGroupNameEditClicked(int position);

        void onMatchClicked(int position);
    }
}
