package com.brinerio.gsem;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brinerio.dya.R;

public class AboutUsGsem_ViewBinding implements Unbinder {
    private AboutUsGsem target;

    /**
     * Only these three views are bound here; onCreateDialog looks up the rest with findViewById. Each id must
     * exist and be a LinearLayout.
     */
    public AboutUsGsem_ViewBinding(AboutUsGsem target, View view) {
        this.target = target;
        target.mobField = Utils.findRequiredViewAsType(view, R.id.mobField, "field 'mobField'", LinearLayout.class);
        target.webField = Utils.findRequiredViewAsType(view, R.id.webField, "field 'webField'", LinearLayout.class);
        target.emailField = Utils.findRequiredViewAsType(view, R.id.emailField, "field 'emailField'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        AboutUsGsem target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.mobField = null;
        target.webField = null;
        target.emailField = null;
    }
}
