/*
 * Handles the items of the full scorecard's popup menu. It shows match info, starts the rematch
 * screen, or closes the menu, using the values MatchScoreCallback stored on FullScoreCardFragment.
 */
package com.brinerio.gsem.scoring;

import android.content.Intent;
import android.view.MenuItem;
import android.widget.PopupMenu;

import com.brinerio.dya.R;
import com.brinerio.gsem.rematch.ActivityReMatch;

class RematchMenuItemListener implements PopupMenu.OnMenuItemClickListener {
    final FullScoreCardFragment fragment;

    RematchMenuItemListener(FullScoreCardFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.match_info:
                // Passes the stored fields positionally. liveMatchId is an Integer, so toString
                // throws if it was never set.
                MatchInfoFragment infoFragment = MatchInfoFragment.newInstance(fragment.statusText, fragment.teamAName, fragment.matchTitle, fragment.teamBName, fragment.liveMatchId.toString());
                infoFragment.show(fragment.getFragmentManager(), "edit-overs");
                return true;

            case R.id.menu_edit:

                // The rematch screen receives the match id, ground id and location stored by
                // MatchScoreCallback.
                Intent intent = new Intent(fragment.context, ActivityReMatch.class);
                intent.putExtra("matchId", fragment.matchId);
                intent.putExtra("matchGroundId", fragment.selectedTab);
                intent.putExtra("matchLocation", fragment.statusText);
                fragment.context.startActivity(intent);
            // The menu_edit case has no return of its own, so control falls into this case and
            // also returns true.
            case R.id.menu_close:
                return true;

            default:
                break;
        }

        // Ids not handled above return false, leaving the click to other handlers.
        return false;
    }
}
