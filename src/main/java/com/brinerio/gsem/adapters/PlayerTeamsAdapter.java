/*
 * Shows a list of Team rows, each with a name, an optional address, an image and a set of action
 * buttons whose visibility depends on the team's flags. Tapping an action button asks for
 * confirmation in a dialog. A private request method then marks the team busy with
 * setMember(true), redraws the list so the row shows only its loader, and posts a hand-built JSON
 * body through AppHelper.callApi. The callback objects keep this adapter and the row index, update
 * the same Team in the shared teams list when a reply comes, and redraw again.
 */
package com.brinerio.gsem.adapters;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.brinerio.dya.R;
import com.brinerio.gsem.model.Team;
import com.brinerio.gsem.helpers.AppHelper;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

public class PlayerTeamsAdapter extends RecyclerView.Adapter<PlayerTeamsAdapter.MyViewHolder> {

    /**
     * Package-visible so the response callbacks can change the Team at the index they were given.
     * The constructor stores the caller's list itself, so callbacks and caller see the same
     * objects.
     */
    ArrayList<Team> teams;
    private Context context;
    private ActionListener listener;
    /**
     * Sent as the request tag with every API call made here.
     */
    private String tag = "playerTeams";

    public PlayerTeamsAdapter(Context context, ArrayList<Team> teams, ActionListener listener) {
        this.context = context;
        this.teams = teams;
        this.listener = listener;
    }

    /**
     * Receives the adapter position of a row tap that no branch in onClick handles.
     */
    public interface ActionListener {
        void onAction(int position);
    }

    class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        CircleImageView imgTeam;
        TextView txtTeamName;
        TextView txtTeamAddress;
        TextView sendRequest;
        TextView cancelRequest;
        TextView receivedRequest;
        TextView exitTeam;
        TextView chatTeam;
        TextView otherUserAdmin;
        ProgressBar commonLoader;
        TextView adminText;

        MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            // The holder handles all five button clicks plus taps on the whole row, and onClick
            // tells them apart by identity.
            sendRequest.setOnClickListener(this);
            receivedRequest.setOnClickListener(this);
            exitTeam.setOnClickListener(this);
            cancelRequest.setOnClickListener(this);
            chatTeam.setOnClickListener(this);
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // The position is read at click time rather than bind time. When the row has no
            // current adapter position, the click ends with no action.
            final int position = getAdapterPosition();
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            Team team = teams.get(position);
            if (v == sendRequest) {
                // The confirmed action uses the position captured here, and the negative button
                // just closes the dialog.
                new AlertDialog.Builder(context)
                        .setTitle("Join Team Request")
                        .setMessage("Are you sure?")
                        .setPositiveButton(android.R.string.yes, (dialog, which) -> sendJoinRequest(position))
                        .setNegativeButton(android.R.string.no, null).show();
            } else if (v == exitTeam) {
                new AlertDialog.Builder(context)
                        .setTitle("Exit Team")
                        .setMessage("Are you sure?")
                        .setPositiveButton(android.R.string.yes, (dialog, which) -> exitTeam(position))
                        .setNegativeButton(android.R.string.no, null).show();
            } else if (v == cancelRequest) {
                new AlertDialog.Builder(context)
                        .setTitle("Cancel Request")
                        .setMessage("Are you sure?")
                        .setPositiveButton(android.R.string.yes, (dialog, which) -> cancelTeamRequest(position))
                        .setNegativeButton(android.R.string.no, null).show();
            } else if (v == receivedRequest) {
                // Unlike the other dialogs, both buttons send a reply here: Accept passes status 1
                // and Reject passes status 0 to respondToRequest.
                new AlertDialog.Builder(context)
                        .setTitle("Respond Team Request")
                        .setMessage("Are you sure?")
                        .setPositiveButton("Accept", (dialog, which) -> respondToRequest(position, 1))
                        .setNegativeButton("Reject", (dialog, which) -> respondToRequest(position, 0)).show();
            } else {
                // Reached by chatTeam and by taps on the row itself, since both have this listener
                // but no branch above.
                listener.onAction(position);
            }
        }

    }

    @Override
    public int getItemCount() {
        return teams.size();
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        Team team = teams.get(position);

        holder.txtTeamName.setText(team.getTeamName());

        // A hidden address is INVISIBLE rather than GONE, so it keeps its space in the row
        // whatever the setting.
        if (AppHelper.isTeamAddressVisible(context)) {
            holder.txtTeamAddress.setVisibility(View.VISIBLE);
        } else {
            holder.txtTeamAddress.setVisibility(View.INVISIBLE);
        }

        holder.txtTeamAddress.setText(team.getAddress());

        String imgUrl = team.getImageUrl();

        // An empty URL, or one equal to the bare base URL, means the team has no image, so the
        // local icon is set without a load. getImageUrl must not return null here.
        if (imgUrl.isEmpty() || imgUrl.equals(AppHelper.baseUrl + "")) {
            Drawable drawable = context.getResources().getDrawable(R.drawable.no_team_image_icon_blue);
            holder.imgTeam.setImageDrawable(drawable);
        } else {
            AppHelper.loadImageWithPlaceholder(context, holder.imgTeam, imgUrl, R.drawable.no_team_image_icon_blue);
        }

        holder.adminText.setVisibility(team.isActive() ? View.VISIBLE : View.INVISIBLE);

        // isMember serves as an in-flight flag: the request methods below set it and the callbacks
        // clear it. While it is true, every action button is hidden and only the loader shows.
        if (team.isMember()) {
            holder.sendRequest.setVisibility(View.GONE);
            holder.receivedRequest.setVisibility(View.GONE);
            holder.exitTeam.setVisibility(View.GONE);
            holder.chatTeam.setVisibility(View.GONE);
            holder.cancelRequest.setVisibility(View.GONE);
            holder.commonLoader.setVisibility(View.VISIBLE);
        } else {

            // Branches are checked in order and the first match wins. For example, a team that is
            // both archived and locked, but not pending-and-unverified, shows only the respond
            // button. A team that is pending but unverified shows exit and chat.
            if (team.isPending() && !team.isVerified()) {
                holder.commonLoader.setVisibility(View.GONE);
                holder.exitTeam.setVisibility(View.VISIBLE);
                holder.chatTeam.setVisibility(View.VISIBLE);
                holder.sendRequest.setVisibility(View.GONE);
                holder.receivedRequest.setVisibility(View.GONE);
                holder.cancelRequest.setVisibility(View.GONE);
            } else if (team.isArchived()) {
                holder.commonLoader.setVisibility(View.GONE);
                holder.exitTeam.setVisibility(View.GONE);
                holder.chatTeam.setVisibility(View.GONE);
                holder.sendRequest.setVisibility(View.GONE);
                holder.cancelRequest.setVisibility(View.GONE);
                holder.receivedRequest.setVisibility(View.VISIBLE);
            } else if (team.isLocked()) {
                holder.commonLoader.setVisibility(View.GONE);
                holder.receivedRequest.setVisibility(View.GONE);
                holder.sendRequest.setVisibility(View.GONE);
                holder.chatTeam.setVisibility(View.GONE);
                holder.cancelRequest.setVisibility(View.VISIBLE);
            } else if (team.isActive() || !team.isVerified()) {
                if (!team.isPending() && !team.isArchived() && !team.isLocked()) {
                    holder.commonLoader.setVisibility(View.GONE);
                    holder.receivedRequest.setVisibility(View.GONE);
                    holder.exitTeam.setVisibility(View.VISIBLE);
                    holder.chatTeam.setVisibility(View.VISIBLE);
                    holder.sendRequest.setVisibility(View.VISIBLE);
                    holder.cancelRequest.setVisibility(View.GONE);
                }
            } else {
                // Any remaining team shows none of the loader, exit, send, cancel or respond
                // views.
                holder.commonLoader.setVisibility(View.GONE);
                holder.exitTeam.setVisibility(View.GONE);
                holder.sendRequest.setVisibility(View.GONE);
                holder.cancelRequest.setVisibility(View.GONE);
                holder.receivedRequest.setVisibility(View.GONE);
            }
        }

    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_player_team, parent, false);

        return new MyViewHolder(v);
    }

    private void sendJoinRequest(int position) {
        // The row is marked busy before the call so the loader appears at once, and
        // SendRequestCallback clears the flag again.
        teams.get(position).setMember(true);
        notifyDataSetChanged();
        int teamId = teams.get(position).getTeamId();
        // The body is built by string concatenation with every value quoted. For team 7 it reads
        // {"DEVICE_KEY":"…","TEAM_ID":"7","REQUEST_TYPE":"Received"} once the closing brace is
        // added in the call below.
        String jsonObjRequest = "{\"DEVICE_KEY\":\"" + AppHelper.getDeviceKey(context) +
                "\",\"TEAM_ID\":\"" + teamId + "\",\"REQUEST_TYPE\":\"Received\"";

        AppHelper.callApi("Team", "send-request", jsonObjRequest + "}", tag, context, new SendRequestCallback(this, position));
    }

    private void exitTeam(int position) {
        // Same busy-flag step as sendJoinRequest before the call.
        teams.get(position).setMember(true);
        notifyDataSetChanged();
        int teamId = teams.get(position).getTeamId();
        String jsonObjRequest = "{\"DEVICE_KEY\":\"" + AppHelper.getDeviceKey(context) +
                "\",\"TEAM_ID\":\"" + teamId + "\"";

        AppHelper.callApi("Team", "exit-team", jsonObjRequest + "}", tag, context, new PlayerRequestCallback(this, position));
    }

    private void cancelTeamRequest(int position) {
        teams.get(position).setMember(true);
        notifyDataSetChanged();
        // The id sent here is the value SendRequestCallback stored with setMemberCount from
        // XSCData after a successful join request.
        int teamPlayerId = teams.get(position).getMemberCount();
        String jsonObjRequest = "{\"DEVICE_KEY\":\"" + AppHelper.getDeviceKey(context) +
                "\",\"TEAM_PLAYER_ID\":\"" + teamPlayerId + "\"";

        AppHelper.callApi("Team", "cancel-request", jsonObjRequest + "}", tag, context, new TeamRequestCallback(this, position));
    }

    /**
     * status is 1 for Accept and 0 for Reject. RequestReplyCallback receives it as well, so it can
     * set the flags to match.
     */
    private void respondToRequest(int position, int status) {
        teams.get(position).setMember(true);
        notifyDataSetChanged();
        int teamPlayerId = teams.get(position).getMemberCount();
        String jsonObjRequest = "{\"DEVICE_KEY\":\"" + AppHelper.getDeviceKey(context) +
                "\",\"TEAM_PLAYER_ID\":\"" + teamPlayerId + "\",\"STATUS\": \"" + status + "\",\"REQUEST_TYPE\": \"Received\"";

        AppHelper.callApi("Team", "request-reply", jsonObjRequest + "}", tag, context, new RequestReplyCallback(this, status, position));
    }
}
