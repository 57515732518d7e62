package com.brinerio.gsem.cricspace.CricSpaceFeed;

import android.util.Log;

import c.f.a.a.a.a_2;
import c.f.a.a.a.d_2;

import java.util.ArrayList;
import java.util.List;

/**
 * Turns a media result into a preview item, placed through addPreviewItem at the captured
 * position.
 */
class FeedMediaCallback implements a_2 {
    final CricspaceFeedsFragment fragment;
    final int position;



    FeedMediaCallback(CricspaceFeedsFragment cricspaceFeedsFragment, int position) {
        this.fragment = cricspaceFeedsFragment;
        this.position = position;
    }

    @Override
    public void a() {
        Log.e("onPre","called");
    }

    @Override
    public void a(d_2 mediaResult, boolean z) {
        String desc = mediaResult.c();
        String track = mediaResult.b();
        String type = mediaResult.f();
        String name = mediaResult.a();
        List arrayList = new ArrayList();

        String imageUrl;


        // The first string of the list becomes imageUrl when the list is non-empty and that string
        // is not empty. Otherwise "" is passed, so an empty list never yields null.
        List<String> temp=mediaResult.e();

        if(!(temp.size()>0 && !temp.get(0).isEmpty() && temp.get(0)!=null)){
            imageUrl="";
        }
        else {
            imageUrl=temp.get(0);
        }

        this.fragment.addPreviewItem(imageUrl, track, type, desc, name, this.position);
    }
}
