/*
 * Handles the image-list response for the image-view activity. It reads the IMAGES array of the
 * first XSCData entry into GalleryImage objects and appends them to activity.images. It then
 * installs a new ImagePagerAdapter and moves to activity.position.
 */
package com.brinerio.gsem.gallery;

import android.util.Log;

import org.json.JSONArray;
import org.json.JSONObject;

import com.brinerio.gsem.helpers.ResponseListener;

class ImageListCallback implements ResponseListener {
    final GalleryImageViewActivity activity;

    ImageListCallback(GalleryImageViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onMessage(String message) {
        Log.e("moschool","error onError "+message);
    }

    @Override
    public void onSuccess(JSONObject response) {
        try {
            JSONArray XSCData=response.getJSONArray("XSCData");
            // With an empty XSCData array, the image list and the pager are left untouched.
            if (XSCData.length() > 0){
                JSONArray IMAGES=XSCData.getJSONObject(0).getJSONArray("IMAGES");
                for (int i=0;i<IMAGES.length();i++){
                    JSONObject imgObject=IMAGES.getJSONObject(i);
                    GalleryImage image=new GalleryImage();
                    // IMAGE_URL is stored as the description, which ImagePagerAdapter appends to
                    // AppHelper.baseUrl to load the image. ADDL_INFO becomes the title, and
                    // CREATED_DATE becomes the additional info shown as the date.
                    if (imgObject.has("IMAGE_ID")){
                        image.setImageId(imgObject.getString("IMAGE_ID"));
                    }else{
                        image.setImageId("");
                    }
                    if (imgObject.has("IMAGE_URL")){
                        image.setDescription(imgObject.getString("IMAGE_URL"));
                    }else{
                        image.setDescription("");
                    }
                    if (imgObject.has("ADDL_INFO")){
                        image.setTitle(imgObject.getString("ADDL_INFO"));
                    }else{
                        image.setTitle("no title");
                    }
                    if (imgObject.has("CREATED_DATE")){
                        image.setAdditionalInfo(imgObject.getString("CREATED_DATE"));
                    }else{
                        image.setAdditionalInfo("");
                    }
                    // Appends to the activity's list, so a second response adds its images after
                    // the earlier ones.
                    activity.images.add(image);
                }
                // ImageCountUpdater makes every page the pager creates refresh the counter text.
                activity.imagePagerAdapter = new ImagePagerAdapter(activity,activity.images,new ImageCountUpdater(this));
                activity.viewPager.setAdapter(activity.imagePagerAdapter);
                // Set after the adapter so the requested index exists in the pager.
                activity.viewPager.setCurrentItem(activity.position);
            }
        }catch (Exception e){
            // An exception partway through leaves the images added so far in the list, with no new
            // adapter installed.
            Log.e("moschool","exception"+e);
        }
    }

    @Override
    public void onError(String message) {
        Log.e("moschool","error onFail "+message);
    }
}
