/*
 * Calls PointTableFragment.backOption when its view is clicked. ButterKnife's debouncing ignores a
 * second tap that arrives in the same frame.
 */
package com.brinerio.gsem.tournament;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PointTableBackListener extends DebouncingOnClickListener {
    final PointTableFragment_ViewBinding binding;
    final PointTableFragment fragment;

    PointTableBackListener(PointTableFragment_ViewBinding target, PointTableFragment host) {
        this.binding = target;
        this.fragment = host;
    }

    @Override
    public void doClick(View v) {
        fragment.backOption();
    }
}
