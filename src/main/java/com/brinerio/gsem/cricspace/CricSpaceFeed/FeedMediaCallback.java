/*
 * Link preview callback for one row. onPre only logs, and onPos pulls the title, description,
 * final URL, canonical URL and first image out of the SourceContent and hands them to the
 * fragment.
 */
package com.brinerio.gsem.cricspace.CricSpaceFeed;

import android.util.Log;

import com.leocardz.link.preview.library.LinkPreviewCallback;
import com.leocardz.link.preview.library.SourceContent;

import java.util.ArrayList;
import java.util.List;

/**
 * Turns a media result into a preview item, placed through updateLinkPreview at the captured
 * position.
 */
class FeedMediaCallback implements LinkPreviewCallback {
    final CricspaceFeedsFragment fragment;
    final int position;



    FeedMediaCallback(CricspaceFeedsFragment cricspaceFeedsFragment, int position) {
        this.fragment = cricspaceFeedsFragment;
        this.position = position;
    }

    @Override
    public void onPre() {
        // Logs at error level under the tag onPre; nothing else happens before the result arrives.
        Log.e("onPre","called");
    }

    @Override
    public void onPos(SourceContent mediaResult, boolean isNull) {
        // Values are renamed on the way: title becomes desc, description becomes track, the final
        // URL becomes type and the canonical URL becomes name, passed to updateLinkPreview in the
        // order imageUrl, track, type, desc, name.
        String desc = mediaResult.getTitle();
        String track = mediaResult.getDescription();
        String type = mediaResult.getFinalUrl();
        String name = mediaResult.getCannonicalUrl();
        List arrayList = new ArrayList();

        String imageUrl;


        List<String> temp=mediaResult.getImages();

        // Only a non-empty first image is used, so an empty list or a list like ["", "b.jpg"]
        // gives an empty imageUrl.
        if(!(temp.size()>0 && !temp.get(0).isEmpty() && temp.get(0)!=null)){
            imageUrl="";
        }
        else {
            imageUrl=temp.get(0);
        }

        this.fragment.updateLinkPreview(imageUrl, track, type, desc, name, this.position);
    }
}
