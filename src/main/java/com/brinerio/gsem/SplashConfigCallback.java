/*
 * Handles the splash screen's config reply: it stores the policy links, and for a user whose
 * status is OK saves profile fields and flags to preferences, then picks the next screen, the
 * tabbed dashboard once onboarding is done or the home activity at the pending step. If settings
 * are not yet marked updated, the ready intent goes to fetchClientComponents; otherwise it starts
 * at once and the splash finishes. Errors and messages are ignored.
 */
package com.brinerio.gsem;

import android.content.Intent;
import android.content.SharedPreferences;

import com.brinerio.dya.R;
import com.brinerio.gsem.helpers.AppHelper;
import com.brinerio.gsem.helpers.ResponseListener;
import com.brinerio.gsem.profile.HomeActivity;

import io.branch.referral.Branch;

import org.json.JSONObject;

class SplashConfigCallback implements ResponseListener {
    final SplashScreenActivity activity;
    /**
     * Branch session parameters; read only to record the referring link on a first session.
     */
    final JSONObject branchParams;

    SplashConfigCallback(SplashScreenActivity activity, JSONObject branchParams) {
        this.activity = activity;
        this.branchParams = branchParams;
    }

    @Override
    public void onSuccess(JSONObject response) {
        try {
            JSONObject data = response.getJSONObject("XSCData");
            // Stored in static AppHelper fields, so they last for the process whatever the user
            // status.
            AppHelper.PRIVACY_URL = data.getString("PRIVACY_POLICY");
            AppHelper.TERMS_URL = data.getString("TERMS_OF_SERVICE");
            Intent mainIntent;
            // Any other status skips every preference write below and sends the user to the
            // mobile-number step.
            if (data.getInt("USER_STATUS") == AppHelper.STATUS_OK) {
                SharedPreferences.Editor editor = activity.prefs.edit();
                editor.putString("FLIP_INTERVAL", activity.flipInterval);

                // Writing false when IS_ADMIN is absent overwrites a true stored by an earlier
                // login.
                if (data.has("IS_ADMIN")) {
                    editor.putBoolean("sp_is_admin", data.getBoolean("IS_ADMIN"));
                }
                else {
                    editor.putBoolean("sp_is_admin", false);
                }

                // Outside production this overrides the server value, so every user there is
                // treated as admin.
                if (AppHelper.environment != AppHelper.ENV_PRODUCTION) {
                    editor.putBoolean("sp_is_admin", true);
                }

                // getString throws on any missing key, which stops before apply, so none of these
                // edits are saved.
                editor.putString("DEVICE_KEY", data.getString("DEVICE_KEY"));
                editor.putString("USER_ID", data.getString("USER_ID"));
                editor.putString("MOBILE", data.getString("MOBILE_NUMBER"));
                editor.putString("COUNTRY_CODE", data.getString("COUNTRY_CODE"));
                editor.putString("USER_ADDRESS", data.getString("ADDRESS"));
                editor.putString("USER_SKILLS", data.getString("SKILLS"));
                editor.putString("DP_URL", data.getString("IMAGE_URL"));
                editor.putString("USER_FULL_NAME", data.getString("FULL_NAME"));
                editor.putString("FB_TOKEN", data.getString("FB_TOKEN"));
                editor.putString("USER_AGE", data.getString("AGE"));
                // Stores the team count itself, e.g. 2, not a boolean, under HAS_TEAM.
                editor.putInt("HAS_TEAM", data.getInt("TEAM_COUNT"));

                // Checked with has first, so a reply lacking the key counts as not a first session
                // instead of throwing.
                if (branchParams.has("+is_first_session") && branchParams.getBoolean("+is_first_session")) {
                    editor.putString("FIRST_REFERRER_CODE", branchParams.getString("~referring_link"));
                }

                // apply updates the in-memory preferences at once, so the MOBILE read just below
                // sees the new value.
                editor.apply();

                String stepName = data.getString("STEP_NAME");
                String mobileNo = activity.prefs.getString("MOBILE", "");
                if (mobileNo != null)
                    Branch.getInstance().setIdentity(mobileNo);

                // Any of these seven step names means onboarding is unfinished, e.g. GENDER opens
                // the home activity at that step; any other name opens the dashboard.
                if (!stepName.equals("MOBILE") &&
                        !stepName.equals("IMAGE") &&
                        !stepName.equals("LOCATION") &&
                        !stepName.equals("NAME") &&
                        !stepName.equals("GENDER") &&
                        !stepName.equals("DOB") &&
                        !stepName.equals("PLAYER_STATUS")) {
                    mainIntent = new Intent(activity.getApplicationContext(), TabbedDashboardActivity.class);
                    // Only the first non-empty deep-link value is forwarded, in the order post,
                    // news URL, match; with both a post id and a match id only postId is sent.
                    if (!activity.postId.equals(""))
                        mainIntent.putExtra("postId", activity.postId);
                    else if (!activity.newsUrl.equals(""))
                        mainIntent.putExtra("news_url", activity.newsUrl);
                    else if (!activity.matchId.equals("")) {
                        mainIntent.putExtra("MATCH_ID", activity.matchId);
                        mainIntent.putExtra("matchType", activity.matchType);
                    }
                } else {
                    mainIntent = new Intent(activity.getApplicationContext(), HomeActivity.class);
                    mainIntent.putExtra("STEP_NAME", stepName);
                    // The whole reply data travels as JSON text, since intent extras do not carry
                    // JSONObject.
                    mainIntent.putExtra("responseData", data.toString());
                }
            }
            else {
                mainIntent = new Intent(activity.getApplicationContext(), HomeActivity.class);
                mainIntent.putExtra("STEP_NAME", "MOBILE");
            }

            // Default false means a run with no saved flag takes the fetch branch.
            if (!activity.prefs.getBoolean("sp_app_settings_updated", false)) {
                // Here the intent is handed on rather than started, so this branch leaves the
                // splash open.
                activity.fetchClientComponents(mainIntent);
            } else {
                activity.startActivity(mainIntent);
                // Called right after startActivity so the fade applies to this transition.
                activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                // Removes the splash so back from the next screen does not return to it.
                activity.finish();
            }
        } catch (Exception e) {
            // Also reached for a missing or mistyped key, leaving the user on the splash with the
            // parse message.
            activity.showToast(e.getMessage());
        }
    }

    @Override
    public void onError(String message) {

    }

    @Override
    public void onMessage(String message) {

    }
}
