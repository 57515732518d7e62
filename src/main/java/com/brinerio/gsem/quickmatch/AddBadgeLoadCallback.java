/*
 * Turns the "get-user-badge" reply into QuickMatchBadge objects. Each entry of the "XSCData" array
 * becomes a badge, and selected badges also get a selected unit id. Each badge is then appended to
 * the fragment's list and the adapter is refreshed. Messages and errors are ignored.
 */
package com.brinerio.gsem.quickmatch;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.brinerio.gsem.helpers.ResponseListener;

class AddBadgeLoadCallback implements ResponseListener {
    final AddBadgeFragment fragment;

    AddBadgeLoadCallback(AddBadgeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onMessage(String status) {

    }

    @Override
    public void onSuccess(JSONObject obj) throws JSONException {
        // A missing "XSCData" key throws out of onSuccess.
        JSONArray data = obj.getJSONArray("XSCData");
        for (int i = 0; i < data.length(); i++) {
            JSONObject jsonObject = data.getJSONObject(i);
            QuickMatchBadge badge = new QuickMatchBadge(jsonObject);
            if (badge.getUnits() != null) {
                for (int n = 0; n < badge.getUnits().length(); n++) {
                    try {
                        JSONObject jsonObject1 = badge.getUnits().getJSONObject(n);
                        BadgeUnit unit = new BadgeUnit(jsonObject1);
                        // For a selected badge, the first selected unit wins; if none is selected,
                        // the first unit's id stays. Example: for units [U1 unselected, U2
                        // selected], n=0 sets U1, then n=1 sets U2 and stops. Unselected badges
                        // are left unchanged.
                        if (badge.isSelected()) {
                            if (unit.isSelected()) {
                                badge.setSelectedUnitId(unit.getUnitId());
                                break;
                            } else {
                                badge.setSelectedUnitId(badge.getUnits().getJSONObject(0).getString("UNIT_ID"));
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
            fragment.badges.add(badge);
            // Called once per appended badge, inside the loop.
            fragment.badgesAdapter.notifyDataSetChanged();
        }

    }

    @Override
    public void onError(String error) {

    }
}
