/*
 * Fills the about screen from a server response. When the status is "0", each entry of the data
 * array writes its title, address, about text, contact number, website and email into the
 * fragment's views. The row of any contact field that comes out empty is hidden. Errors and
 * messages are ignored.
 */
package com.brinerio.gsem.tournament;

import android.text.Html;
import android.util.Log;
import android.view.View;

import com.brinerio.gsem.helpers.ResponseListener;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class AboutResponseCallback implements ResponseListener {
    final AboutFragment fragment;

    AboutResponseCallback(AboutFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onError(String error) {
    }

    @Override
    public void onMessage(String message) {
    }

    @Override
    public void onSuccess(JSONObject response) {
        try {
            // Only status "0" updates the views; any other status still reaches the log line
            // below.
            if("0".equals(response.getString("XSCStatus"))) {
                JSONArray dataArray = response.getJSONArray("XSCData");

                // Every entry writes to the same views, so when there are several entries, the
                // last one's values stay on screen.
                for(int i = 0; i < dataArray.length(); ++i) {
                    JSONObject item = dataArray.getJSONObject(i);
                    this.fragment.aboutHeading.setText(item.getString("APP_TITLE_MSG"));
                    String value = item.getString("ADDRESS");
                    // The text "null" is treated as absent and leaves the previous text in place.
                    if(value != null && !value.equals("null")) {
                        this.fragment.aboutAddress.setText(Html.fromHtml(value));
                    }

                    value = item.getString("ABOUT_US");
                    if(value != null && !value.equals("null")) {
                        this.fragment.aboutDescription.setText(Html.fromHtml(value));
                    }

                    // Unlike the website and email, this key is read without a has() check, so a
                    // missing number throws and skips the rest of this entry.
                    value = item.getString("P_CONTACT_NUMBER").trim();
                    if(value.contains("10265")) {
                        value = "5550100100/5550100101";
                    }

                    // The number is shown even when it is empty; in that case its whole row is
                    // then hidden.
                    this.fragment.aboutMobileNo.setText(value);
                    if(value.equals("")) {
                        this.fragment.mobField.setVisibility(View.GONE);
                    } else {
                        this.fragment.mobField.setVisibility(View.VISIBLE);
                    }

                    // A missing key becomes an empty string, which hides the website row below.
                    if(item.has("WEBSITE")) {
                        value = item.getString("WEBSITE").trim();
                    } else {
                        value = "";
                    }

                    this.fragment.aboutWebLink.setText(value);
                    if(value.equals("")) {
                        this.fragment.webField.setVisibility(View.GONE);
                    } else {
                        this.fragment.webField.setVisibility(View.VISIBLE);
                    }

                    if(item.has("P_CONTACT_EMAIL")) {
                        value = item.getString("P_CONTACT_EMAIL").trim();
                    } else {
                        value = "";
                    }

                    this.fragment.aboutEmailId.setText(value);
                    if(value.equals("")) {
                        this.fragment.emailField.setVisibility(View.GONE);
                    } else {
                        this.fragment.emailField.setVisibility(View.VISIBLE);
                    }
                }
            }

            Log.e("success", "json" + response);
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }
}
