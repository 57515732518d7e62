package com.brinerio.gsem.adapters;

import android.app.AlertDialog;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.brinerio.dya.R;
import com.brinerio.gsem.helpers.AppHelper;
import com.brinerio.gsem.model.MatchDetails;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

public class MatchSearchAdapter extends RecyclerView.Adapter<MatchSearchAdapter.MatchViewHolder> {
    private Boolean isLoading = true;
    private ArrayList<MatchDetails> items;
    private Context context;
    private MatchActionListener listener;

    public MatchSearchAdapter(Context context, ArrayList<MatchDetails> items,
                              MatchActionListener listener) {
        this.context = context;
        this.items = items;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        if (isLoading) {
            return 1;
        }
        return items.size();
    }

    public void markInterested(int position, boolean isInterested) {
        items.get(position).setMatchOver(isInterested);
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(MatchViewHolder holder, int position) {
        MatchDetails matchDetails = items.get(position);

        holder.locationText.setText(matchDetails.getAddress());
        holder.teamANameText.setText(matchDetails.getTeamAName());
        AppHelper.loadImageWithPlaceholder(context, holder.teamAImage, matchDetails.getTeamAImageUrl(), R.drawable.no_team_image_icon_blue);

        holder.interestLayout.setVisibility(View.GONE);
        if (matchDetails.getType().equals("OPEN-MATCH")) {
            holder.openMatchLayout.setVisibility(View.VISIBLE);
            holder.teamBLayout.setVisibility(View.GONE);

            if (!matchDetails.isCanJoin()) {
                holder.joinMatchButton.setVisibility(View.GONE);
            } else {
                holder.joinMatchButton.setVisibility(View.VISIBLE);
            }
            if (matchDetails.isCanExit()) {
                holder.exitMatchButton.setVisibility(View.VISIBLE);
            } else {
                holder.exitMatchButton.setVisibility(View.GONE);
            }
            if (!matchDetails.isCanChallenge()) {
                holder.challengeTeamButton.setVisibility(View.GONE);
            } else {
                holder.challengeTeamButton.setVisibility(View.VISIBLE);
            }
            if (matchDetails.isCancelChallenge()) {
                holder.revokeChallengeButton.setVisibility(View.VISIBLE);
            } else {
                holder.revokeChallengeButton.setVisibility(View.GONE);
            }
            if (!matchDetails.isCanJoin() && !matchDetails.isCanExit()
                    && !matchDetails.isCanChallenge() && !matchDetails.isCancelChallenge()) {
                holder.interestLayout.setVisibility(View.VISIBLE);
                holder.openMatchLayout.setVisibility(View.GONE);
                holder.interestCountText.setText(String.valueOf(matchDetails.getInterestCount()));
            }
        } else {
            holder.openMatchLayout.setVisibility(View.GONE);
            holder.teamBLayout.setVisibility(View.VISIBLE);
            holder.teamBNameText.setText(matchDetails.getTeamBName());
            AppHelper.loadImageWithPlaceholder(context, holder.teamBImage, matchDetails.getTeamBImageUrl(), R.drawable.no_team_image_icon_blue);
        }

        if (matchDetails.isMatchOver()) {
            holder.actionProgress.setVisibility(View.VISIBLE);
            holder.actionLayout.setVisibility(View.GONE);
        } else {
            holder.actionProgress.setVisibility(View.GONE);
            holder.actionLayout.setVisibility(View.VISIBLE);
        }
    }

    public void setLoading(boolean isLoading) {
        this.isLoading = isLoading;
    }

    @Override
    public MatchViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_search_matches, parent, false);
        return new MatchViewHolder(itemView);
    }

    class MatchViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        TextView locationText;
        CircleImageView teamAImage;
        TextView teamANameText;
        LinearLayout teamBLayout;
        CircleImageView teamBImage;
        TextView teamBNameText;
        LinearLayout openMatchLayout;
        TextView joinMatchButton;
        TextView exitMatchButton;
        TextView challengeTeamButton;
        TextView revokeChallengeButton;
        LinearLayout interestLayout;
        TextView interestCountText;
        LinearLayout actionLayout;
        ProgressBar actionProgress;

        MatchViewHolder(View itemView) {
            super(itemView);
            locationText = itemView.findViewById(R.id.txtLocation);
            teamAImage = itemView.findViewById(R.id.imgTeamA);
            teamANameText = itemView.findViewById(R.id.txtTeamAName);

            teamBLayout = itemView.findViewById(R.id.layoutTeamB);
            teamBImage = itemView.findViewById(R.id.imgTeamB);
            teamBNameText = itemView.findViewById(R.id.txtTeamBName);

            openMatchLayout = itemView.findViewById(R.id.layoutOpenMatch);
            joinMatchButton = itemView.findViewById(R.id.txtJoinMatch);
            exitMatchButton = itemView.findViewById(R.id.txtExitMatch);
            challengeTeamButton = itemView.findViewById(R.id.txtChallengeTeam);
            revokeChallengeButton = itemView.findViewById(R.id.txtRevokeChallenge);

            interestLayout = itemView.findViewById(R.id.matchInterestLayout);
            interestCountText = itemView.findViewById(R.id.txtInterestCount);

            actionLayout = itemView.findViewById(R.id.layoutAction);
            actionProgress = itemView.findViewById(R.id.progressAction);

            joinMatchButton.setOnClickListener(this);
            exitMatchButton.setOnClickListener(this);
            challengeTeamButton.setOnClickListener(this);
            revokeChallengeButton.setOnClickListener(this);

            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            int position = getAdapterPosition();
            if (position >= 0 && position < getItemCount()) {
                if (view == joinMatchButton) {
                    if (listener != null) {
                        markInterested(position, true);
                        listener.onJoinMatch(position);
                    }
                } else if (view == exitMatchButton) {
                    new AlertDialog.Builder(context)
                            .setTitle("Exit Match")
                            .setMessage("Are you sure to exit match?")
                            .setIcon(R.drawable.decline)
                            .setPositiveButton(android.R.string.yes, (dialog, which) -> {
                                if (listener != null) {
                                    markInterested(position, true);
                                    listener.onExitMatch(position);
                                }
                            }).setNegativeButton(android.R.string.no, null).show();
                } else if (view == challengeTeamButton) {
                    if (listener != null) {
                        markInterested(position, true);
                        listener.onChallengeTeam(position);
                    }
                } else if (view == revokeChallengeButton) {
                    new AlertDialog.Builder(context)
                            .setTitle("Revoke Challenge")
                            .setMessage("Are you sure to revoke challenge?")
                            .setIcon(R.drawable.decline)
                            .setPositiveButton(android.R.string.yes, (dialog, which) -> {
                                if (listener != null) {
                                    markInterested(position, true);
                                    listener.onRevokeChallenge(position);
                                }
                            }).setNegativeButton(android.R.string.no, null).show();
                } else {
                    if (listener != null) {
                        listener.onItemClick(position);
                    }
                }
            }
        }
    }

    public interface MatchActionListener {
        void onItemClick(int position);

        void onJoinMatch(int position);

        void onExitMatch(int position);

        void onChallengeTeam(int position);

        void onRevokeChallenge(int position);
    }
}
