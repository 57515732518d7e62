/*
 * Connects BroadcastAdminActivity.videoViewFrame to the layout's video_view_frame view when bound
 * and clears it on unbind. A second unbind throws instead of clearing again.
 */
package com.brinerio.gsem.livestreaming;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brinerio.dya.R;

public class BroadcastAdminActivity_ViewBinding implements Unbinder {
    private BroadcastAdminActivity target;

    public BroadcastAdminActivity_ViewBinding(BroadcastAdminActivity target, View source) {
        this.target = target;

        // Fails with the quoted field name if the view is missing or is not a LinearLayout.
        target.videoViewFrame = Utils.findRequiredViewAsType(source, R.id.video_view_frame, "field 'videoViewFrame'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        BroadcastAdminActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.videoViewFrame = null;
    }
}
