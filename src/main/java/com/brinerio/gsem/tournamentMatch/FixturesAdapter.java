/*
 * Binds a list of MatchItem fixtures to match cards in a RecyclerView. For each card it sets score
 * and location visibility and the card and vs background drawables and tints from the item's
 * status and scheduled flag. It then fills names, date, time and address and loads both team
 * images with a placeholder. Taps on a card go through the view holder to the FixtureClickListener
 * as an adapter position.
 */
package com.brinerio.gsem.tournamentMatch;

import android.content.Context;
import android.content.res.ColorStateList;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brinerio.dya.R;
import com.brinerio.gsem.helpers.AppHelper;

import java.util.List;

class FixturesAdapter extends RecyclerView.Adapter<FixturesAdapter.FixtureViewHolder> {

    /**
     * Kept by reference, so later changes to the caller's list show only after a notify call on
     * this adapter.
     */
    private List<MatchItem> items;
    /**
     * Called from FixtureViewHolder.onClick with the tapped card's adapter position.
     */
    private FixtureClickListener listener;
    private TournamentMatchFixturesFragment fragment;
    private Context context;

    public FixturesAdapter(Context context, List<MatchItem> items, TournamentMatchFixturesFragment fragment, FixtureClickListener listener) {
        this.items = items;
        this.fragment = fragment;
        this.context = context;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(FixtureViewHolder holder, int position) {

        MatchItem item = items.get(position);
        Boolean isEnabled = item.isEnabled();
        String teamAImage = item.getTeamAImageUrl();
        String teamBImage = item.getTeamBImageUrl();

        // COMPLETED and DRAW show both scores, the match-complete colour and no location. If
        // getStatus() returns null, this line throws.
        if (item.getStatus().equals("COMPLETED") || item.getStatus().equals("DRAW")) {

            holder.teamAScore.setVisibility(View.VISIBLE);
            holder.teamBScore.setVisibility(View.VISIBLE);
            holder.teamAScore.setText(item.getTeamAScore());
            holder.teamBScore.setText(item.getTeamBScore());

            holder.background.setBackgroundResource(R.drawable.tournament_card_bg_red);
            holder.background.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(context, R.color.colorIndicMatchComplete)));
            holder.vsImage.setBackgroundResource(R.drawable.tournament_card_vs_bg_red);
            holder.vsImage.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(context, R.color.colorIndicMatchComplete)));

            holder.matchLocation.setVisibility(View.GONE);

        } else {

            // Any other status hides the scores and shows the location. The scheduled flag is text
            // compared to "true" ignoring case, so "TRUE" counts, and any other value, empty
            // included, takes the ash default styling below.
            if (item.getScheduled().equalsIgnoreCase("true")) {

                holder.teamAScore.setVisibility(View.GONE);
                holder.teamBScore.setVisibility(View.GONE);

                holder.matchLocation.setVisibility(View.VISIBLE);
                // Scheduled cards alternate by position. Even positions (0, 2, 4) get the blue
                // drawables with the schedule colour, and odd ones (1, 3) get the plain card and
                // yellow vs drawables with the live colour.
                if (position == 0 || (position % 2 == 0)) {

                    holder.background.setBackgroundResource(R.drawable.tournament_card_bg_blue);
                    holder.background.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(context, R.color.colorIndicMatchSchedule)));
                    holder.vsImage.setBackgroundResource(R.drawable.tournament_card_vs_bg_blue);
                    holder.vsImage.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(context, R.color.colorIndicMatchSchedule)));

                } else {
                    holder.background.setBackgroundResource(R.drawable.tournament_card_bg);
                    holder.background.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(context, R.color.colorIndicMatchLive)));
                    holder.vsImage.setBackgroundResource(R.drawable.tournament_card_vs_bg_yellow);
                    holder.vsImage.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(context, R.color.colorIndicMatchLive)));
                }

            } else {

                // Every branch sets both score views, the location view and both backgrounds,
                // because a recycled holder otherwise keeps the styling of the item it showed
                // before.
                holder.teamAScore.setVisibility(View.GONE);
                holder.teamBScore.setVisibility(View.GONE);

                holder.matchLocation.setVisibility(View.VISIBLE);
                holder.background.setBackgroundResource(R.drawable.tournament_card_bg_ash);
                holder.background.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(context, R.color.colorIndicMatchDefault)));
                holder.vsImage.setBackgroundResource(R.drawable.tournament_card_vs_bg_ash);
                holder.vsImage.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(context, R.color.colorIndicMatchDefault)));

            }

        }

        // isEnabled is unboxed from a Boolean here, so a null from isEnabled() would throw. True
        // shows the round name, and false removes the label from the layout.
        if (isEnabled) {

            holder.matchLevel.setVisibility(View.VISIBLE);
            holder.matchLevel.setText(item.getRoundName());
        } else {

            holder.matchLevel.setVisibility(View.GONE);
        }

        holder.matchStatus.setText(item.getDescription());
        // Address and team names pass through Html.fromHtml, so markup and entities in them render
        // as formatting instead of showing as text.
        holder.matchLocation.setText(Html.fromHtml(item.getAddress()));

        holder.teamAName.setText(Html.fromHtml(item.getTeamAName()));
        holder.teamBName.setText(Html.fromHtml(item.getTeamBName()));

        holder.matchDate.setText(item.getDate());
        holder.matchTime.setText(item.getTime());

        // Both teams use the same placeholder drawable.
        AppHelper.loadImageWithPlaceholder(context, holder.teamAImage, teamAImage, R.drawable.no_team_image_icon_blue);
        AppHelper.loadImageWithPlaceholder(context, holder.teamBImage, teamBImage, R.drawable.no_team_image_icon_blue);
    }


    @Override
    public FixtureViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // attachToRoot is false because RecyclerView adds the row itself. Passing the parent still
        // lets the layout's root parameters apply.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.tournament_match_fixtures_recycler, parent, false);
        return new FixtureViewHolder(view);
    }

    /**
     * Implemented by the caller to react to a tapped card, given its adapter position.
     */
    public interface FixtureClickListener {

        public void onItemClick(int position);
    }

    /**
     * Looks up every card view once per holder so binding only sets values, and makes the whole
     * card its own click target.
     */
    public class FixtureViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        TextView teamAName;
        TextView teamBName;
        TextView matchLocation;
        TextView matchDate;
        TextView matchTime;
        ImageView teamAImage;
        ImageView teamBImage;
        ImageView vsImage;
        TextView matchStatus;
        TextView matchLevel;
        LinearLayout background;
        TextView teamAScore;
        TextView teamBScore;

        public FixtureViewHolder(View view) {
            super(view);

            teamAName = view.findViewById(R.id.team_A);
            teamBName = view.findViewById(R.id.team_B);
            matchLocation = view.findViewById(R.id.match_Location);
            matchDate = view.findViewById(R.id.match_Date);
            matchTime = view.findViewById(R.id.match_Time);
            teamAImage = view.findViewById(R.id.team_A_Image);
            teamBImage = view.findViewById(R.id.team_B_Image);
            vsImage = view.findViewById(R.id.vS);
            matchStatus = view.findViewById(R.id.match_Status);
            matchLevel = view.findViewById(R.id.matchLevel);
            background = view.findViewById(R.id.layout_Bg);
            teamAScore = view.findViewById(R.id.teamAScore);
            teamBScore = view.findViewById(R.id.teamBScore);

            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {

            // Taps are forwarded only when getAdapterPosition() is non-negative, and that same value is passed on.
            if (getAdapterPosition() >= 0)
                listener.onItemClick(getAdapterPosition());

        }
    }
}
