/*
 * Binds MyProfilevideos' six view fields by resource id and attaches click listeners to three of
 * them: linearVideos, linearRequest and gallery. linearPosts gets no listener here, because the
 * fragment sets its own in onCreateView. Each clicked view is also kept in this object, so unbind
 * can remove its listener after the target's fields are nulled. A second unbind throws
 * IllegalStateException.
 */
package com.brinerio.gsem.utils;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.brinerio.dya.R;

public class MyProfilevideos_ViewBinding implements Unbinder {
    private MyProfilevideos target;
    private View linearVideosView;
    private View linearRequestView;
    private View galleryView;

    public MyProfilevideos_ViewBinding(MyProfilevideos target, View source) {
        this.target = target;
        target.linearPosts = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.linearPosts, "field 'linearPosts'", LinearLayout.class);
        // The local view is reused for each clicked view, so each one is saved to its field before
        // view is reassigned.
        View view = butterknife.internal.Utils.findRequiredView(source, R.id.linearVideos, "field 'linearVideos' and method 'onClickVideo'");
        target.linearVideos = butterknife.internal.Utils.castView(view, R.id.linearVideos, "field 'linearVideos'", LinearLayout.class);
        this.linearVideosView = view;
        // Each click listener is constructed with both this binding and the fragment.
        view.setOnClickListener(new VideoClickListener(this, target));
        view = butterknife.internal.Utils.findRequiredView(source, R.id.linearRequest, "field 'linearRequest' and method 'onClickGo'");
        target.linearRequest = butterknife.internal.Utils.castView(view, R.id.linearRequest, "field 'linearRequest'", LinearLayout.class);
        this.linearRequestView = view;
        view.setOnClickListener(new GoClickListener(this, target));
        target.notificationsCount = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.notificationsCount, "field 'notificationsCount'", TextView.class);
        view = butterknife.internal.Utils.findRequiredView(source, R.id.gallery, "field 'gallery' and method 'openGallery'");
        target.gallery = butterknife.internal.Utils.castView(view, R.id.gallery, "field 'gallery'", LinearLayout.class);
        this.galleryView = view;
        view.setOnClickListener(new GalleryClickListener(this, target));
        target.profileDetail = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.profileDetail, "field 'profileDetail'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        MyProfilevideos target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // A null target marks this binding as unbound, and the check above relies on it.
        this.target = null;
        target.linearPosts = null;
        target.linearVideos = null;
        target.linearRequest = null;
        target.notificationsCount = null;
        target.gallery = null;
        target.profileDetail = null;
        // The listeners are detached through the kept references, because the fragment's fields
        // are already null by this point.
        linearVideosView.setOnClickListener(null);
        linearVideosView = null;
        linearRequestView.setOnClickListener(null);
        linearRequestView = null;
        galleryView.setOnClickListener(null);
        galleryView = null;
    }
}
