/*
 * Builds the quick-match badge list from a successful reply. Each element of XSCData becomes a
 * QuickMatchBadge, its selected unit id is resolved from its UNIT array, and then it is appended
 * to the fragment's badges list and the adapter redraws. onMessage and onError do nothing.
 */
package com.brinerio.gsem.quickmatch;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.brinerio.gsem.helpers.ResponseListener;

class BadgeListResponseHandler implements ResponseListener {
  final QuickMathFragment fragment;

  BadgeListResponseHandler(QuickMathFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onMessage(String message) {
  }

  @Override
  public void onSuccess(JSONObject resultObject) throws JSONException {
    // getJSONArray throws if XSCData is missing, so onSuccess exits before adding any badge.
    JSONArray result = resultObject.getJSONArray("XSCData");
    QuickMatchBadge badge;
    for (int i = 0; i < result.length(); i++) {

      JSONObject object = result.getJSONObject(i);
      badge = new QuickMatchBadge(object);
      if(badge.getUnits()!=null) {
        for (int j = 0; j < badge.getUnits().length(); j++) {
          try {
            JSONObject unitObject = badge.getUnits().getJSONObject(j);
            BadgeUnit unit = new BadgeUnit(unitObject);
            // Only badges already marked selected get a unit id; the others keep the empty
            // default. Example: with units [A unselected, B selected], the first pass sets A's id,
            // and the second sets B's id and stops.
            if (badge.isSelected()) {
              if(unit.isSelected()) {
                badge.setSelectedUnitId(unit.getUnitId());
                break;
              }
              else {
                // fall back to the first unit until a selected one is found
                badge.setSelectedUnitId(badge.getUnits().getJSONObject(0).getString("UNIT_ID"));
              }
            }
          } catch (JSONException e) {
            // A malformed unit is logged and skipped, and the loop goes on with the next unit.
            e.printStackTrace();
          }
        }
      }
      fragment.badges.add(badge);
      fragment.badgesAdapter.notifyDataSetChanged();
    }
  }

  @Override
  public void onError(String error) {
  }
}
