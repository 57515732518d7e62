package com.brinerio.gsem.adapters;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;

import com.brinerio.dya.R;
import com.brinerio.gsem.dashboard.TeamDetailsFragment;
import com.brinerio.gsem.helpers.AppHelper;
import com.brinerio.gsem.model.Summary;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class TeamRequestsAdapter extends RecyclerView.Adapter<TeamRequestsAdapter.MyViewHolder> {

    Context context;
    List<Summary> requests;
    TeamDetailsFragment detailsFragment;
    ProgressDialog progressDialog;

    public TeamRequestsAdapter(Context context, List<Summary> requests, TeamDetailsFragment detailsFragment) {
        this.context = context;
        this.requests = requests;
        this.detailsFragment = detailsFragment;
    }

    private void sendCancelRequest(final int position, int playerId) {
        progressDialog.show();
        String jsonPayload;
        try {
            JSONObject object = new JSONObject();
            object.put("DEVICE_KEY", AppHelper.getDeviceKey(context));
            object.put("TEAM_PLAYER_ID", playerId);
            jsonPayload = object.toString();
        } catch (JSONException e) {
            e.printStackTrace();
            jsonPayload = "";
        }
        String url = "Team";
        String apiCall = "cancel-request";
        String callSource = "UserActivity";

        AppHelper.callApi(url, apiCall, jsonPayload, callSource, context, new TeamRequestOutcomeCallback(this, position));
    }

    private void sendRequestReply(final int position, int status) {
        progressDialog.show();
        String jsonPayload;
        try {
            JSONObject object = new JSONObject();
            object.put("DEVICE_KEY", AppHelper.getDeviceKey(context));
            object.put("TEAM_PLAYER_ID", requests.get(position).getSecondaryId());
            object.put("STATUS", status);
            object.put("REQUEST_TYPE", "Received");
            jsonPayload = object.toString();
        } catch (JSONException e) {
            e.printStackTrace();
            jsonPayload = "";
        }
        String url = "Team";
        String apiCall = "request-reply";
        String callSource = "UserActivity";

        AppHelper.callApi(url, apiCall, jsonPayload, callSource, context, new TeamRequestResultCallback(this, position));
    }

    @Override
    public int getItemCount() {
        return requests.size();
    }

    @Override
    public void onBindViewHolder(TeamRequestsAdapter.MyViewHolder holder, final int position) {
        final Summary summary = requests.get(position);
        if (summary.getDirection().equals("Received"))
            holder.receivedOptions.setVisibility(View.VISIBLE);
        else
            holder.receivedOptions.setVisibility(View.GONE);

        if (!summary.getDirection().equals("Received"))
            holder.cancelButton.setVisibility(View.VISIBLE);
        else
            holder.cancelButton.setVisibility(View.GONE);

        holder.requestSubData.setText(summary.getSubText());
        holder.requestName.setText(summary.getName());
        holder.dateDiff.setText(summary.getDateDiff());

        AppHelper.setTextAvatar(holder.requestImage, summary.getName(), AppHelper.PRIMARY_COLOR);

        if (!summary.getImageUrl().isEmpty()) {
            Glide.with(context).load(summary.getImageUrl()).into(holder.requestImage);
        }

        holder.cancelButton.setOnClickListener(v -> {
            new AlertDialog.Builder(context)
                    .setTitle("Cancel Request")
                    .setMessage("Are you sure want to cancel?")
                    .setIcon(R.drawable.decline)
                    .setPositiveButton(android.R.string.yes, (dialog, which) -> sendCancelRequest(position, summary.getSecondaryId()))
                    .setNegativeButton(android.R.string.no, null).show();
        });

        holder.acceptRequest.setOnClickListener(v -> {
            new AlertDialog.Builder(context)
                    .setTitle("Accept Request")
                    .setMessage("Are you sure want to accept?")
                    .setIcon(R.drawable.accept)
                    .setPositiveButton(android.R.string.yes, (dialog, which) -> sendRequestReply(position, 1))
                    .setNegativeButton(android.R.string.no, null).show();
        });

        holder.declineRequest.setOnClickListener(v -> {
            new AlertDialog.Builder(context)
                    .setTitle("Cancel Request")
                    .setMessage("Are you sure to decline?")
                    .setIcon(R.drawable.decline)
                    .setPositiveButton(android.R.string.yes, (dialog, which) -> {
                        sendRequestReply(position, 0);
                    })
                    .setNegativeButton(android.R.string.no, null).show();
        });
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // create a new view
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.player_request_list, parent, false);
        TeamRequestsAdapter.MyViewHolder vh = new TeamRequestsAdapter.MyViewHolder(itemView);
        return vh;
    }

    /**
     * Custom ViewHolder provides a direct reference to each of the views
     * within a data item.
     * Used to cache the views within the item layout for fast access.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {

        CircleImageView requestImage;

        TextView requestName;

        TextView requestSubData;

        TextView acceptRequest;

        TextView declineRequest;

        LinearLayout receivedOptions;

        TextView dateDiff;

        TextView cancelButton;

        MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            cancelButton = view.findViewById(R.id.cancelRequest);
            progressDialog = ProgressDialog.show(context, "", "Loading..Wait..",
                    true);
            progressDialog.dismiss();
        }
    }
}
