/*
 * Holds one user from a liked-users list, read from a server JSONObject whose optional keys fill
 * the fields, with a following flag that FollowToggleListener flips after a successful response.
 * getLocalityName turns the stored coordinates into a place name with Geocoder, falling back to a
 * shortened address.
 */
package com.brinerio.gsem.cricspace;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.util.Log;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

import org.json.JSONObject;

public class LikedUser {
    private String address = "";
    private String fullName = "";
    private String imageUrl = "";
    private double latitude = 0.0d;
    private double longitude = 0.0d;
    private int userId = 0;
    private boolean following;

    public LikedUser(JSONObject singlePost) {
        // All keys share one try, so a failing read, such as a JSON null under LATITUDE making
        // getDouble throw, leaves that field and every later one at its default; the error is only
        // logged.
        try {
            if (singlePost.has("USER_ID")) {
                this.userId = singlePost.getInt("USER_ID");
            }
            if (singlePost.has("FULL_NAME")) {
                this.fullName = singlePost.getString("FULL_NAME");
            }
            if (singlePost.has("LATITUDE")) {
                this.latitude = singlePost.getDouble("LATITUDE");
            }
            if (singlePost.has("LONGITUDE")) {
                this.longitude = singlePost.getDouble("LONGITUDE");
            }
            if (singlePost.has("ADDRESS")) {
                this.address = singlePost.getString("ADDRESS");
            }
            if (singlePost.has("IMAGE_URL")) {
                this.imageUrl = singlePost.getString("IMAGE_URL");
            }
            if (singlePost.has("FOLLOW_STATUS")) {
                this.following = singlePost.getBoolean("FOLLOW_STATUS");
            }
        } catch (Exception e) {
            Log.e("JsonError", e.toString());
        }
    }

    public int getUserId() {
        return this.userId;
    }

    public String getLocalityName(Context context) {
        // Fallback text: an address over 12 characters is cut to its first 10, so 15 characters
        // become 10 while 12 or fewer stay whole.
        String currentAddress = this.address;
        if (this.address.length() > 12) {
            currentAddress = this.address.substring(0, 10);
        }
        try {
            // Geocoder runs the lookup on the calling thread for at most one result; coordinates
            // stay 0,0 when the JSON gave none.
            List<Address> addresses = new Geocoder(context, Locale.getDefault()).getFromLocation(this.latitude, this.longitude, 1);
            // The first result's locality is used only when it is non-null; no result, a null
            // locality or an IOException all give the fallback.
            if (addresses != null && addresses.size() > 0 && addresses.get(0).getLocality() != null) {
                return addresses.get(0).getLocality();
            }
            return currentAddress;
        } catch (IOException e) {
            e.printStackTrace();
            return currentAddress;
        }
    }

    public void setFollowing(boolean following) {
        this.following = following;
    }

    public String getImageUrl() {
        return this.imageUrl;
    }

    public String getFullName() {
        return this.fullName;
    }

    public boolean isFollowing() {
        return this.following;
    }
}
