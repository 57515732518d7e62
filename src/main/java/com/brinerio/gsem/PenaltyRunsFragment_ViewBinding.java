/*
 * Binds the title, reason and runs views of PenaltyRunsFragment and attaches a
 * PenaltyRunsClickListener to the submit view, whose lookup description names AddlRuns. unbind
 * clears the fields and removes that listener, and it may be called only once.
 */
package com.brinerio.gsem;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brinerio.dya.R;

public class PenaltyRunsFragment_ViewBinding implements Unbinder {
  private PenaltyRunsFragment target;

  private View addRunsSubmitView;

  public PenaltyRunsFragment_ViewBinding(final PenaltyRunsFragment target, View source) {
    this.target = target;

    View view;
    target.penaltyPageTitle = Utils.findRequiredViewAsType(source, R.id.penaltyPageTitle, "field 'penaltyPageTitle'", TextView.class);
    target.addReason = Utils.findRequiredViewAsType(source, R.id.addReason, "field 'addReason'", EditText.class);
    target.addRuns = Utils.findRequiredViewAsType(source, R.id.addRuns, "field 'addRuns'", EditText.class);
    view = Utils.findRequiredView(source, R.id.addRunsSubmit, "method 'AddlRuns'");
    // Only the submit view is kept, because its listener is the one unbind must remove.
    addRunsSubmitView = view;
    view.setOnClickListener(new PenaltyRunsClickListener(this, target));
  }

    @Override
    public void unbind() {
        PenaltyRunsFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.penaltyPageTitle = null;
        target.addReason = null;
        target.addRuns = null;
        addRunsSubmitView.setOnClickListener(null);
        addRunsSubmitView = null;
    }
}
