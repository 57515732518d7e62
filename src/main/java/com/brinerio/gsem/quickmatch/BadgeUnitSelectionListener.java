/*
 * Handles a choice in a row's unit spinner: the spinner position indexes the badge's UNIT JSON
 * array, and that entry's UNIT_ID becomes the badge's selected unit id.
 */
package com.brinerio.gsem.quickmatch;

import android.view.View;
import android.widget.AdapterView;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class BadgeUnitSelectionListener implements AdapterView.OnItemSelectedListener {
  final QuickMatchBadgesAdapter.MyViewHolder holder;

  final QuickMatchBadgesAdapter adapter;

  BadgeUnitSelectionListener(QuickMatchBadgesAdapter.MyViewHolder holder, QuickMatchBadgesAdapter adapter) {
    this.holder = holder;
    this.adapter = adapter;
  }

  @Override
  public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
    QuickMatchBadge badge = adapter.badges.get(holder.getAdapterPosition());
    int posAdapter = holder.getAdapterPosition();
    JSONArray units = badge.getUnits();

    String unitId = null;
    try {
      // Relies on the spinner items having the same order as the UNIT array; an index out of range
      // or a missing UNIT_ID throws JSONException, which is logged, and the earlier selection
      // stays.
      JSONObject object = units.getJSONObject(position);
      unitId = object.getString("UNIT_ID");
        ((QuickMatchBadge)adapter.badges.get(holder.getAdapterPosition())).setSelectedUnitId(unitId);
    } catch (JSONException e) {
      e.printStackTrace();
    }

  }

  @Override
  public void onNothingSelected(AdapterView<?> parent) {
  }
}
