/*
 * A dialog whose back button steps the onboarding flow back one screen instead of closing it. It
 * rebuilds the previous screen's arguments from values held on the owning OnboardingFragment. The
 * current position is read first from the fragment's playerId string. If no string case matches,
 * it is read from the type of the child fragment in R.id.container. Each backward move calls
 * showStep with a step name and a Bundle, and screens with no earlier step dismiss the dialog.
 */
package com.brinerio.gsem.onboarding;

import android.support.v4.app.Fragment;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import com.brinerio.dya.R;
import com.brinerio.gsem.match.ChooseMatchPlayers;
import com.brinerio.gsem.match.ConfirmProceedFrag;
import com.brinerio.gsem.match.MatchPlayersCountNew;

class BackPressDialog extends Dialog{



    final OnboardingFragment fragment;

    /**
     * doneo is passed unchanged to Dialog(Context, int) as its theme resource.
     */
    BackPressDialog(OnboardingFragment onboardingFragment, Context context, int doneo) {
        super(context,doneo);
        this.fragment = onboardingFragment;
    }

    @Override
    public void onBackPressed() {
        // This is looked up before the checks but only consulted once every playerId comparison
        // has failed, so a string match always wins over the fragment type.
        Fragment fragment1 = fragment.getChildFragmentManager().findFragmentById(R.id.container);
        // Comparisons ignore case, and playerId must be non-null here or this call throws.
        if (this.fragment.playerId.equalsIgnoreCase("create_team_location")) {
            this.fragment.showStep("create_team", this.fragment.getTeamInfoBundle());
        }else if (this.fragment.playerId.equalsIgnoreCase("create_match_time")) {
            this.dismiss();
        } else if (this.fragment.playerId.equalsIgnoreCase("create_match_location")) {
            // From the location step the time picker is reopened, pre-filled with the stored hour,
            // minute, day, month and year.
            Bundle bundle = new Bundle();
            bundle.putInt("selectedHour", this.fragment.matchHour);
            bundle.putInt("selectedMin", this.fragment.matchMinute);
            bundle.putInt("selectedDate", this.fragment.matchDay);
            bundle.putInt("selectedMonth", this.fragment.matchMonth);
            bundle.putInt("selectedYear", this.fragment.matchYear);
            this.fragment.showStep("create_match_time", bundle);
        } else if (this.fragment.playerId.equalsIgnoreCase("create_match_players")) {
            Bundle bundle = new Bundle();
            // Going back from the player step restores the location step with the saved address,
            // coordinates and ground id.
            bundle.putString("Address", this.fragment.matchAddress);
            bundle.putDouble("matchLat", this.fragment.latitude);
            bundle.putDouble("matchLong", this.fragment.longitude);
            bundle.putInt("groundId", this.fragment.groundId);
            this.fragment.showStep("create_match_location", bundle);
        } else if (fragment1 instanceof MatchPlayersCountNew) {
            // This builds the same bundle as the create_match_players case, so both player-count
            // screens return to the location step.
            Bundle bundle = new Bundle();
            bundle.putString("Address", this.fragment.matchAddress);
            bundle.putDouble("matchLat", this.fragment.latitude);
            bundle.putDouble("matchLong", this.fragment.longitude);
            bundle.putInt("groundId", this.fragment.groundId);
            this.fragment.showStep("create_match_location", bundle);
        } else if (fragment1 instanceof ChooseMatchPlayers) {
            // Leaving the player chooser clears playersSelectionDone before returning to the
            // player-count step with the stored count.
            this.fragment.playersSelectionDone = false;
            Bundle bundle = new Bundle();
            bundle.putString("PlayerCount", this.fragment.playerCount);
            this.fragment.showStep("create_match_players_new", bundle);
        } else if (fragment1 instanceof ConfirmProceedFrag) {
            // From the confirm screen the chooser is reopened with the count and both player
            // lists, passed as Serializable so the chooser receives the earlier selection.
            Bundle bundle = new Bundle();
            bundle.putString("PlayerCount", this.fragment.playerCount);
            bundle.putSerializable("SELECTED_LIST", this.fragment.selectedPlayers);
            bundle.putSerializable("OWNPLAYERLIST", this.fragment.ownPlayers);
            this.fragment.showStep("choose_match_players_new", bundle);
        } else {
            // Any other screen has no earlier step handled here, so back closes the dialog.
            this.dismiss();
        }

    }
}
