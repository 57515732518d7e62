/*
 * Shows a list of teams as cards in a RecyclerView and sends each card's follow, rating and
 * membership actions to the server. onBindViewHolder fills a card from its Team, chooses one
 * action view from the team's flags, and wires taps to confirm dialogs. The positive buttons of
 * those dialogs call the private request methods. Each request method builds a JSON body by
 * concatenation, calls AppHelper.callApi, and hands the reply to a callback built with this
 * adapter. One lastAction field is shared by all rows, so a tap retints every card after
 * notifyDataSetChanged.
 */
package com.brinerio.gsem.adapters;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.ImageViewCompat;
import android.support.v7.widget.PopupMenu;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.brinerio.dya.R;
import com.brinerio.gsem.helpers.AppHelper;
import com.brinerio.gsem.model.Team;

import java.util.ArrayList;

public class TeamBottomSheetAdapter extends RecyclerView.Adapter<TeamBottomSheetAdapter.TeamHolder> {

    Context context;
    /**
     * The caller's list, kept by reference rather than copied. The request methods call setMember
     * on its items, so those changes are seen by whoever else holds the list.
     */
    ArrayList<Team> teams;
    /**
     * Read only for the sp_is_admin flag, which helps decide whether editProfile is shown.
     */
    SharedPreferences prefs;
    /**
     * Receives taps on palyersId and on the Requests item, and those taps call it directly.
     * setListener therefore has to run before a card is tapped.
     */
    private TeamActionListener listener;
    /**
     * Code of the last action tapped on any card: P from palyersId, S from sendRequest, R from
     * receivedRequest, E from exitTeam, C from cancelRequest. It starts empty, which matches no
     * tint case, so a reused holder then keeps whatever tints it already had.
     */
    private String lastAction = "";
    /**
     * Passed as the tag argument of every AppHelper.callApi call made by this adapter.
     */
    private String tag = "teamDetails";

    public TeamBottomSheetAdapter(Context context, ArrayList<Team> teams) {
        this.context = context;
        this.teams = teams;
        prefs = context.getSharedPreferences(AppHelper.PREFS_NAME, Context.MODE_PRIVATE);
    }

    @Override
    public int getItemCount() {
        return teams.size();
    }

    /**
     * Swaps the follow button for its loader, then posts the team's current follow flag.
     * FollowResponseCallback receives the holder, team and pos to act on the reply. IS_FOLLOW is
     * "1" exactly when isFeatured() is true, the same case in which the button reads "Follow". For
     * example, a featured team with id 12 sends "REFERENCE_ID":"12","IS_FOLLOW":"1".
     */
    private void updateFollow(int pos, TeamHolder holder) {
        holder.followBtnLayout.setVisibility(View.GONE);
        holder.followLoader.setVisibility(View.VISIBLE);

        Team team = teams.get(pos);

        String isFollow = team.isFeatured() ? "1" : "0";
        String body = "{" + "\"DEVICE_KEY\":" + "\"" + AppHelper.getDeviceKey(context) + "\"";
        body += ",\"TYPE\":" + "\"TEAM\"";
        body += ",\"REFERENCE_ID\":" + "\"" + team.getTeamId() + "\"";
        body += ",\"IS_FOLLOW\":" + "\"" + isFollow + "\"";
        body += "}";

        AppHelper.callApi("Connections", "update-following", body, tag, context,
            new FollowResponseCallback(this, holder, team, pos));
    }

    /**
     * Hides the rating bar behind ratingLoader and sends the rating as the quoted string form of
     * the float. So 3.5 becomes "RATING":"3.5" and 4 becomes "4.0". RatingResponseCallback
     * receives the holder, the team and the rating.
     */
    private void updateRating(int teamPos, TeamHolder holder, float rating) {
        holder.ratingBar.setVisibility(View.GONE);
        holder.ratingLoader.setVisibility(View.VISIBLE);

        Team team = teams.get(teamPos);
        String body = "{" + "\"DEVICE_KEY\":" + "\"" + AppHelper.getDeviceKey(context) + "\"";
        body += ",\"TYPE\":" + "\"TEAM\"";
        body += ",\"REFERENCE_ID\":" + "\"" + team.getTeamId() + "\"";
        body += ",\"RATING\":" + "\"" + rating + "\"";
        body += "}";

        AppHelper.callApi("Connections", "update-rating", body, tag, context,
            new RatingResponseCallback(this, holder, team, rating));
    }

    /**
     * Opens team_item_menu anchored to view. TeamEditMenuListener receives this adapter and the
     * team to handle the chosen item.
     */
    void showTeamMenu(View view, Team team) {
        PopupMenu popupMenu = new PopupMenu(context, view);
        popupMenu.getMenuInflater().inflate(R.menu.team_item_menu, popupMenu.getMenu());
        popupMenu.setOnMenuItemClickListener(new TeamEditMenuListener(this, team));
        popupMenu.show();
    }

    /**
     * status is 1 for Accept and 0 for Reject, as chosen in the receivedRequest dialog. Marking
     * the team as a member first makes the rebind show commonLoader in place of every action view
     * while the call runs. The value sent as TEAM_PLAYER_ID is the team's getMemberCount().
     */
    private void respondToRequest(int pos, int status) {
        teams.get(pos).setMember(true);
        notifyDataSetChanged();
        int postId = teams.get(pos).getMemberCount();
        String body = "{" + "\"DEVICE_KEY\":" + "\"" + AppHelper.getDeviceKey(context) + "\"";
        body += ",\"TEAM_PLAYER_ID\":" + "\"" + postId + "\",\"STATUS\": " + "\"" + status
            + "\",\"REQUEST_TYPE\": \"Received\"";
        body += "}";

        AppHelper.callApi("Team", "request-reply", body, tag, context,
            new TeamStatusCallback(this, status, pos));
    }

    /**
     * Shows the loader the same way as respondToRequest. It then posts getMemberCount() as
     * TEAM_PLAYER_ID to cancel-request, and TeamFlagCallback receives the position.
     */
    private void cancelRequest(int pos) {
        teams.get(pos).setMember(true);
        notifyDataSetChanged();
        int teamPlayerId = teams.get(pos).getMemberCount();
        String body = "{" + "\"DEVICE_KEY\":" + "\"" + AppHelper.getDeviceKey(context) + "\"";
        body += ",\"TEAM_PLAYER_ID\":" + "\"" + teamPlayerId + "\"";
        body += "}";

        AppHelper.callApi("Team", "cancel-request", body, tag, context,
            new TeamFlagCallback(this, pos));
    }

    /**
     * Shows the loader the same way, then posts the team id to exit-team. ResetTeamStateCallback
     * receives the position.
     */
    private void exitTeam(int pos) {
        teams.get(pos).setMember(true);
        notifyDataSetChanged();
        int teamId = teams.get(pos).getTeamId();
        String body = "{" + "\"DEVICE_KEY\":" + "\"" + AppHelper.getDeviceKey(context) + "\"";
        body += ",\"TEAM_ID\":" + "\"" + teamId + "\"";
        body += "}";

        AppHelper.callApi("Team", "exit-team", body, tag, context,
            new ResetTeamStateCallback(this, pos));
    }

    /**
     * Shows the loader the same way, then posts the team id with REQUEST_TYPE "Received" to
     * send-request. TeamDataCallback receives the position.
     */
    private void sendJoinRequest(int pos) {
        teams.get(pos).setMember(true);
        notifyDataSetChanged();
        int teamId = teams.get(pos).getTeamId();
        String body = "{" + "\"DEVICE_KEY\":" + "\"" + AppHelper.getDeviceKey(context) + "\"";
        body += ",\"TEAM_ID\":" + "\"" + teamId + "\",\"REQUEST_TYPE\":\"Received\"";
        body += "}";

        AppHelper.callApi("Team", "send-request", body, tag, context,
            new TeamDataCallback(this, pos));
    }

    /**
     * Holders are reused, so each path here sets visibility, text and listeners anew. Tints are
     * the exception: they are not reset while lastAction is empty. The lambdas capture position at
     * bind time, and each notifyDataSetChanged call rebinds every row with current positions.
     */
    @Override
    public void onBindViewHolder(final TeamHolder holder, final int position) {
        final Team team = teams.get(position);

        // Whether the address is shown is an app-wide setting read on each bind, not a property of
        // the team.
        if (AppHelper.isTeamAddressVisible(context)) {
            holder.teamAddress.setVisibility(View.VISIBLE);
        } else {
            holder.teamAddress.setVisibility(View.GONE);
        }

        holder.teamName.setText(team.getTeamName());
        holder.teamAddress.setText(team.getAddress());
        holder.followers.setText(String.valueOf(team.getCapacity()));
        holder.matchesCount.setText(String.valueOf(team.getPoints()));
        holder.winnerCount.setText(String.valueOf(team.getWins()));
        holder.runnerCount.setText(String.valueOf(team.getLosses()));
        holder.followBtn.setText(team.isFeatured() ? "Follow" : "Un Follow");
        holder.txtRating.setText(String.valueOf(team.getRating()));
        // Reports the tap with the type "Team", then sets P so that every card rebinds with the
        // player item in green.
        holder.palyersId.setOnClickListener(v -> {
            listener.onTeamClickedWithType(team.getTeamId(), "Team");
            if (lastAction.equals("P")) {
            }
            lastAction = "P";
            notifyDataSetChanged();
        });

        holder.followBtn.setOnClickListener(view -> updateFollow(position, holder));
        // Undoes the loader state that updateFollow may have left on a reused holder.
        holder.followBtnLayout.setVisibility(View.VISIBLE);
        holder.followLoader.setVisibility(View.GONE);

        // An empty URL shows the placeholder drawable at once. Any other URL is loaded by
        // AppHelper with the same drawable as placeholder.
        if (!team.getImageUrl().equals("")) {
            AppHelper.loadImageWithPlaceholder(context, holder.teamImage, team.getImageUrl(), R.drawable.no_team_image_icon_blue);
        } else {
            Drawable drawable = context.getResources().getDrawable(R.drawable.no_team_image_icon_blue);
            holder.teamImage.setImageDrawable(drawable);
        }

        // Tint the action items according to the last action taken
        switch (lastAction) {
            // Player item green, the other four items grey.
            case "P": {
                ImageViewCompat.setImageTintList(holder.playerImg, ColorStateList.valueOf(ContextCompat.getColor(context, R.color.colourGreenTxt)));
                holder.playerTxt.setTextColor(ContextCompat.getColor(context, R.color.colourGreenTxt));

                ImageViewCompat.setImageTintList(holder.SendImg, ColorStateList.valueOf(ContextCompat.getColor(context, R.color.grey_600)));
                holder.SendTxt.setTextColor(ContextCompat.getColor(context, R.color.grey_600));

                ImageViewCompat.setImageTintList(holder.ReceiveImg, ColorStateList.valueOf(ContextCompat.getColor(context, R.color.grey_600)));
                holder.ReceiveTxt.setTextColor(ContextCompat.getColor(context, R.color.grey_600));

                ImageViewCompat.setImageTintList(holder.exitImg, ColorStateList.valueOf(ContextCompat.getColor(context, R.color.grey_600)));
                holder.exitTxt.setTextColor(ContextCompat.getColor(context, R.color.grey_600));

                ImageViewCompat.setImageTintList(holder.cancelImg, ColorStateList.valueOf(ContextCompat.getColor(context, R.color.grey_600)));
                holder.cancelTxt.setTextColor(ContextCompat.getColor(context, R.color.grey_600));
                break;
            }

            // All five items grey.
            case "M": {
                ImageViewCompat.setImageTintList(holder.playerImg, ColorStateList.valueOf(ContextCompat.getColor(context, R.color.grey_600)));
                holder.playerTxt.setTextColor(ContextCompat.getColor(context, R.color.grey_600));

                ImageViewCompat.setImageTintList(holder.SendImg, ColorStateList.valueOf(ContextCompat.getColor(context, R.color.grey_600)));
                holder.SendTxt.setTextColor(ContextCompat.getColor(context, R.color.grey_600));

                ImageViewCompat.setImageTintList(holder.ReceiveImg, ColorStateList.valueOf(ContextCompat.getColor(context, R.color.grey_600)));
                holder.ReceiveTxt.setTextColor(ContextCompat.getColor(context, R.color.grey_600));

                ImageViewCompat.setImageTintList(holder.exitImg, ColorStateList.valueOf(ContextCompat.getColor(context, R.color.grey_600)));
                holder.exitTxt.setTextColor(ContextCompat.getColor(context, R.color.grey_600));

                ImageViewCompat.setImageTintList(holder.cancelImg, ColorStateList.valueOf(ContextCompat.getColor(context, R.color.grey_600)));
                holder.cancelTxt.setTextColor(ContextCompat.getColor(context, R.color.grey_600));
                break;
            }
            // After a send, respond, exit or cancel tap: player item grey, the other four items
            // black.
            case "S":
            case "R":
            case "E":
            case "C": {
                ImageViewCompat.setImageTintList(holder.playerImg, ColorStateList.valueOf(ContextCompat.getColor(context, R.color.grey_600)));
                holder.playerTxt.setTextColor(ContextCompat.getColor(context, R.color.grey_600));

                ImageViewCompat.setImageTintList(holder.SendImg, ColorStateList.valueOf(ContextCompat.getColor(context, R.color.black)));
                holder.SendTxt.setTextColor(ContextCompat.getColor(context, R.color.black));

                ImageViewCompat.setImageTintList(holder.ReceiveImg, ColorStateList.valueOf(ContextCompat.getColor(context, R.color.black)));
                holder.ReceiveTxt.setTextColor(ContextCompat.getColor(context, R.color.black));

                ImageViewCompat.setImageTintList(holder.exitImg, ColorStateList.valueOf(ContextCompat.getColor(context, R.color.black)));
                holder.exitTxt.setTextColor(ContextCompat.getColor(context, R.color.black));

                ImageViewCompat.setImageTintList(holder.cancelImg, ColorStateList.valueOf(ContextCompat.getColor(context, R.color.black)));
                holder.cancelTxt.setTextColor(ContextCompat.getColor(context, R.color.black));
                break;
            }
        }

        // Each branch sets all five of commonLoader, exitTeam, receivedRequest, cancelRequest and
        // sendRequest, leaving exactly one visible. The flags are tested in this order, so a
        // member team shows the loader whatever its other flags are. For example, a team that is
        // pending, not verified and also archived gets exitTeam.
        if (team.isMember()) {
            holder.sendRequest.setVisibility(View.GONE);
            holder.receivedRequest.setVisibility(View.GONE);
            holder.exitTeam.setVisibility(View.GONE);
            holder.cancelRequest.setVisibility(View.GONE);
            holder.commonLoader.setVisibility(View.VISIBLE);
        } else if (team.isPending() && !team.isVerified()) {
            // For an active team the item reads "Requests" and a tap goes to
            // listener.onTeamClicked. Otherwise it reads "Exit" and a tap asks for confirmation
            // before calling exitTeam.
            holder.commonLoader.setVisibility(View.GONE);
            holder.sendRequest.setVisibility(View.GONE);
            holder.receivedRequest.setVisibility(View.GONE);
            holder.cancelRequest.setVisibility(View.GONE);
            holder.exitTeam.setVisibility(View.VISIBLE);
            holder.exitTxt.setText(team.isActive() ? "Requests" : "Exit");

            holder.exitTeam.setOnClickListener(v -> {
                if (!team.isActive()) {
                    new AlertDialog.Builder(context)
                            .setTitle("Exit Team")
                            .setMessage("Are you sure?")
                            .setPositiveButton(android.R.string.yes, (dialog, which) -> exitTeam(position))
                            .setNegativeButton(android.R.string.no, null)
                            .show();
                    if (lastAction.equals("E")) {
                    }
                    // lastAction changes and every row rebinds as soon as the dialog opens,
                    // whether or not the user confirms.
                    lastAction = "E";
                    notifyDataSetChanged();
                } else {
                    listener.onTeamClicked(team.getTeamId());
                }
            });
        } else if (team.isArchived()) {
            holder.commonLoader.setVisibility(View.GONE);
            holder.exitTeam.setVisibility(View.GONE);
            holder.sendRequest.setVisibility(View.GONE);
            holder.cancelRequest.setVisibility(View.GONE);
            holder.receivedRequest.setVisibility(View.VISIBLE);

            // Accept calls respondToRequest with 1 and Reject with 0. Dismissing the dialog by
            // Back calls neither, yet R is still set below.
            holder.receivedRequest.setOnClickListener(v -> {
                new AlertDialog.Builder(context)
                        .setTitle("Respond Team Request")
                        .setMessage("Are you sure?")
                        .setPositiveButton("Accept", (dialog, which) -> respondToRequest(position, 1))
                        .setNegativeButton("Reject", (dialog, which) -> respondToRequest(position, 0))
                        .show();
                if (lastAction.equals("R")) {
                }
                lastAction = "R";
                notifyDataSetChanged();
            });
        } else if (team.isLocked()) {
            holder.commonLoader.setVisibility(View.GONE);
            holder.receivedRequest.setVisibility(View.GONE);
            holder.exitTeam.setVisibility(View.GONE);
            holder.sendRequest.setVisibility(View.GONE);
            holder.cancelRequest.setVisibility(View.VISIBLE);

            // Only the positive button starts cancelRequest. The negative button just closes the
            // dialog.
            holder.cancelRequest.setOnClickListener(v -> {
                new AlertDialog.Builder(context)
                        .setTitle("Cancel Request")
                        .setMessage("Are you sure?")
                        .setPositiveButton(android.R.string.yes, (dialog, which) -> cancelRequest(position))
                        .setNegativeButton(android.R.string.no, null)
                        .show();
                if (lastAction.equals("C")) {
                }
                lastAction = "C";
                notifyDataSetChanged();
            });
        } else {
            holder.commonLoader.setVisibility(View.GONE);
            holder.receivedRequest.setVisibility(View.GONE);
            holder.exitTeam.setVisibility(View.GONE);
            holder.cancelRequest.setVisibility(View.GONE);
            holder.sendRequest.setVisibility(View.VISIBLE);

            // Only the positive button starts sendJoinRequest, which shows the loader until its
            // callback runs.
            holder.sendRequest.setOnClickListener(v -> {
                new AlertDialog.Builder(context)
                        .setTitle("Join Team Request")
                        .setMessage("Are you sure?")
                        .setPositiveButton(android.R.string.yes, (dialog, which) -> sendJoinRequest(position))
                        .setNegativeButton(android.R.string.no, null)
                        .show();
                if (lastAction.equals("S")) {
                }
                lastAction = "S";
                notifyDataSetChanged();
            });
        }

        // Hidden only when the team is inactive and the sp_is_admin preference is false. Either
        // condition alone shows it.
        if (!team.isActive() && !prefs.getBoolean("sp_is_admin", false)) {
            holder.editProfile.setVisibility(View.GONE);
        } else {
            holder.editProfile.setVisibility(View.VISIBLE);
            holder.editProfile.setOnClickListener(new TeamItemClickListener(this, team));
        }

        // Visible by default and hidden for active teams. It is set on every bind so a reused
        // holder does not keep the state of an earlier row.
        holder.ratingBar.setVisibility(View.VISIBLE);
        if (team.isActive()) {
            holder.ratingBar.setVisibility(View.GONE);
        }

        // Ranking teams get an editable bar. A new value reaches the server only after the user
        // confirms it.
        if (team.isRanking()) {
            holder.ratingBar.setEnabled(true);
            holder.ratingBar.setOnRatingBarChangeListener((ratingBar, rating, fromUser) -> {
                // Cancel resets the bar to 0, which fires this listener again with 0. This check
                // stops that second call from opening another dialog. The dialog is not
                // cancelable, so the user must pick one of its two buttons.
                if (rating != 0) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(context);
                    builder.setMessage("Are you sure?")
                            .setPositiveButton("Ok",
                                    (dialog, which) -> updateRating(position, holder, rating))
                            .setNegativeButton("Cancel",
                                    (dialog, which) -> holder.ratingBar.setRating(0))
                            .setCancelable(false);
                    AlertDialog dialog = builder.create();
                    dialog.show();
                }
            });
        } else {
            // The listener is removed before setRating, so the programmatic value cannot trigger a
            // listener left from an earlier bind of this holder. getScore's string form is parsed
            // as a float, for example "3.5" gives 3.5. A non-numeric string throws
            // NumberFormatException.
            holder.ratingBar.setOnRatingBarChangeListener(null);
            holder.ratingBar.setRating(Float.parseFloat(team.getScore().toString()));
            holder.ratingBar.setEnabled(false);
        }
    }

    public void setListener(TeamActionListener listener) {
        this.listener = listener;
    }

    /**
     * attachToRoot is false because the RecyclerView attaches the row itself.
     */
    @Override
    public TeamHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.bottom_sheet_team_card, parent, false);
        return new TeamHolder(itemView);
    }

    /**
     * onTeamClicked is called from the Requests item with the team id. onTeamClickedWithType is
     * called from the player area with the type "Team".
     */
    public interface TeamActionListener {

        void onTeamClicked(int id);

        void onTeamClickedWithType(int id, String type);
    }

    /**
     * An inner, non-static class, so it reads the adapter's context and teams. Its fields are
     * package-private so that TeamBottomSheetAdapter$TeamHolder_ViewBinding can assign them.
     */
    public class TeamHolder extends RecyclerView.ViewHolder
            implements View.OnClickListener {

        TextView teamName;

        TextView teamAddress;

        TextView followers;

        TextView matchesCount;

        TextView winnerCount;

        TextView runnerCount;

        TextView txtRating;

        TextView followBtn;

        LinearLayout followBtnLayout;

        LinearLayout followLoader;

        RatingBar ratingBar;

        ProgressBar ratingLoader;

        LinearLayout palyersId;

        LinearLayout sendRequest;

        LinearLayout receivedRequest;

        LinearLayout exitTeam;

        LinearLayout cancelRequest;

        LinearLayout commonLoader;

        ImageView teamImage;

        TextView playerTxt;

        TextView SendTxt;

        TextView ReceiveTxt;

        TextView exitTxt;

        TextView cancelTxt;

        ImageView playerImg;

        ImageView SendImg;

        ImageView ReceiveImg;

        ImageView exitImg;

        ImageView cancelImg;

        FrameLayout editProfile;

        TeamHolder(View v) {
            super(v);
            // Must come before the next line, because teamImage stays null until the views are
            // bound.
            ButterKnife.bind(this, v);
            teamImage.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Reads the position at tap time, not at bind time. getAdapterPosition returns -1 when
            // the holder's position is not known, for example while it is being removed. The check
            // skips those taps.
            int pos = getAdapterPosition();
            if (pos >= 0) {
                // Only teamImage registers this listener, so this test holds for every click that
                // arrives here. The viewer receives the team's image URL, two empty strings and
                // "team".
                if (v == teamImage) {
                    AppHelper.openImageViewer(context, teams.get(pos).getImageUrl(), teamImage, "", "", "team");
                }
            }
        }
    }
}
