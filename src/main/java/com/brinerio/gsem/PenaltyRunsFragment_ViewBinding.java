package com.brinerio.gsem;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.a.d_2;

import com.brinerio.dya.R;

/**
 * Binds the title, reason and runs fields, and routes submit clicks to AddlRuns.
 */
public class PenaltyRunsFragment_ViewBinding implements Unbinder {
  private PenaltyRunsFragment target;

  private View addRunsSubmitView;

  public PenaltyRunsFragment_ViewBinding(final PenaltyRunsFragment target, View source) {
    this.target = target;

    View view;
    target.penaltyPageTitle = d_2.b(source, R.id.penaltyPageTitle, "field 'penaltyPageTitle'", TextView.class);
    target.addReason = d_2.b(source, R.id.addReason, "field 'addReason'", EditText.class);
    target.addRuns = d_2.b(source, R.id.addRuns, "field 'addRuns'", EditText.class);
    // The submit button has no field; the view is kept only for its click listener.
    view = d_2.a(source, R.id.addRunsSubmit, "method 'AddlRuns'");
    addRunsSubmitView = view;
    view.setOnClickListener(new PenaltyRunsClickListener(this, target));
  }

}
