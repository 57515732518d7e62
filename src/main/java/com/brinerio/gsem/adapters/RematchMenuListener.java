/*
 * Opens the rematch screen when the menu_edit item of a row's rematch popup is chosen, passing the
 * match id, ground id, latitude, longitude and address as extras, and starts it through the
 * adapter context obtained from the holder.
 */
package com.brinerio.gsem.adapters;

import android.content.Intent;
import android.view.MenuItem;
import android.widget.PopupMenu;

import com.brinerio.dya.R;
import com.brinerio.gsem.model.MatchDetails;
import com.brinerio.gsem.rematch.ActivityReMatch;

class RematchMenuListener implements PopupMenu.OnMenuItemClickListener {

    final BottomMatchAdapter.MatchViewHolder holder;
    final MatchDetails matchDetails;

    RematchMenuListener(BottomMatchAdapter.MatchViewHolder holder, MatchDetails matchDetails){
        this.holder = holder;
        this.matchDetails = matchDetails;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // menu_edit returns true to mark the click handled; any other item returns false, so the
        // menu's other handling can still process it.
        switch (item.getItemId()) {
            case R.id.menu_edit:
                Intent intent  = new Intent(holder.getContext(), ActivityReMatch.class);
                intent.putExtra("matchId", matchDetails.getMatchId());
                intent.putExtra("matchGroundId", matchDetails.getGroundId());
                intent.putExtra("matchLat", matchDetails.getLatitude());
                intent.putExtra("matchLong", matchDetails.getLongitude());
                intent.putExtra("matchLocation", matchDetails.getAddress());
                holder.getContext().startActivity(intent);
                return true;
            default:
                return false;
        }
    }
}
