/*
 * Volley request whose form body asks the Tournament module for admin settings. It starts from
 * AppHelper.getRequestParams and then sets mod, actionType and a subAction JSON string holding the
 * device key.
 */
package com.brinerio.gsem.tournament;

import com.android.volley.Response;

import com.brinerio.gsem.helpers.AppHelper;
import com.brinerio.gsem.utils.ApiRequest;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

class TournamentAdminSettingsRequest extends ApiRequest {
    final PayAmountFrag fragment;

    TournamentAdminSettingsRequest(PayAmountFrag payAmountFrag, int method, String url, Response.Listener listener, Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
        this.fragment = payAmountFrag;
    }

    @Override
    protected Map<String, String> getParams() {
        JSONObject subAction = new JSONObject();
        // A JSONException from put is only printed, and the request then carries subAction as {}.
        try {
            subAction.put("DEVICE_KEY", AppHelper.getDeviceKey(this.fragment.getActivity()));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The helper's map is written into directly, so these three keys replace any same-named
        // keys it already holds.
        Map<String, String> baseParams = AppHelper.getRequestParams(this.fragment.getContext());
        baseParams.put("mod", "Tournament");
        baseParams.put("actionType", "get-tournament-admin-settings");
        baseParams.put("subAction", subAction.toString());
        return baseParams;
    }
}
