package com.brinerio.gsem;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.a.d_2;

import com.brinerio.dya.R;

/**
 * Binds MyRequestFragment's views from the given root, and routes clicks on the back frame to
 * onGoToProfile.
 */
public class MyRequestFragment_ViewBinding implements Unbinder {
  private MyRequestFragment target;

  private View frameBackView;

  public MyRequestFragment_ViewBinding(final MyRequestFragment target, View source) {
    this.target = target;

    View view;
    view = d_2.a(source, R.id.frameBack, "field 'frameBack' and method 'onGoToProfile'");
    target.frameBack = d_2.a(view, R.id.frameBack, "field 'frameBack'", FrameLayout.class);
    // The clicked view is kept in frameBackView, separate from the typed frameBack field set
    // above.
    frameBackView = view;
    frameBackView.setOnClickListener(new FrameBackClickListener(this, target));
    target.txtMsg = d_2.b(source, R.id.txtMsg, "field 'txtMsg'", TextView.class);
    target.playerReceivedRecyclerView = d_2.b(source, R.id.playerReceivedRecyclerView, "field 'playerReceivedRecyclerView'", RecyclerView.class);
  }

}
