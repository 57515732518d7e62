/*
 * Turns the board-member response into AssignScorerDialog's member list and adapter. Each XSCData
 * entry is copied into the dialog's userId, fullName and imageUrl fields. It is added as a
 * BoardMemberItem unless it is the current scorer on a match that isn't abandoned. If the list
 * ends up empty, the recycler, choose text and heading are hidden and the no-scorer text is shown.
 * A ScorerAdapter is attached after every successful parse, including an empty one.
 */
package com.brinerio.gsem.tournamentMatch;

import android.util.Log;
import android.view.View;

import com.brinerio.gsem.helpers.ResponseListener;

import org.json.JSONArray;
import org.json.JSONObject;

class BoardMembersCallback implements ResponseListener {

    final AssignScorerDialog fragment;

    BoardMembersCallback(AssignScorerDialog assignScorerDialog) {

        this.fragment = assignScorerDialog;
    }

    @Override
    public void onMessage(String message) {

        Log.e("onError", "result" + message);
    }

    @Override
    public void onSuccess(JSONObject successObject) {

        try {
            JSONArray jsonArray = successObject.getJSONArray("XSCData");
            if (jsonArray.length() > 0) {
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject playersObject = jsonArray.getJSONObject(i);
                    fragment.userId = playersObject.getInt("USER_ID");
                    fragment.fullName = playersObject.getString("FULL_NAME");
                    fragment.imageUrl = playersObject.getString("IMAGE_URL");

                    // The current scorer is only listed again for abandoned matches
                    if (fragment.scorerId != fragment.userId || fragment.matchStatus.equalsIgnoreCase("ABANDONED")) {
                        fragment.members.add(new BoardMemberItem(fragment.userId, fragment.imageUrl, fragment.fullName));

                    }

                }
            }
            // Members start empty in onCreateDialog, so on a first response this is true when
            // XSCData is empty or held only the excluded scorer.
            if (fragment.members.size() == 0) {
                fragment.noScorerText.setVisibility(View.VISIBLE);
                fragment.membersRecycler.setVisibility(View.GONE);
                fragment.chooseText.setVisibility(View.GONE);
                fragment.headingText.setVisibility(View.GONE);
            }
            // ScorerSelectListener is given this callback object, not the dialog itself.
            fragment.membersAdapter = new ScorerAdapter(fragment.getContext(), fragment.members, fragment, new ScorerSelectListener(this));
            fragment.membersRecycler.setAdapter(fragment.membersAdapter);
        } catch (Exception e) {

            e.printStackTrace();
        }

    }

    @Override
    public void onError(String messageObject) {

        Log.e("onFail", "result" + messageObject);
    }
}
