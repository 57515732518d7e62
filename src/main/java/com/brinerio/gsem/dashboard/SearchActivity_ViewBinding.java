/*
 * Binds SearchActivity's pageLoading layout from the given root view and clears it on unbind. A
 * missing or mistyped view fails in the constructor. A second unbind throws IllegalStateException.
 */
package com.brinerio.gsem.dashboard;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brinerio.dya.R;

public class SearchActivity_ViewBinding implements Unbinder {
    private SearchActivity target;

    public SearchActivity_ViewBinding(SearchActivity target, View source) {
        this.target = target;

        target.pageLoading = Utils.findRequiredViewAsType(source, R.id.pageLoading, "field 'pageLoading'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        SearchActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target reference is dropped and pageLoading is cleared.
        this.target = null;

        target.pageLoading = null;
    }
}
