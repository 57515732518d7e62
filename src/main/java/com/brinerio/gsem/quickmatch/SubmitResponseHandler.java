/*
 * Handles the reply to a badge submission: when XSCStatus is "0" and the fragment has a listener,
 * onDone is called. Other statuses, errors and messages are ignored.
 */
package com.brinerio.gsem.quickmatch;

import org.json.JSONException;
import org.json.JSONObject;

import com.brinerio.gsem.helpers.ResponseListener;

class SubmitResponseHandler implements ResponseListener {
  final QuickMathFragment fragment;

  SubmitResponseHandler(QuickMathFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onMessage(String message) {
  }

  @Override
  public void onSuccess(JSONObject resultObject) throws JSONException {
    // getString throws if XSCStatus is absent, and it turns a numeric 0 into the text "0".
    String response = resultObject.getString("XSCStatus");
    if(response.equals("0")){
       if(fragment.listener!=null){
         fragment.listener.onDone();
       }
    }
  }

  @Override
  public void onError(String error) {
  }
}
