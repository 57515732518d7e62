/*
 * Fills LeaderBoardFragment's highlightRecycler from the source view by id, and fails if that view
 * is missing or is not a RecyclerView. unbind nulls the field again and can run only once, because
 * it clears its target first.
 */
package com.brinerio.gsem;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brinerio.dya.R;

public class LeaderBoardFragment_ViewBinding implements Unbinder {
    private LeaderBoardFragment target;

    public LeaderBoardFragment_ViewBinding(LeaderBoardFragment target, View source) {
        this.target = target;

        target.highlightRecycler = Utils.findRequiredViewAsType(source, R.id.highlightRecycler, "field 'highlightRecycler'", RecyclerView.class);

    }

    @Override
    public void unbind() {
        LeaderBoardFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.highlightRecycler = null;

    }
}
