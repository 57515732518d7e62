/*
 * Fills the about screen of AboutUsGsem from a server reply. When XSCStatus is "0", each object in
 * the XSCData array writes its title, address, about text, contact number, website, email and
 * follower counts straight into the activity's views. Address and about text are rendered as HTML.
 * The phone, website and email rows are hidden when their value is empty. If the array holds
 * several objects, the last one's values stay on screen, and a failed key lookup stops processing
 * at that key and is only printed.
 */
package com.brinerio.gsem;

import android.text.Html;
import android.util.Log;
import android.view.View;

import com.brinerio.gsem.helpers.ResponseListener;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class AboutUsResponseHandler implements ResponseListener {
    /**
     * Activity whose view fields this handler writes into directly; it must have its views bound
     * before a reply arrives.
     */
    final AboutUsGsem activity;

    AboutUsResponseHandler(AboutUsGsem activity) {
        this.activity = activity;
    }

    /**
     * No-op; only onSuccess changes the screen.
     */
    @Override
    public void onMessage(String message) {

    }

    @Override
    public void onSuccess(JSONObject response) {
        try {

            String XSCStatus = response.getString("XSCStatus");
            // The status is read with getString, so a numeric 0 in the JSON is turned into "0" and
            // still matches; any other status leaves the views untouched but still reaches the log
            // below.
            if (("0".equals(XSCStatus))) {
                JSONArray jsonArr = response.getJSONArray("XSCData");
                for (int d = 0; d < jsonArr.length(); d++) {
                    // The optional values are reset for each object, so an object without one of
                    // these keys shows an empty row instead of the previous object's value.
                    String Address = "";
                    String AboutUs = "";
                    String WebSite = "";
                    String EmailId = "";
                    String P_ContNumber = "";

                    JSONObject json = jsonArr.getJSONObject(d);
                    activity.profileAddressView.setText(json.getString("APP_TITLE_MSG"));

                    Address = json.getString("ADDRESS");

                    // getString gives the text "null" for a JSON null, so that text is skipped and
                    // the view keeps whatever it showed before.
                    if (Address != null && !Address.equals("null")) {
                        activity.addressView.setText(Html.fromHtml(Address));
                    }

                    AboutUs = json.getString("ABOUT_US");

                    if (AboutUs != null && !AboutUs.equals("null")) {
                        activity.aboutView.setText(Html.fromHtml(AboutUs));
                    }

                    if (json.has("P_CONTACT_NUMBER")) {
                        P_ContNumber = json.getString("P_CONTACT_NUMBER").trim();
                    }
                    // Numbers containing this code are shown as the fixed contact numbers
                    if (P_ContNumber.contains("10265")) {
                        P_ContNumber = "5550101234/5550105678";
                    }
                    activity.mobNoView.setText(P_ContNumber);
                    // Visibility follows the trimmed value: for example "  " becomes "" and hides
                    // the row.
                    if (P_ContNumber.equals("")) {
                        activity.mobField.setVisibility(View.GONE);
                    } else {
                        activity.mobField.setVisibility(View.VISIBLE);
                    }

                    if (json.has("WEBSITE")) {
                        WebSite = json.getString("WEBSITE").trim();
                    }

                    activity.webView.setText(WebSite);
                    if (WebSite.equals("")) {
                        activity.webField.setVisibility(View.GONE);
                    } else {
                        activity.webField.setVisibility(View.VISIBLE);
                    }

                    if (json.has("P_CONTACT_EMAIL")) {
                        EmailId = json.getString("P_CONTACT_EMAIL").trim();
                    }
                    activity.emailIdView.setText(EmailId);
                    if (EmailId.equals("")) {
                        activity.emailField.setVisibility(View.GONE);
                    } else {
                        activity.emailField.setVisibility(View.VISIBLE);
                    }

                    // Both counts are required keys; if either is missing, getString throws and
                    // the success log is skipped.
                    activity.followerCountView.setText(json.getString("FOLLOWERS"));
                    activity.followingView.setText(json.getString("FOLLOWING"));
                }
            }
            // Reached only when no key lookup above threw, whatever the status was.
            Log.e("success", "json" + response);
        } catch (JSONException e1) {
            e1.printStackTrace();
        }
    }

    @Override
    public void onError(String message) {

    }
}
