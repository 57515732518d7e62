package com.brinerio.gsem;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.a.d_2;

import com.brinerio.dya.R;

public class ReMatchConfirmationFragment_ViewBinding implements Unbinder {
  private ReMatchConfirmationFragment target;

  private View confirmView;

  public ReMatchConfirmationFragment_ViewBinding(final ReMatchConfirmationFragment target,
      View source) {
    this.target = target;

    View view;
    // One view, btn_re_match_not_confirm, is both the rematchNotConfirm field and the
    // reMatchNotConfirm click target.
    view = d_2.a(source, R.id.btn_re_match_not_confirm, "field 'rematchNotConfirm' and method 'reMatchNotConfirm'");
    target.rematchNotConfirm = d_2.a(view, R.id.btn_re_match_not_confirm, "field 'rematchNotConfirm'", TextView.class);
    confirmView = view;
    confirmView.setOnClickListener(new ReMatchNotConfirmClickListener(this, target));
  }

}
