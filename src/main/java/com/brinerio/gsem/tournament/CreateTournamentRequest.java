/*
 * Builds the multipart create-tournament call from the parent fragment's fields: getFiles attaches
 * the optional image, and getParams wraps a JSON body in the shared request parameters.
 */
package com.brinerio.gsem.tournament;

import android.graphics.Bitmap;

import com.android.volley.Response;

import com.brinerio.gsem.helpers.AppHelper;
import com.brinerio.gsem.utils.ApiRequest;

import java.io.ByteArrayOutputStream;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class CreateTournamentRequest extends ApiRequest {

    final TournamentParentFragment fragment;
    final JSONArray ruleIds;

    CreateTournamentRequest(TournamentParentFragment fragment, int method, String url, Response.Listener<com.android.volley.NetworkResponse> listener, Response.ErrorListener errorListener, JSONArray ruleIds) {
        super(method, url, listener, errorListener);
        this.fragment = fragment;
        this.ruleIds = ruleIds;
    }

    @Override
    protected Map<String, MultipartFile> getFiles() {
        Map<String, MultipartFile> fileParameters = new HashMap<>();
        // No image means an empty file map, so the request carries no "IMAGE" part.
        if (fragment.tournamentImage != null) {
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            // The bitmap is re-encoded as JPEG at quality 100, and the bytes are sent with the
            // extension "jpg".
            fragment.tournamentImage.compress(Bitmap.CompressFormat.JPEG, 100, bos);
            byte[] bitmapData = bos.toByteArray();
            fileParameters.put("IMAGE", new MultipartFile("IMAGE", bitmapData, "jpg"));
        }
        return fileParameters;
    }

    @Override
    protected Map<String, String> getParams() {

        JSONObject body = new JSONObject();
        try {
            body.put("DEVICE_KEY", AppHelper.getDeviceKey(fragment.getActivity()));
            body.put("ADDL_INFO", "");
            body.put("NAME", fragment.tournamentName);
            body.put("NO_OF_TEAMS", fragment.teamCount);

            // Players per team is capped at 11: a playerCount of 9 is sent as the number 9, while
            // 15 is sent as the string "11".
            if (fragment.playerCount <= 11) {
                body.put("PLAYERS_PER_TEAM", fragment.playerCount);
            } else {
                body.put("PLAYERS_PER_TEAM", "11");
            }

            body.put("START_DATE", fragment.startDate);
            body.put("END_DATE", fragment.endDate);
            // The entry deadline is sent as the start date.
            body.put("LAST_DATE_FOR_ENTRY", fragment.startDate);
            body.put("NO_OF_OVERS", fragment.overCount);
            body.put("TOURNAMENT_TYPE", fragment.selectedTimeIndex);
            body.put("LOCATION_CITY", new JSONArray(fragment.groundAddress));
            body.put("RULE_ID", ruleIds);
            body.put("NO_OF_MATCHES", fragment.matchCount);

            // MATCH_FIXTURE_TYPE and BALL_TYPE are left out of the body when they are null or
            // empty.
            if (fragment.teamLevelSelection != null && !fragment.teamLevelSelection.isEmpty()) {
                body.put("MATCH_FIXTURE_TYPE", fragment.teamLevelSelection);
            }

            if (String.valueOf(fragment.groupCount) != null && !String.valueOf(fragment.groupCount).isEmpty()) {
                body.put("NO_OF_GROUPS", "" + fragment.groupCount);
            }

            if (fragment.ballType != null && !fragment.ballType.isEmpty())
                body.put("BALL_TYPE", fragment.ballType);


        } catch (JSONException e) {
            e.printStackTrace();
        }
        Map<String, String> params;
        // The JSON body travels as one string under "subAction", next to the fixed "mod" and
        // "actionType" values.
        params = AppHelper.getRequestParams(fragment.getContext());
        params.put("mod", "Tournament");
        params.put("actionType", "create-tournament");
        params.put("subAction", body.toString());
        return params;
    }

}
