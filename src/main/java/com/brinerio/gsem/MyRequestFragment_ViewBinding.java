/*
 * Binds MyRequestFragment's views from its inflated layout and attaches a FrameBackClickListener
 * to the back frame; unbind reverses this. The constructor needs the layout to exist already,
 * because each required lookup throws when its id is absent.
 */
package com.brinerio.gsem;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brinerio.dya.R;

public class MyRequestFragment_ViewBinding implements Unbinder {
  private MyRequestFragment target;

  private View frameBackView;

  public MyRequestFragment_ViewBinding(final MyRequestFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.frameBack, "field 'frameBack' and method 'onGoToProfile'");
    target.frameBack = Utils.castView(view, R.id.frameBack, "field 'frameBack'", FrameLayout.class);
    // The raw view is kept so that unbind can still detach its listener after the fragment field
    // has been set to null.
    frameBackView = view;
    frameBackView.setOnClickListener(new FrameBackClickListener(this, target));
    target.txtMsg = Utils.findRequiredViewAsType(source, R.id.txtMsg, "field 'txtMsg'", TextView.class);
    target.playerReceivedRecyclerView = Utils.findRequiredViewAsType(source, R.id.playerReceivedRecyclerView, "field 'playerReceivedRecyclerView'", RecyclerView.class);
  }

    @Override
    public void unbind() {
        MyRequestFragment target = this.target;
        // Clearing target first means a second call finds null and throws, instead of touching
        // views that are already released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.frameBack = null;
        target.txtMsg = null;
        target.playerReceivedRecyclerView = null;
        frameBackView.setOnClickListener(null);
        frameBackView = null;
    }
}
