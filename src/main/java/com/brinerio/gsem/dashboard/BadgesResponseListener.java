/*
 * Rebuilds the profile's badge list from a server response, keeping only badges marked selected.
 * It then sets the visibility of the badge card and the badge-selection control, and refreshes the
 * adapter bound to that list.
 */
package com.brinerio.gsem.dashboard;

import android.view.View;

import com.brinerio.gsem.helpers.ResponseListener;
import com.brinerio.gsem.quickmatch.QuickMatchBadge;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class BadgesResponseListener implements ResponseListener {
    final MyProfileFragment profileFragment;

    BadgesResponseListener(MyProfileFragment profileFragment) {
        this.profileFragment = profileFragment;
    }

    @Override
    public void onMessage(String result) {
    }

    @Override
    public void onSuccess(JSONObject result) throws JSONException {
        // Clearing first makes each response replace the list rather than append to it. A
        // JSONException from a missing XSCData key propagates after the clear, leaving the list
        // empty.
        profileFragment.badges.clear();
        JSONArray jArray = result.getJSONArray("XSCData");
        for (int i = 0; i < jArray.length(); i++) {
            JSONObject bobj = jArray.getJSONObject(i);

            // Only selected badges are shown on the profile
            QuickMatchBadge badge = new QuickMatchBadge(bobj);
            if (badge.isSelected()) {
                profileFragment.badges.add(badge);
            }
        }
        if (profileFragment.badges.size() > 0) {
            profileFragment.badgeCard.setVisibility(View.VISIBLE);
        } else {
            profileFragment.badgeCard.setVisibility(View.GONE);
            profileFragment.badgeSelection.setVisibility(View.VISIBLE);
        }
        // This check sets badgeSelection's final visibility and overrides the else branch above.
        // The control shows only when no badges are selected and isAdmin is true; with zero badges
        // and isAdmin false it ends GONE.
        if (profileFragment.badges.size() <= 0 && profileFragment.isAdmin) {
            profileFragment.badgeSelection.setVisibility(View.VISIBLE);
        } else {
            profileFragment.badgeSelection.setVisibility(View.GONE);
        }
        profileFragment.badgeAdapter.notifyDataSetChanged();
    }

    @Override
    public void onError(String result) {
    }
}
