/*
 * A Volley JSON request whose form parameters are built at send time from AppHelper's shared
 * request parameters for the given context, plus three routing fields: module, action type and
 * sub-action.
 */
package com.brinerio.gsem.helpers;

import android.content.Context;

import com.android.volley.Response;

import java.util.Map;

final class ActionJsonRequest extends JsonObjectRequest {
    final Context context;
    final String module;
    final String actionType;
    final String subAction;

    ActionJsonRequest(int method, String url, Map map,
                             Response.Listener<org.json.JSONObject> responseListener, Response.ErrorListener errorListener, Context context, String module, String actionType, String subAction) {
        super(method, url, map, responseListener, errorListener);

        this.context = context;
        this.module = module;
        this.actionType = actionType;
        this.subAction = subAction;
    }

    @Override
    protected Map<String, String> getParams() {
        Map<String,String> params = AppHelper.getRequestParams(context);
        // These puts come after the base map is fetched, so they replace any same-named keys it
        // held.
        params.put("mod", module);
        params.put("actionType", actionType);
        params.put("subAction", subAction);

        return params;
    }
};
