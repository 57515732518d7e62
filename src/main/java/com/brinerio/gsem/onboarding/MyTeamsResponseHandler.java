/*
 * Handles the API reply for the MyTeamsFragment team list. Every outcome hides the fragment's
 * progress bar, and on success the XSCData array is handed to the fragment's parseTeams.
 */
package com.brinerio.gsem.onboarding;

import android.view.View;
import android.widget.Toast;

import com.brinerio.gsem.helpers.ResponseListener;

import org.json.JSONArray;
import org.json.JSONObject;

class MyTeamsResponseHandler implements ResponseListener {
  private final MyTeamsFragment target;

  MyTeamsResponseHandler(MyTeamsFragment target) {
    this.target = target;
  }

  @Override
  public void onMessage(String message) {
    target.progressBar.setVisibility(View.GONE);
  }

  @Override
  public void onSuccess(JSONObject response) {
    try {
      target.progressBar.setVisibility(View.GONE);
      JSONArray jsonArray = response.getJSONArray("XSCData");
      target.parseTeams(jsonArray);}
    catch (Exception ex)
    {
      // A missing XSCData key or any exception thrown by parseTeams ends up here and is shown as a
      // short toast with the exception message.
      Toast.makeText(target.getActivity(),ex.getMessage(),Toast.LENGTH_SHORT).show();
    }
  }

  @Override
  public void onError(String error) {
    target.progressBar.setVisibility(View.GONE);
  }
}
