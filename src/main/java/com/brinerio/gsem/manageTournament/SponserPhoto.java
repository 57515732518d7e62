/*
 * One entry of a sponsor's photo list. It is either an image parsed from the server, whose type is
 * then set to "showImage", or an entry built from a type and path, such as the add-more tile.
 */
package com.brinerio.gsem.manageTournament;

import android.util.Log;

import org.json.JSONObject;

class SponserPhoto {
  String imageId;
  private String imageFullUrl;

  String imageUrl;
  String type;

  public String getImageId() {
    return this.imageId;
  }

  public void setType(String type) {
    this.type = type;
  }

  public String getImageFullUrl() {
    return this.imageFullUrl;
  }

  public String getImageUrl() {
    return this.imageUrl;
  }

  public String getType() {
    return this.type;
  }

  SponserPhoto(String type,String path){
    this.imageId ="";
    this.type ="";
    this.imageUrl ="";
    this.imageFullUrl ="";

    this.type = type;
    this.imageUrl = path;
  }

  /**
   * Every field starts as "", so a missing key never leaves a null for the adapter's equals() and
   * isEmpty() checks.
   */
  SponserPhoto(JSONObject json){
    this.imageId ="";
    this.type = "";
    this.imageUrl = "";
    imageFullUrl ="";
    try {
      if(json.has("IMAGE_ID")) this.imageId = json.getString("IMAGE_ID");
      if(json.has("IMAGE_URL")) this.imageUrl = json.getString("IMAGE_URL");
      // imageUrl and imageFullUrl are both read from IMAGE_URL and so always hold the same value.
      if(json.has("IMAGE_URL")) this.imageFullUrl = json.getString("IMAGE_URL");
    } catch(Exception e) {
      Log.d("error", e.toString());
    }
  }
}
