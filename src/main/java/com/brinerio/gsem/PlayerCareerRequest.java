/*
 * Volley string request for a player's career data; its form parameters carry a hand-built JSON
 * payload holding the device key and player id.
 */
package com.brinerio.gsem;

import com.android.volley.toolbox.StringRequest;
import com.android.volley.Response;

import com.brinerio.gsem.helpers.AppHelper;

import java.util.Map;

/**
 * Player-career request. getParams() returns the form parameters, adding mod, actionType and subAction to
 * the base parameters.
 */
class PlayerCareerRequest extends StringRequest {
  final PlayerCareerDialog owner;

  PlayerCareerRequest(PlayerCareerDialog owner, int method, String url,
      Response.Listener<String> listener,
      Response.ErrorListener errorListener) {
    super(method, url, listener, errorListener);
    this.owner = owner;
  }

  @Override
  protected Map<String, String> getParams() {
    String jsonObject = "";
    // For playerId 7 this builds {"DEVICE_KEY":"<key>","PLAYER_ID":"7"}; the id is always quoted
    // as a string.
    jsonObject += "{\"DEVICE_KEY\":\"" + AppHelper.getDeviceKey(owner.getContext().getApplicationContext()) + "\"";
    jsonObject += ",\"PLAYER_ID\":\"" + owner.playerId + "\"";
    jsonObject += "}";
    // The base parameters come from AppHelper for the dialog's context, and the three put calls
    // add to that map.
    Map<String,String> params = AppHelper.getRequestParams(owner.getContext());
    params.put("mod", "PlayerCareer");
    params.put("actionType", "player-career");
    params.put("subAction", jsonObject);
    return params;
  }
}
