/*
 * Builds a comment record from a server JSON object and turns its stored coordinates into a place
 * name through Android's Geocoder. The constructor first gives every field a default, then
 * overwrites only the keys present in the object, so a missing key leaves an empty string, 0 or
 * false instead of null. Position and comment text can be changed afterwards through their
 * setters; the other fields keep the values set during construction.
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

public class CommentModel {
    private int commentId,position;
    private String userId,comment,commentedBy,userImageUrl,commentedOnRaw,location,
            commentedOn,updatedTime;
    private double latitude,longitude;
    private boolean reported;

    public CommentModel(JSONObject jsonObject)
    {
        commentId= 0;
        userId = "";
        comment = "";
        commentedBy = "";
        commentedOn = "";
        userImageUrl = "";
        commentedOnRaw = "";
        latitude = 0;
        updatedTime = "";
        longitude = 0;
        location = "";
        reported = false;
        position = 0;

        // All keys are read inside one try block, so the first value that cannot be converted
        // stops parsing. For example, a LATITUDE of "n/a" makes getDouble throw, which leaves
        // latitude, longitude, commentedOnRaw and reported at their defaults while the fields read
        // earlier keep their parsed values.
        try
        {
            if(jsonObject.has("COMMENT_ID"))
            {
                commentId = jsonObject.getInt("COMMENT_ID");
            }
            if(jsonObject.has("USER_ID"))
            {
                userId = jsonObject.getString("USER_ID");
            }
            if(jsonObject.has("COMMENT"))
            {
                comment = jsonObject.getString("COMMENT");
            }
            if(jsonObject.has("COMMENTED_BY"))
            {
                commentedBy = jsonObject.getString("COMMENTED_BY");
            }
            if(jsonObject.has("COMMENTED_ON"))
            {
                commentedOn = jsonObject.getString("COMMENTED_ON");
            }
            if(jsonObject.has("UPDATED_TIME"))
            {
                updatedTime = jsonObject.getString("UPDATED_TIME");
            }
            if(jsonObject.has("USER_IMAGE_URL"))
            {
                userImageUrl = jsonObject.getString("USER_IMAGE_URL");
            }
            if(jsonObject.has("LATITUDE"))
            {
                latitude = jsonObject.getDouble("LATITUDE");
            }
            if(jsonObject.has("LONGITUDE"))
            {
                longitude = jsonObject.getDouble("LONGITUDE");
            }
            // COMMENTED_ON is read a second time into commentedOnRaw, and that copy is what
            // getCommentedOn returns.
            if(jsonObject.has("COMMENTED_ON"))
            {
                commentedOnRaw = jsonObject.getString("COMMENTED_ON");
            }
            if(jsonObject.has("COMMENT_REPORTED"))
            {
                reported = jsonObject.getBoolean("COMMENT_REPORTED");
            }
        }catch (Exception ex)
        {
            Log.e("cricspace", "error in post model" + ex);
        }
    }

    public String getComment()
    {
        return comment;
    }


    /**
     * Returns the locality of the first Geocoder match for latitude and longitude; when there is
     * no match, or the lookup throws IOException, it falls back to the stored location name.
     */
    public String getLocationName(Context context)
    {
        String placeName = location;
        String resultMessage = "";
        // Names longer than 12 characters are cut to their first 10, so a 15-character name keeps
        // 10 characters while one of 11 or 12 characters is kept whole.
        if(placeName.length() > 12)
        {
            placeName = placeName.substring(0, 10);
        }
        try
        {
            Geocoder gcd = new Geocoder(context, Locale.getDefault());
            List<Address> addresses = gcd.getFromLocation(latitude, longitude, 1);

            if (addresses != null && addresses.size() > 0)
            {
                resultMessage = addresses.get(0).getLocality();
            }
            else
            {
                resultMessage = placeName;
            }
        } catch (IOException e)
        {
            e.printStackTrace();
            resultMessage = placeName;
        }


        return resultMessage;
    }
    public int getPosition()
    {
        return position;
    }
    public void setPosition(int pos)
    {
        position = pos;
    }
    public void setComment(String ctext)
    {
        comment = ctext;
    }

    public String getCommentedOn()
    {
        return commentedOnRaw;
    }

    public int getCommentId() {
        return commentId;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserImageUrl() {
        return userImageUrl;
    }

    public String getCommentedBy() {
        return commentedBy;
    }

}
