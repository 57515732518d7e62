package com.brinerio.gsem.tournament;

import c.b.a.t;

import com.brinerio.gsem.helpers.AppHelper;
import com.brinerio.gsem.utils.ApiRequest;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Request for the tournament admin settings. The device key is sent JSON-encoded inside the
 * subAction parameter.
 */
class TournamentAdminSettingsRequest extends ApiRequest {
    final PayAmountFrag fragment;

    TournamentAdminSettingsRequest(PayAmountFrag payAmountFrag, int i, String str, t.b_2 bVar, t.a_2 aVar) {
        super(i, str, bVar, aVar);
        this.fragment = payAmountFrag;
    }

    @Override
    protected Map<String, String> o() {
        JSONObject jSONObject = new JSONObject();
        try {
            jSONObject.put("DEVICE_KEY", AppHelper.getDeviceKey(this.fragment.O()));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Map<String, String> baseParams = AppHelper.getBaseParams(this.fragment.V());
        baseParams.put("mod", "Tournament");
        baseParams.put("actionType", "get-tournament-admin-settings");
        baseParams.put("subAction", jSONObject.toString());
        return baseParams;
    }
}
