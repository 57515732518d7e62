/*
 * Handles the team popup menu. The edit item opens EditTeamActivity with the team's id, name,
 * image URL and address as extras, using the adapter's context.
 */
package com.brinerio.gsem.adapters;

import android.content.Intent;
import android.support.v7.widget.PopupMenu;
import android.view.MenuItem;

import com.brinerio.dya.R;
import com.brinerio.gsem.model.Team;
import com.brinerio.gsem.team.EditTeamActivity;

class TeamEditMenuListener implements PopupMenu.OnMenuItemClickListener {

    final TeamBottomSheetAdapter adapter;
    final Team team;

    TeamEditMenuListener(TeamBottomSheetAdapter adapter, final Team team) {
        this.adapter = adapter;
        this.team = team;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        if (item.getItemId() == R.id.action_edit) {
            Intent intent = new Intent(adapter.context, EditTeamActivity.class);
            // The receiving activity has to read these exact extra keys.
            intent.putExtra("TEAM_ID", team.getTeamId());
            intent.putExtra("TEAM_NAME", team.getTeamName());
            intent.putExtra("TEAM_IMAGE", team.getImageUrl());
            intent.putExtra("TEAM_ADDRESS", team.getAddress());
            adapter.context.startActivity(intent);
        }

        // Returns false for every item, including edit, so the click is reported as not consumed.
        return false;
    }
}
