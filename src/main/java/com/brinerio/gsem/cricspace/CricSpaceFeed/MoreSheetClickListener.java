/*
 * Handles a tap in the More sheet. It hides the sheet, reads the tapped item's title, and picks an
 * action by comparing that title, ignoring case, with fixed labels. Create Team opens the
 * onboarding dialog; Create Tournament, Create Match and My Profile open SecondaryActivity; videos
 * opens YoutubeLiveActivity; any other title shows an Under Construction toast.
 */
package com.brinerio.gsem.cricspace.CricSpaceFeed;

import android.support.v4.app.DialogFragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.brinerio.gsem.SecondaryActivity;
import com.brinerio.gsem.cricspace.MoreMenuAdapter;
import com.brinerio.gsem.cricspace.YoutubeLiveActivity;
import com.brinerio.gsem.onboarding.OnboardingFragment;

class MoreSheetClickListener implements MoreMenuAdapter.MenuItemClickListener {
    final CricspaceFeedsFragment fragment;

    MoreSheetClickListener(CricspaceFeedsFragment cricspaceFeedsFragment) {
        this.fragment = cricspaceFeedsFragment;
    }

    @Override // com.brinerio.gsem.cricspace.MoreMenuAdapter.MenuItemClickListener
    public void onItemClick(int position) {
        // The sheet is hidden before any branch runs, so it also closes when the tap only produces
        // the toast.
        this.fragment.moreSheet.setVisibility(View.GONE);
        // position indexes moreSheetItems, so it must follow the order the menu adapter displays.
        String title = this.fragment.moreSheetItems.get(position).getTitle();
        Intent intent;
        // Matching is by visible title, so renaming a menu label sends that item to the toast
        // branch.
        if (title.equalsIgnoreCase("Create Team")) {
            DialogFragment newInstance = OnboardingFragment.newInstance("create_team", "", new Bundle());
            newInstance.show(this.fragment.getFragmentManager(), "create_team dialog");
            // The dialog is made non-cancelable after show, so a back press or an outside touch
            // cannot close it.
            newInstance.setCancelable(false);
        } else if (title.equalsIgnoreCase("Create Tournament")) {
            Intent createTournamentIntent = new Intent(this.fragment.getActivity(), SecondaryActivity.class);
            createTournamentIntent.putExtra("page_type", 156);
            this.fragment.startActivity(createTournamentIntent);
        } else if (title.equalsIgnoreCase("Create Match")) {
            intent = new Intent(this.fragment.getActivity(), SecondaryActivity.class);
            intent.putExtra("page_type", 129);
            this.fragment.startActivity(intent);
        } else if (title.equalsIgnoreCase("My Profile")) {
            // Unlike the other SecondaryActivity launches here, this one adds no page_type extra.
            this.fragment.startActivity(new Intent(this.fragment.getContext(), SecondaryActivity.class));
        } else if (title.equalsIgnoreCase("videos")) {
            intent = new Intent(this.fragment.getActivity(), YoutubeLiveActivity.class);
            intent.putExtra("page_type", 3);
            this.fragment.startActivity(intent);
        } else {
            Toast.makeText(this.fragment.getContext(), "Under Construction", Toast.LENGTH_SHORT).show();
        }
    }
}
