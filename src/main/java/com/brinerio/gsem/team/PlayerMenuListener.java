/*
 * Handles the popup menu for one player of a team shown by a TeamPlayerAdapter. The constructor
 * captures the player's position and team player id from the adapter. Remove asks for confirmation
 * first, while add and revoke admin call the Team API directly, each turning on the busy state
 * through AdminListener before the request. A removal reply reaches onRemoveResult, which drops
 * the captured position from the adapter's list.
 */
package com.brinerio.gsem.team;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.PopupMenu;
import android.view.MenuItem;

import com.brinerio.dya.R;
import com.brinerio.gsem.adapters.TeamPlayerAdapter;
import com.brinerio.gsem.helpers.AppHelper;

import org.json.JSONException;
import org.json.JSONObject;

public class PlayerMenuListener implements PopupMenu.OnMenuItemClickListener {

    private String listenerTag = "***TeamPlayerMItemCListener";
    private String menuTag = "teamplayermenu";
    Context context;
    private int teamPlayerId;
    TeamPlayerAdapter adapter;
    private int position, teamId, userId;
    int removeFlag;
    PlayerMenuListener.AdminListener busyListener, loader;

    /**
     * setLoading forwards to onAdminChanged by default, so an implementer that overrides only
     * onAdminChanged receives the loading state through it.
     */
    public interface AdminListener {
        void onAdminChanged(boolean admin);
        default void setLoading(boolean _loading) { onAdminChanged(_loading); }
    }

    public PlayerMenuListener(TeamPlayerAdapter _adapter, int _teamId, int _userId, Context _context, final int position, PlayerMenuListener.AdminListener _busyListener) {
        this.context = _context;
        this.adapter = _adapter;
        this.position = position;
        this.teamId = _teamId;
        this.userId = _userId;
        // The id is read at construction, so the adapter's list must already hold an item at
        // position. The id stays fixed even if the list shifts later.
        this.teamPlayerId = this.adapter.players.get(position).getTeamPlayerId();

        // removeFlag starts at 1, which onRemoveResult requires before it removes the row.
        this.removeFlag = 1;
        this.busyListener = this.loader = _busyListener;
    }

    final void removeTeamPlayer() {
        String params = "";
        busyListener.setLoading(true);
        try {
            JSONObject removeParams = new JSONObject();
            removeParams.put("DEVICE_KEY", AppHelper.getDeviceKey(context));
            removeParams.put("TEAM_PLAYER_ID", teamPlayerId);
            // If building the JSON fails, params stays empty and the API is still called with it.
            params = removeParams.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        AppHelper.callApi(
                "Team",
                "remove-team-player",
                params,
                menuTag,
                context,
                new TeamUpdateCallback(this));
    }

    /**
     * Removes the item at the position captured at construction, then refreshes the whole adapter.
     * Any exception, such as an index that no longer exists, is caught and ignored.
     */
    final void onRemoveResult(JSONObject response) {
        try {
            if (this.removeFlag == 1) {
                adapter.players.remove(this.position);
                adapter.notifyDataSetChanged();
            }
        } catch (Exception e) {
        }
    }

    /**
     * Sends the same three fields as revokeTeamAdmin; only the action name and the callback class
     * differ.
     */
    private void addTeamAdmin() {
        String params = "";
        busyListener.setLoading(true);
        try {
            JSONObject adminParams = new JSONObject();
            adminParams.put("DEVICE_KEY", AppHelper.getDeviceKey(context));
            adminParams.put("TEAM_ID", this.teamId);
            adminParams.put("USER_ID", this.userId);
            params = adminParams.toString();
        } catch (JSONException e) {

            e.printStackTrace();
        }
        AppHelper.callApi(
                "Team",
                "add-team-admin",
                params,
                menuTag,
                context,
                new TeamRemoveCallback(this));
    }

    private void revokeTeamAdmin() {
        String params = "";
        busyListener.setLoading(true);
        try {
            JSONObject adminParams = new JSONObject();
            adminParams.put("DEVICE_KEY", AppHelper.getDeviceKey(context));
            adminParams.put("TEAM_ID", this.teamId);
            adminParams.put("USER_ID", this.userId);
            params = adminParams.toString();
        } catch (JSONException e) {

            e.printStackTrace();
        }

        AppHelper.callApi(
                "Team",
                "revoke-team-admin",
                params,
                menuTag,
                context,
                new TeamLeaveCallback(this));
    }

    protected void onCreate(Bundle savedInstanceState) {
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.player_action_play_remove:
                // Removal only starts from this dialog. The positive button hands off to a
                // DialogClickListener built from this listener, and "no" does nothing.
                new AlertDialog.Builder(this.context)
                        .setTitle("Remove Player")
                        .setMessage("Are you sure want to remove this player?")
                        .setIcon(R.drawable.decline)
                        .setPositiveButton(android.R.string.yes, new DialogClickListener(this))
                        .setNegativeButton(android.R.string.no, null).show();
                break;

            case R.id.add_admin:
                this.addTeamAdmin();
                break;
            case R.id.remove_admin:
                this.revokeTeamAdmin();
                break;
            default:
                break;
        }
        // Returns false for every item, including handled ones, so the click is reported as not
        // consumed.
        return false;
    }


}
