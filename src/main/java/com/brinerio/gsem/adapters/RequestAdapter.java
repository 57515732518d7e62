package com.brinerio.gsem.adapters;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;

import com.brinerio.dya.R;
import com.brinerio.gsem.model.Summary;
import com.brinerio.gsem.dashboard.MyDetailsFragment;
import com.brinerio.gsem.helpers.AppHelper;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Shows request summaries. requestType "Received" shows accept and decline; any other value shows
 * cancel.
 */
public class RequestAdapter extends RecyclerView.Adapter<RequestAdapter.MyViewHolder> {
    /**
     * Replaced by the constructor's fragment argument.
     */
    MyDetailsFragment fragment = new MyDetailsFragment();
    List<Summary> requests;
    Context context;
    public String requestType;
    /**
     * Shared by all holders. Each holder's constructor creates a new one, so the last holder
     * created owns the dialog the request methods show.
     */
    ProgressDialog progressDialog;

    public RequestAdapter(Context context, List<Summary> requests, MyDetailsFragment fragment, String type) {
        this.context = context;
        this.requests = requests;
        this.fragment = fragment;
        this.requestType = type;
    }

    @Override
    public int getItemCount() {
        return requests.size();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_received_request, parent, false);

        return new MyViewHolder(v);
    }


    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        final Summary request = requests.get(position);
        // The requestType check at the end of this method overrides these settings. A null direction
        // throws here.
        holder.declineRequest.setVisibility(request.getDirection().equals("Received") ? View.VISIBLE : View.GONE);

        holder.declineRequest.setVisibility(request.getDirection().equals("Received") ? View.VISIBLE : View.GONE);
        holder.cancelRequest.setVisibility(request.getDirection().equals("Received") ? View.GONE : View.VISIBLE);
        // "player" in any case shows the user image, and anything else shows the request image.
        if (request.getRequestBy().equalsIgnoreCase("player")) {
            holder.requestImage.setVisibility(View.GONE);
            holder.circleImageForUser.setVisibility(View.VISIBLE);

        } else {
            holder.requestImage.setVisibility(View.VISIBLE);
            holder.circleImageForUser.setVisibility(View.GONE);
        }
        holder.requestName.setText(Html.fromHtml(request.getMessage()));
        holder.dateDiff.setText(request.getDateDiff());
        // The row listener reads this tag on click and sends it as the teamId extra of a
        // "teamInfo" intent.
        holder.rowView.setTag(request.getPrimaryId());

        // Both images load the same imageUrl. When it is empty, only requestImage gets the
        // placeholder, and circleImageForUser keeps what it held before.
        if (!request.getImageUrl().isEmpty()) {
            Glide.with(context)
                    .load(request.getImageUrl())
                    .into(holder.circleImageForUser);
        }

        if (!request.getImageUrl().isEmpty()) {
            Glide.with(context)
                    .load(request.getImageUrl())
                    .into(holder.requestImage);

        } else {
            Drawable drawable = context.getResources().getDrawable(R.drawable.no_team_image_icon_blue);
            holder.requestImage.setImageDrawable(drawable);
        }

        holder.requestImage.setOnClickListener(view -> {
        });

        // Listeners are set again on every bind. setCancelable(false) means only Ok or Cancel can
        // close the dialog.
        holder.acceptRequest.setOnClickListener(view -> {
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            builder.setTitle("Accept Request").setIcon(R.drawable.accept).setMessage("Are you sure?").setPositiveButton("Ok", (dialogInterface, which) -> {
                // An itemType of "match" goes to the match player status call. Anything else
                // goes to the team request reply.
                if (requests.get(position).getItemType().equals("match")) {
                    changeMatchPlayerStatus(position, 1);
                } else {
                    respondToRequest(position, 1);
                }
            }).setNegativeButton("Cancel", null).setCancelable(false);
            AlertDialog alertDialog = builder.create();
            alertDialog.show();

        });

        holder.declineRequest.setOnClickListener(view -> {
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            builder.setTitle("Decline Request").setIcon(R.drawable.decline).setMessage("Are you sure?").setPositiveButton("Ok", (dialogInterface, which) -> {
                if (requests.get(position).getItemType().equals("match")) {
                    changeMatchPlayerStatus(position, 0);
                } else {
                    respondToRequest(position, 0);
                }
            }).setNegativeButton("Cancel", null).setCancelable(false);
            AlertDialog alertDialog = builder.create();
            alertDialog.show();
        });

        holder.cancelRequest.setOnClickListener(view -> {
            new AlertDialog.Builder(context)
                    .setTitle("Cancel Request")
                    .setMessage("Are you sure?")
                    .setIcon(R.drawable.decline)
                    .setPositiveButton(android.R.string.yes, (dialog, which) -> cancelRequest(position, request.getSecondaryId()))
                    .setNegativeButton(android.R.string.no, null).show();
        });

        // Decided by the adapter-wide requestType, not per row.
        if (requestType.equals("Received")) {
            holder.cancelRequest.setVisibility(View.GONE);
            holder.declineRequest.setVisibility(View.VISIBLE);
            holder.acceptRequest.setVisibility(View.VISIBLE);

        } else {
            holder.declineRequest.setVisibility(View.GONE);
            holder.acceptRequest.setVisibility(View.GONE);
            holder.cancelRequest.setVisibility(View.VISIBLE);
        }
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView requestName;

        CircleImageView requestImage;

        CircleImageView circleImageForUser;
        TextView declineRequest;
        TextView acceptRequest;
        TextView cancelRequest;

        View rowView;

        TextView textForJoiningTeam;
        TextView textForJoiningMyTeam;

        TextView myTeamName;
        TextView dateDiff;

        MyViewHolder(View rowView) {
            super(rowView);
            ButterKnife.bind(this, rowView);
            this.rowView = rowView;


            // The tag is set in onBindViewHolder. A row clicked before binding has a null tag and
            // throws.
            rowView.setOnClickListener(view -> {
                Intent intent = new Intent("teamInfo");
                intent.putExtra("teamId", view.getTag().toString());
                LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
            });
            // Creating and dismissing the dialog at once gives progressDialog a value before any
            // request method calls show(). context must be able to host a dialog when holders are
            // made.
            progressDialog = ProgressDialog.show(context, "", "Loading..Wait..", true);
            progressDialog.dismiss();
        }
    }

    /**
     * JSONObject escapes the values and writes the id as a number, for example "TEAM_PLAYER_ID":7.
     * If a put fails, an empty body is sent.
     */
    private void cancelRequest(int position, int teamPlayerId) {
        progressDialog.show();
        String jsonObjRequest = "";
        JSONObject object = new JSONObject();
        try {
            object.put("DEVICE_KEY", AppHelper.getDeviceKey(context));
            object.put("TEAM_PLAYER_ID", teamPlayerId);

            jsonObjRequest = object.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }

        AppHelper.callApi("Team", "cancel-request", jsonObjRequest, "UserActivity", context, new RemoveWithToastCallback(this, position));

    }

    /**
     * REQUEST_TYPE is "Sent" here, while PlayerTeamsAdapter sends "Received" to the same endpoint.
     * The remark becomes NOTIFICATION_LIST_ID.
     */
    private void respondToRequest(int position, int status) {
        progressDialog.show();
        String jsonObjRequest = "";
        JSONObject object = new JSONObject();
        try {
            object.put("DEVICE_KEY", AppHelper.getDeviceKey(context));
            object.put("STATUS", status);
            object.put("REQUEST_TYPE", "Sent");
            object.put("NOTIFICATION_LIST_ID", requests.get(position).getRemark());
            object.put("TEAM_PLAYER_ID", requests.get(position).getSecondaryId());
            jsonObjRequest = object.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }


        AppHelper.callApi("Team", "request-reply", jsonObjRequest, "UserActivity", context, new RequestRemoveCallback(this, position));

    }

    /**
     * Unlike the other two calls, this one shows no progress dialog. It sends the primary id as
     * MATCH_TEAM_PLAYER_ID.
     */
    private void changeMatchPlayerStatus(final int position, int status) {
        String jsonObjRequest = "";
        JSONObject object = new JSONObject();
        try {
            object.put("DEVICE_KEY", AppHelper.getDeviceKey(context));
            object.put("MATCH_TEAM_PLAYER_ID", requests.get(position).getPrimaryId());
            object.put("STATUS", status);

            jsonObjRequest = object.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }


        AppHelper.callApi("Match", "change-match-player-status", jsonObjRequest, "UserActivity", context, new RemoveOnEmptyCallback(this, position));

    }
}
