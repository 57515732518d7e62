/*
 * Shows nearby matches, one MatchDetails per row of the row_near_match layout, and turns taps on a
 * row's join and challenge buttons into NearMatchListener calls. onBindViewHolder sets the date,
 * place, player count, team images and button states from the item at a position.
 * NearMatchViewHolder keeps the row's views and decides which callback a tap goes to. The item
 * list is held by reference and read both when binding and when a button is tapped, so a tapped
 * position indexes the current list.
 */
package com.brinerio.gsem.adapters;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brinerio.dya.R;
import com.brinerio.gsem.helpers.AppHelper;
import com.brinerio.gsem.model.MatchDetails;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

public class NearMatchesAdapter extends RecyclerView.Adapter<NearMatchesAdapter.NearMatchViewHolder> {

    private Context context;

    /**
     * onJoinMatch gets the row position; onChallenge gets the match id and required player count
     * of that row's item instead.
     */
    public interface NearMatchListener {
        void onJoinMatch(int position);

        void onChallenge(int id, int limit);
    }

    private ArrayList<MatchDetails> matches;

    private NearMatchListener listener;

    public NearMatchesAdapter(Context con, ArrayList<MatchDetails> matches, NearMatchListener listener) {
        this.context = con;
        this.matches = matches;
        this.listener = listener;

    }

    @Override
    public int getItemCount() {
        return matches.size();
    }


    @Override
    public void onBindViewHolder(NearMatchViewHolder holder, int position) {

        MatchDetails info = matches.get(position);

        String imageTeamOne = info.getTeamAImageUrl();
        String imageTeamTwo = info.getTeamBImageUrl();

        holder.txtDate.setText(info.getDate());
        holder.txtTime.setText(info.getTime());
        holder.txtLocation.setText(info.getAddress());
        holder.txtTeamOneName.setText(info.getTeamAName());

        // Reads as available, a slash, then total: 4 available out of 11 gives "4/11 Players".
        String players = info.getAvailablePlayers() + "/" + info.getTotalPlayers() + " Players";

        holder.txtPlayers.setText(players);

        // An empty URL skips the image loader and sets the placeholder drawable directly.
        // Otherwise the loader is given the same drawable as its placeholder.
        if (!imageTeamOne.isEmpty()) {
            AppHelper.loadImageWithPlaceholder(context, holder.imgTeamOne, imageTeamOne, R.drawable.no_team_image_icon_blue);
        } else {
            Drawable drawable = context.getResources().getDrawable(R.drawable.no_team_image_icon_blue);
            holder.imgTeamOne.setImageDrawable(drawable);
        }

        // The button is visible in both cases. When the item cannot be joined it reads "Joined"
        // and is disabled, so it no longer delivers onJoinMatch taps.
        if (info.isCanJoin()) {
            holder.btnJoinMatch.setText("Join Match");
            holder.btnJoinMatch.setVisibility(View.VISIBLE);
            holder.btnJoinMatch.setEnabled(true);
        } else {
            holder.btnJoinMatch.setText("Joined");
            holder.btnJoinMatch.setVisibility(View.VISIBLE);
            holder.btnJoinMatch.setEnabled(false);
        }

        // When challenging is not allowed, the challenge button is removed from the layout
        // entirely with GONE rather than just hidden.
        if (info.isCanChallenge()) {
            holder.btnChallenge.setVisibility(View.VISIBLE);
        } else {
            holder.btnChallenge.setVisibility(View.GONE);
        }

        // A known second team replaces the interest counter with team B's name and image. Without
        // one, the counter shows the interest count instead.
        if (info.isTeamBExists()) {
            holder.matchInterestLayout.setVisibility(View.GONE);
            holder.teamBLayout.setVisibility(View.VISIBLE);
            holder.txtTeamTwoName.setText(info.getTeamBName());

            if (!imageTeamTwo.isEmpty()) {
                AppHelper.loadImageWithPlaceholder(context, holder.imgTeamTwo, imageTeamTwo, R.drawable.no_team_image_icon_blue);
            } else {
                Drawable drawable = context.getResources().getDrawable(R.drawable.no_team_image_icon_blue);
                holder.imgTeamTwo.setImageDrawable(drawable);
            }
        } else {
            holder.teamBLayout.setVisibility(View.GONE);
            holder.matchInterestLayout.setVisibility(View.VISIBLE);
            holder.interestCount.setText(String.valueOf(info.getInterestCount()));
        }


    }


    @Override
    public NearMatchViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing false for attachToRoot applies the parent's layout params and lets the
        // RecyclerView attach the row itself.
        View view = LayoutInflater
                .from(parent.getContext())
                .inflate(R.layout.row_near_match, parent, false);

        NearMatchViewHolder viewHolder = new NearMatchViewHolder(view);

        return viewHolder;
    }


    class NearMatchViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        TextView txtDate, txtTime, txtLocation, txtTeamOneName, txtTeamTwoName;
        CircleImageView imgTeamOne, imgTeamTwo;
        TextView txtPlayers, btnJoinMatch, btnChallenge;
        LinearLayout teamBLayout;
        FrameLayout matchInterestLayout;
        TextView interestCount;

        NearMatchViewHolder(View view) {
            super(view);

            txtDate = view.findViewById(R.id.txtDate);
            txtTime = view.findViewById(R.id.txtTime);
            txtLocation = view.findViewById(R.id.txtLocation);

            txtTeamOneName = view.findViewById(R.id.txtTeamOneName);
            txtTeamTwoName = view.findViewById(R.id.txtTeamTwoName);

            imgTeamOne = view.findViewById(R.id.imgTeamOne);
            imgTeamTwo = view.findViewById(R.id.imgTeamTwo);

            txtPlayers = view.findViewById(R.id.txtPlayers);
            btnJoinMatch = view.findViewById(R.id.btnJoinMatch);
            btnChallenge = view.findViewById(R.id.btnChallenge);
            teamBLayout = view.findViewById(R.id.teamBLayout);
            matchInterestLayout = view.findViewById(R.id.matchInterestLayout);
            interestCount = view.findViewById(R.id.interestCount);

            // Only the two buttons get listeners; tapping elsewhere on the row triggers nothing
            // here.
            btnJoinMatch.setOnClickListener(this);
            btnChallenge.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {

            // NO_POSITION means the holder is not tied to a list item at the moment, such as
            // during a pending layout. The tap is dropped before matches.get could be called with
            // it.
            int pos = getAdapterPosition();
            if (pos == RecyclerView.NO_POSITION) {
                return;
            }
            MatchDetails details = matches.get(pos);

            if (view == btnJoinMatch) {
                listener.onJoinMatch(pos);
            } else if (view == btnChallenge) {
                // The challenge callback takes its values from the item at the position, not the
                // position itself.
                listener.onChallenge(details.getMatchId(), details.getRequiredPlayers());
            }
        }
    }


}
