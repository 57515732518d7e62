package com.brinerio.gsem.cricspace;

import android.support.v4.app.SharedElementCallback;
import android.view.View;

import java.util.List;
import java.util.Map;

/**
 * Shared Element Callback for maintaining the Image view references.
 */
class ImageSharedElementCallback extends SharedElementCallback {
    final AddPostFragment fragment;

    ImageSharedElementCallback(AddPostFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Requires at least two names, in the order profile image then post image. A shorter list
     * makes get(1) throw IndexOutOfBoundsException.
     */
    @Override
    public void onMapSharedElements(List<String> names, Map<String, View> map) {
        // Map the first shared element name to the profile image and the second to the post image.
        map.put(names.get(0), fragment.imgprofileimage);
        map.put(names.get(1), fragment.img_post_image);
    }

}
