/*
 * Fills EditProfileActivity's form from the reply's XSCData object. It sets the image URL fields
 * and loads the photo, reverse-geocodes the stored coordinates, and fills the name, birth date,
 * skills and gender views. It also stores USER_AGE, broadcasts "following" and "add_Age", marks
 * the three skill flags and seeds dobCalendar from DOB. All steps run inside one try block, so the
 * first missing key or bad number stops the rest and only dismisses the progress dialog.
 */
package com.brinerio.gsem.profile;

import android.content.Intent;
import android.content.SharedPreferences;
import android.support.v4.content.LocalBroadcastManager;

import com.brinerio.dya.R;
import com.brinerio.gsem.helpers.AppHelper;
import com.brinerio.gsem.helpers.ResponseListener;

import org.json.JSONObject;

class ProfileFetchCallback implements ResponseListener {
    final EditProfileActivity activity;

    ProfileFetchCallback(EditProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onMessage(String message) {
        this.activity.progressDialog.dismiss();
    }

    @Override
    public void onSuccess(JSONObject response) {
        try {
            JSONObject data = response.getJSONObject("XSCData");
            this.activity.profileImageUrl = data.getString("IMAGE_URL");
            this.activity.currentImageUrl = AppHelper.baseUrl + this.activity.profileImageUrl;
            String fullName = data.getString("FULL_NAME");
            // An empty IMAGE_URL leaves currentImageUrl equal to baseUrl, so no image load is
            // attempted and the current picture stays.
            if (!this.activity.currentImageUrl.equals(AppHelper.baseUrl)) {
                AppHelper.loadImageWithPlaceholder(this.activity.getApplicationContext(), this.activity.profileImageView, this.activity.currentImageUrl, R.drawable.photo);
            }
            this.activity.reverseGeocode(data.getDouble("LATITUDE"), data.getDouble("LONGITUDE"));
            this.activity.nameText.setText(fullName);
            this.activity.dobText.setText(data.getString("DOB"));
            String age = data.getString("AGE");
            LocalBroadcastManager.getInstance(this.activity.getApplicationContext()).sendBroadcast(new Intent("following"));
            SharedPreferences.Editor edit = this.activity.preferences.edit();
            edit.putString("USER_AGE", age);
            edit.apply();
            Intent intent = new Intent("add_Age");
            intent.putExtra("type", "updateProfileName");
            intent.putExtra("AGE", age);
            LocalBroadcastManager.getInstance(this.activity).sendBroadcast(intent);
            this.activity.skillsText.setText(data.getString("SKILLS"));
            // Each flag arrives as a numeric string. "1" sets slot 0, 1 or 2 of skillChecked and
            // adds the label to serverSkills; any other number leaves them unchanged; a
            // non-numeric value throws and ends the fill here.
            if (Integer.parseInt(data.getString("IS_BATSMAN")) == 1) {
                this.activity.skillChecked[0] = true;
                this.activity.serverSkills.add("Batsman");
            }
            if (Integer.parseInt(data.getString("IS_BOWLER")) == 1) {
                this.activity.skillChecked[1] = true;
                this.activity.serverSkills.add("Bowler");
            }
            if (Integer.parseInt(data.getString("IS_KEEPER")) == 1) {
                this.activity.skillChecked[2] = true;
                this.activity.serverSkills.add("Keeper");
            }
            String gender = data.getString("GENDER");
            // string switch on the gender, matched by hash code first
            int c = -1;
            int hashCode = gender.hashCode();
            if (hashCode != 2358797) {
                if (hashCode != 75532016) {
                    if (hashCode == 2070122316 && gender.equals("FEMALE")) {
                        c = 1;
                    }
                } else if (gender.equals("OTHER")) {
                    c = 2;
                }
            } else if (gender.equals("MALE")) {
                c = 0;
            }
            // A gender other than MALE, FEMALE or OTHER leaves c at -1, so selectedGenderIndex
            // keeps its previous value and the label comes from that index.
            if (c == 0) {
                this.activity.selectedGenderIndex = 0;
            } else if (c == 1) {
                this.activity.selectedGenderIndex = 1;
            } else if (c == 2) {
                this.activity.selectedGenderIndex = 2;
            }
            this.activity.selectedGender = this.activity.genderLabels[this.activity.selectedGenderIndex].toString();
            this.activity.genderText.setText(this.activity.genderLabels[this.activity.selectedGenderIndex].toString());
            // DOB is read as year, month and day separated by dashes; for "1990-07-15" the parts
            // give year 1990, month 7 and day 15.
            String[] split = data.getString("DOB").split("-");
            String dayPart = split[2];
            String monthPart = split[1];
            String yearPart = split[0];
            int day = Integer.parseInt(dayPart);
            int month = Integer.parseInt(monthPart);
            int year = Integer.parseInt(yearPart);
            this.activity.dobCalendar.set(1, year);
            // Stored one lower than the DOB text, so 6 in that example.
            this.activity.dobCalendar.set(2, month - 1);
            this.activity.dobCalendar.set(5, day);
            // Dismissed only after every field is set, so the dialog stays up until the form is
            // fully filled.
            this.activity.progressDialog.dismiss();
        } catch (Exception e) {
            this.activity.progressDialog.dismiss();
        }
    }

    @Override
    public void onError(String message) {
        this.activity.progressDialog.dismiss();
    }
}
