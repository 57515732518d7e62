/*
 * Calls the sheet's startStreaming on click. ButterKnife's debouncing base drops further clicks
 * until the current one has been handled.
 */
package com.brinerio.gsem;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class StartStreamingClickListener extends DebouncingOnClickListener {
    final LiveStreamBottomSheet_ViewBinding binding;
    final LiveStreamBottomSheet sheet;

    StartStreamingClickListener(LiveStreamBottomSheet_ViewBinding binding, LiveStreamBottomSheet sheet) {
        this.binding = binding;
        this.sheet = sheet;
    }

    @Override
    public void doClick(View view) {
        sheet.startStreaming();
    }
}
