/*
 * Handles the response to a group rename. Success shows a short toast and reloads the fixtures
 * through the fragment, while the message and error callbacks only log the text.
 */
package com.brinerio.gsem.tournamentMatch;

import android.util.Log;
import android.widget.Toast;

import com.brinerio.gsem.helpers.ResponseListener;

import org.json.JSONObject;

class GroupNameCallback implements ResponseListener {

    final CustomFixturesFragment fragment;

    GroupNameCallback(final CustomFixturesFragment fragment) {

        this.fragment = fragment;
    }

    @Override
    public void onMessage(final String message) {

        Log.e("onError", "result" + message);
    }

    @Override
    public void onSuccess(final JSONObject object) {

        Toast.makeText(fragment.getContext(), "Group Name Changed", Toast.LENGTH_SHORT).show();
        // Reloading here lets the fixture list pick up the changed group name.
        fragment.fetchFixtures();
    }

    @Override
    public void onError(final String message) {

        Log.e("onFail", "result" + message);
    }
}
