/*
 * Parses a successful menu response into MenuModel entries, appends them to the fragment's
 * menuModels, and then redraws the menu row.
 */
package com.brinerio.gsem.cricspace.CricSpaceFeed;

import com.brinerio.gsem.helpers.ResponseListener;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class ItemsPageCallback implements ResponseListener {
    final CricspaceFeedsFragment fragment;

    ItemsPageCallback(CricspaceFeedsFragment cricspaceFeedsFragment) {
        this.fragment = cricspaceFeedsFragment;
    }

    @Override // com.brinerio.gsem.helpers.ResponseListener
    public void onMessage(String message) {
    }

    @Override // com.brinerio.gsem.helpers.ResponseListener
    public void onSuccess(JSONObject response) {
        try {
            // The status is compared as the string "0"; any other value leaves the list and the
            // row unchanged.
            if (response.getString("XSCStatus").equals("0")) {
                JSONArray menus = response.getJSONArray("XSCData");
                // Entries are appended without clearing, so a second response adds its items after
                // the first. A JSONException partway through keeps the items already added but
                // skips refreshMenuRow.
                for (int i = 0; i < menus.length(); i++) {
                    this.fragment.menuModels.add(new MenuModel(menus.getJSONObject(i)));
                }
                this.fragment.refreshMenuRow();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override // com.brinerio.gsem.helpers.ResponseListener
    public void onError(String error) {
    }
}
