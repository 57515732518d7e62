package com.brinerio.gsem;

import c.b.a.a.n;
import c.b.a.t;

import com.brinerio.gsem.helpers.AppHelper;

import java.util.Map;

/**
 * Player-career request. o() returns the form parameters, adding mod, actionType and subAction to
 * the base parameters.
 */
class PlayerCareerRequest extends n {
  final PlayerCareerDialog owner;

  PlayerCareerRequest(PlayerCareerDialog owner, int method, String url,
      t.b_2 listener,
      t.a_2 errorListener) {
    super(method, url, listener, errorListener);
    this.owner = owner;
  }

  @Override
  protected Map<String, String> o() {
    String jsonObject = "";
    // Example subAction: {"DEVICE_KEY":"k1","PLAYER_ID":"7"}. Both values are sent as JSON
    // strings.
    jsonObject += "{\"DEVICE_KEY\":\"" + AppHelper.getDeviceKey(owner.V().getApplicationContext()) + "\"";
    jsonObject += ",\"PLAYER_ID\":\"" + owner.playerId + "\"";
    jsonObject += "}";
    Map<String,String> params = AppHelper.getBaseParams(owner.V());
    params.put("mod", "PlayerCareer");
    params.put("actionType", "player-career");
    params.put("subAction", jsonObject);
    return params;
  }
}
