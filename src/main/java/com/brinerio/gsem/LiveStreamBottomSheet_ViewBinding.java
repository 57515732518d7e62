/*
 * Binds LiveStreamBottomSheet's start-streaming view. One lookup serves both the startStreaming
 * ImageView field and a StartStreamingClickListener that holds this binding and the sheet. The raw
 * view is kept separately so unbind can remove its listener after clearing the field. A second
 * unbind throws, because target is nulled first.
 */
package com.brinerio.gsem;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brinerio.dya.R;

public class LiveStreamBottomSheet_ViewBinding implements Unbinder {
    private LiveStreamBottomSheet target;

    private View startStreamingView;

    public LiveStreamBottomSheet_ViewBinding(LiveStreamBottomSheet target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.start_streaming, "field 'startStreaming' and method 'startStreaming'");
        target.startStreaming = Utils.castView(view, R.id.start_streaming, "field 'startStreaming'", ImageView.class);
        startStreamingView = view;
        view.setOnClickListener(new StartStreamingClickListener(this, target));

    }

    @Override
    public void unbind() {
        LiveStreamBottomSheet target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.startStreaming = null;

        startStreamingView.setOnClickListener(null);
        startStreamingView = null;

    }
}
