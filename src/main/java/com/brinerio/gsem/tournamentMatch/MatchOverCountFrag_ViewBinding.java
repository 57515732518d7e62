package com.brinerio.gsem.tournamentMatch;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.a.d_2;

import com.brinerio.dya.R;

public class MatchOverCountFrag_ViewBinding implements Unbinder {
  private MatchOverCountFrag target;

  private View nextButtonView;

  /**
   * Binds the over-count input and routes taps on btnMatchNext to clickNextStep.
   */
  public MatchOverCountFrag_ViewBinding(final MatchOverCountFrag target, View source) {
    this.target = target;

    View view;
    target.overCount = d_2.b(source, R.id.overCount, "field 'overCount'", EditText.class);
    view = d_2.a(source, R.id.btnMatchNext, "field 'btnMatchNext' and method 'clickNextStep'");
    target.btnMatchNext = d_2.a(view, R.id.btnMatchNext, "field 'btnMatchNext'", TextView.class);
    // The view is kept so the binding holds the same view that got the click handler.
    nextButtonView = view;
    nextButtonView.setOnClickListener(new NextStepClickListener(this, target));
  }
}
