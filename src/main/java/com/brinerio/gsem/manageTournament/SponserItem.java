/*
 * Sponsor list entry parsed from one element of the server's sponsor array. It holds the sponsor's
 * id, title and image array, plus a selection flag that the list toggles to show the edit and
 * delete bar.
 */
package com.brinerio.gsem.manageTournament;

import android.util.Log;

import org.json.JSONArray;
import org.json.JSONObject;

class SponserItem {
  String sponserId;
  String title;
  boolean isSelected;
  JSONArray imageUrls;


  public JSONArray getImageUrls() {
    return imageUrls;
  }

  public SponserItem(JSONObject json){
    this.sponserId = "";
    this.title = "";
    this.isSelected=false;

    imageUrls=null;

    // Each key is optional, and a missing key keeps the default of "" or null. A value of the
    // wrong type throws, which stops parsing at that key and leaves the later fields at their
    // defaults.
    try {
      if(json.has("SPONSOR_ID")) this.sponserId =json.getString("SPONSOR_ID");
      if(json.has("TITLE")) this.title = json.getString("TITLE");
      if(json.has("IMAGE_URL")) imageUrls=json.getJSONArray("IMAGE_URL");
    } catch(Exception e) {
      Log.d("erro", e.toString());
    }
  }

  public void setSelected(boolean selected) {
    isSelected = selected;
  }

  public String getSponserId() {
    return sponserId;
  }

  public String getTitle() {
    return title;
  }

  public boolean isSelected() {
    return isSelected;
  }
}
