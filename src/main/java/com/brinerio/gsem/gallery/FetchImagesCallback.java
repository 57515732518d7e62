/*
 * Turns the gallery-images reply into MediaItem entries in the fragment's shared list, swaps the
 * progress bar for the grid and refreshes the adapter. Message and error replies only show a
 * toast.
 */
package com.brinerio.gsem.gallery;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.brinerio.gsem.helpers.ResponseListener;

import org.json.JSONArray;
import org.json.JSONObject;

class FetchImagesCallback implements ResponseListener {

    final GalleryDetailFragment fragment;

    FetchImagesCallback(GalleryDetailFragment fragment){
        this.fragment=fragment;
    }

    @Override
    public void onMessage(String error) {
        Log.e("cricspace","error onError "+error);
        Toast.makeText(fragment.getActivity(),"message"+error,Toast.LENGTH_SHORT ).show();
    }

    @Override
    public void onSuccess(JSONObject response) {
        try {
            fragment.progressBar.setVisibility(View.GONE);
            fragment.recyclerView.setVisibility(View.VISIBLE);

            // Only the first element of XSCData is read; an empty XSCData array leaves the list
            // empty but still refreshes the grid.
            JSONArray jsonArray = response.getJSONArray("XSCData");
            if (jsonArray.length() > 0){
                JSONArray jsonArray1 = jsonArray.getJSONObject(0).getJSONArray("IMAGES");
                for (int i =0; i< jsonArray1.length(); i++){
                    JSONObject jsonObject = jsonArray1.getJSONObject(i);
                    fragment.galleryItems.add(new MediaItem(jsonObject));
                }
                // When flag is "0", an item built from an empty JSON object is appended after the
                // server images, so it always comes last.
                if (fragment.flag.equals("0")){
                    fragment.galleryItems.add(new MediaItem(new JSONObject()));
                }

            }


            // Any exception thrown above skips this refresh and is swallowed, so items added
            // before the failure are not shown until the next refresh.
            fragment.adapter.notifyDataSetChanged();
        } catch (Exception e) {

        }
    }

    @Override
    public void onError(String error) {
        Toast.makeText(fragment.getActivity(),"message"+error,Toast.LENGTH_SHORT ).show();
    }
}
