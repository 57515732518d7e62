/*
 * Binds the league fixture list to RecyclerView rows. Each row holds an optional group heading
 * card and an optional match card. For each row, isEditable decides whether the group heading
 * shows and isReadOnly whether the match card shows. The status and the scheduled flag choose the
 * card and vs-badge colours, and whether scores or the location appear. The view holder routes
 * clicks on the cards and team areas to a FixtureActionListener method by adapter position. The
 * admin flag is read from shared preferences in onCreateViewHolder, just before the holder
 * constructor uses it to show the edit control and wire the team-detail clicks.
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

class LeagueFixturesAdapter extends RecyclerView.Adapter<LeagueFixturesAdapter.FixtureViewHolder> {

    /**
     * The list passed to the constructor is read directly by getItemCount and onBindViewHolder.
     */
    private List<MatchItem> fixtures;
    private FixtureActionListener listener;
    private Context context;
    private LeagueFixturesFragment fragment;
    SharedPreferences preferences;
    /**
     * Stays false until the first onCreateViewHolder; each holder reads it once, in its
     * constructor.
     */
    boolean isAdmin = false;

    /**
     * Adapter Constructor, Holds All The Fixture Details To Be Shown
     *
     * @param fixtures   List of All the Matches
     * @param context    Context
     * @param listener   FixtureActionListener for ViewHolder onClick
     * @param fragment   LeagueFixturesFragment
     */
    public LeagueFixturesAdapter(Context context, List<MatchItem> fixtures, LeagueFixturesFragment fragment, FixtureActionListener listener) {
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

        // Alternates the heading colour by group index: 0, 2 and 4 get the secondary colour, and 1
        // and 3 the primary. A negative odd index gives -1 here and also takes the primary colour.
        if (fixture.getGroupIndex() % 2 == 0) {
            holder.groupCard.setCardBackgroundColor(ContextCompat.getColor(context, R.color.colorBgFixtureSecondary));
        } else {
            holder.groupCard.setCardBackgroundColor(ContextCompat.getColor(context, R.color.colorBgFixturePrimary));
        }

        // The two flags are independent, so a row can show the heading, the match, both, or
        // neither.
        boolean showGroupHeading = fixture.isEditable();
        boolean showMatch = fixture.isReadOnly();
        String teamAImagePath = fixture.getTeamAImageUrl();
        String teamBImagePath = fixture.getTeamBImageUrl();

        // Each branch sets score and location visibility itself, because a recycled holder keeps
        // whatever the previous row set. Status is compared case-sensitively here, unlike the
        // scheduled flag below. COMPLETED and DRAW show both scores, hide the location and use the
        // completed colour.
        if (fixture.getStatus().equals("COMPLETED") || fixture.getStatus().equals("DRAW")) {
            holder.teamAScoreText.setVisibility(View.VISIBLE);
            holder.teamBScoreText.setVisibility(View.VISIBLE);
            holder.teamAScoreText.setText(fixture.getTeamAScore());
            holder.teamBScoreText.setText(fixture.getTeamBScore());
            holder.cardBackground.setBackgroundResource(R.drawable.tournament_card_bg_red);
            holder.cardBackground.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(context, R.color.colorIndicMatchComplete)));
            holder.vsLogo.setBackgroundResource(R.drawable.tournament_card_vs_bg_red);
            holder.vsLogo.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(context, R.color.colorIndicMatchComplete)));
            holder.locationText.setVisibility(View.GONE);
        } else if (fixture.getStatus().equals("ABANDONED")) {
            holder.teamAScoreText.setVisibility(View.GONE);
            holder.teamBScoreText.setVisibility(View.GONE);
            holder.locationText.setVisibility(View.VISIBLE);
            holder.cardBackground.setBackgroundResource(R.drawable.tournament_card_bg_red);
            holder.cardBackground.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(context, R.color.colorIndicMatchComplete)));
            holder.vsLogo.setBackgroundResource(R.drawable.tournament_card_vs_bg_red);
            holder.vsLogo.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(context, R.color.colorIndicMatchComplete)));
        } else {

            // For any other status, the scheduled flag is a string matched to "true" in any case.
            // Scheduled rows alternate colours, and unscheduled rows use the grey default.
            if (fixture.getScheduled().equalsIgnoreCase("true")) {
                holder.teamAScoreText.setVisibility(View.GONE);
                holder.teamBScoreText.setVisibility(View.GONE);
                holder.locationText.setVisibility(View.VISIBLE);
                // Alternation follows the row position, not the group index: positions 0, 2 and 4
                // get the blue schedule colour, and 1, 3 and 5 the yellow live colour.
                if (position == 0 || position % 2 == 0) {
                    holder.cardBackground.setBackgroundResource(R.drawable.tournament_card_bg_blue);
                    holder.cardBackground.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(context, R.color.colorIndicMatchSchedule)));
                    holder.vsLogo.setBackgroundResource(R.drawable.tournament_card_vs_bg_blue);
                    holder.vsLogo.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(context, R.color.colorIndicMatchSchedule)));
                } else {
                    holder.cardBackground.setBackgroundResource(R.drawable.tournament_card_bg);
                    holder.cardBackground.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(context, R.color.colorIndicMatchLive)));
                    holder.vsLogo.setBackgroundResource(R.drawable.tournament_card_vs_bg_yellow);
                    holder.vsLogo.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(context, R.color.colorIndicMatchLive)));
                }
            } else {
                holder.teamAScoreText.setVisibility(View.GONE);
                holder.teamBScoreText.setVisibility(View.GONE);
                holder.locationText.setVisibility(View.VISIBLE);
                holder.cardBackground.setBackgroundResource(R.drawable.tournament_card_bg_ash);
                holder.cardBackground.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(context, R.color.colorIndicMatchDefault)));
                holder.vsLogo.setBackgroundResource(R.drawable.tournament_card_vs_bg_ash);
                holder.vsLogo.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(context, R.color.colorIndicMatchDefault)));
            }
        }

        if (showGroupHeading) {
            holder.groupCard.setVisibility(View.VISIBLE);
            // The heading text is the fixture's stage.
            holder.groupNameText.setText(fixture.getStage());
        } else {
            holder.groupCard.setVisibility(View.GONE);
        }

        if (showMatch) {
            holder.matchCard.setVisibility(View.VISIBLE);
        } else {
            holder.matchCard.setVisibility(View.GONE);
        }


        holder.statusText.setText(fixture.getDescription());
        holder.locationText.setText(fixture.getAddress());
        // Team names go through Html.fromHtml, so markup or entities in a name are rendered rather
        // than shown literally.
        holder.teamANameText.setText(Html.fromHtml(fixture.getTeamAName()));
        holder.teamBNameText.setText(Html.fromHtml(fixture.getTeamBName()));
        holder.dateText.setText(fixture.getDate());
        holder.timeText.setText(fixture.getTime());

        // Both logos fall back to the no-team icon while loading or when no image is available.
        AppHelper.loadImageWithPlaceholder(context, holder.teamALogo, teamAImagePath, R.drawable.no_team_image_icon_blue);
        AppHelper.loadImageWithPlaceholder(context, holder.teamBLogo, teamBImagePath, R.drawable.no_team_image_icon_blue);

    }

    @Override
    public FixtureViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Inflated with attachToRoot false because the RecyclerView adds the row itself.
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.league_fixture_recycler, parent, false);
        // The admin flag must be read here, before the holder is built, because the
        // FixtureViewHolder constructor reads isAdmin. It is reread for each new holder, so a
        // changed preference affects only holders created afterwards.
        preferences = context.getSharedPreferences(AppHelper.PREFS_NAME, Context.MODE_PRIVATE);
        isAdmin = preferences.getBoolean("sp_is_admin", false);

        return new FixtureViewHolder(v);
    }

    /**
     * Every method receives the row's adapter position, which indexes the adapter's fixtures list.
     */
    public static interface FixtureActionListener {

        void onGroupCardClick(int position);

        void onMatchCardClick(int position);

        void onTeamADetailsClick(int position);

        void onTeamBDetailsClick(int position);

        /**
         * Reached only through the group-name edit control, which is visible only when isAdmin was
         * true as the holder was created.
         */
        void onGroupNameEditClick(int position);
    }

    /**
     * Non-static, so it reads the adapter's isAdmin and listener. One listener, this holder,
     * serves every clickable view in the row.
     */
    public class FixtureViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        TextView groupNameText, teamANameText, teamBNameText, locationText, dateText, timeText, statusText, teamAScoreText, teamBScoreText;
        ImageView teamALogo, teamBLogo, vsLogo;
        CardView groupCard, matchCard;
        LinearLayout cardBackground, teamADetails, teamBDetails;
        FrameLayout groupNameEditLayout;

        public FixtureViewHolder(View itemView) {
            super(itemView);

            groupNameText = itemView.findViewById(R.id.group_name);
            teamANameText = itemView.findViewById(R.id.team_A);
            teamBNameText = itemView.findViewById(R.id.team_B);
            locationText = itemView.findViewById(R.id.match_Location);
            dateText = itemView.findViewById(R.id.match_Date);
            timeText = itemView.findViewById(R.id.match_Time);
            statusText = itemView.findViewById(R.id.match_Status);

            teamALogo = itemView.findViewById(R.id.team_A_Image);
            teamBLogo = itemView.findViewById(R.id.team_B_Image);
            vsLogo = itemView.findViewById(R.id.vS);

            teamAScoreText = itemView.findViewById(R.id.teamAScore);
            teamBScoreText = itemView.findViewById(R.id.teamBScore);

            groupCard = itemView.findViewById(R.id.group_card);
            matchCard = itemView.findViewById(R.id.match_card);

            cardBackground = itemView.findViewById(R.id.layout_Bg);

            teamADetails = itemView.findViewById(R.id.teamADetails);
            teamBDetails = itemView.findViewById(R.id.teamBDetails);
            groupNameEditLayout = itemView.findViewById(R.id.groupNameEdit);

            // Admin status is fixed per holder at creation; binding later rows doesn't change this
            // visibility.
            groupNameEditLayout.setVisibility(isAdmin ? View.VISIBLE : View.GONE);


            groupNameEditLayout.setOnClickListener(this);
            groupCard.setOnClickListener(this);
            matchCard.setOnClickListener(this);
            // Team-detail areas get a listener only for admins, so non-admins never reach
            // onTeamADetailsClick or onTeamBDetailsClick.
            if (isAdmin) {
                teamADetails.setOnClickListener(this);
                teamBDetails.setOnClickListener(this);
            }
        }

        @Override
        public void onClick(View v) {

            // getAdapterPosition returns -1 (NO_POSITION) while the row is being removed or the
            // layout is pending; such clicks are dropped.
            int position = getAdapterPosition();

            if (position >= 0) {
                if (v == groupCard) {
                    listener.onGroupCardClick(position);
                } else if (v == teamADetails) {
                    listener.onTeamADetailsClick(position);
                } else if (v == teamBDetails) {
                    listener.onTeamBDetailsClick(position);
                } else if (v == groupNameEditLayout) {
                    listener.onGroupNameEditClick(position);
                } else {
                    // The only other view wired to this listener is matchCard, so this branch
                    // handles match-card clicks.
                    listener.onMatchCardClick(position);
                }

            }
        }
    }
}
