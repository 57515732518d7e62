/*
 * Answers row actions from a PlayerDetailsFragment's player list. Career opens a cancelable
 * PlayerCareerDialog filled from the player's stored profile fields; teams asks the fragment to
 * load that player's teams by user id; a badge tap records the row in currentIndex and opens a
 * non-cancelable OnboardingFragment in open_padge_fragment mode; follow changes do nothing.
 */
package com.brinerio.gsem.dashboard;

import android.support.v4.app.DialogFragment;

import android.os.Bundle;

import com.brinerio.gsem.PlayerCareerDialog;
import com.brinerio.gsem.adapters.PlayerDetailsAdapter;
import com.brinerio.gsem.model.Player;
import com.brinerio.gsem.onboarding.OnboardingFragment;

import org.json.JSONException;
import org.json.JSONObject;

class PlayerDetailsClickListener implements PlayerDetailsAdapter.PlayerActionListener {
    final PlayerDetailsFragment fragment;

    PlayerDetailsClickListener(PlayerDetailsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCareerClick(int position) {
        Player player = this.fragment.players.get(position);
        DialogFragment careerDialog = PlayerCareerDialog.newInstance(player.getPlayerId(), player.getAddress(), player.getSkills(), player.getFullName(), player.getImageUrl(), player.getAge(), player.getFollowers(), player.getFollowing());
        careerDialog.setCancelable(true);
        careerDialog.show(this.fragment.getChildFragmentManager(), "fragment_career");
    }

    @Override
    public void onFollowChanged(int position, int state) {
    }

    @Override
    public void onTeamsClick(int position) {
        PlayerDetailsFragment detailsFragment = this.fragment;
        detailsFragment.loadPlayerTeams(detailsFragment.players.get(position).getUserId());
    }

    @Override
    public void onBadgeSelected(int userId, int position) {
        // Stored on the fragment before the dialog is created, so the tapped row index is already
        // set when the dialog opens.
        this.fragment.currentIndex = position;
        JSONObject payload = new JSONObject();

        // put throws JSONException only for a null key or a non-finite number, neither possible
        // with these literal keys, so the payload always carries userId and canShow "no".
        try {
            payload.put("userId", userId);
            payload.put("canShow", "no");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        DialogFragment badgeDialog = OnboardingFragment.newInstance("open_padge_fragment", payload.toString(), (Bundle)null);
        badgeDialog.show(this.fragment.getChildFragmentManager(), "");
        badgeDialog.setCancelable(false);
    }
}
