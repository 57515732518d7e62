/*
 * Connects the sponsor dialog's views to the fragment. The constructor finds the add button, name
 * field and close button in the inflated layout, stores the fields on the fragment and attaches a
 * click listener to each button. unbind reverses all of it. Each required lookup throws if the
 * view is missing, and the message names the field or method the view was for.
 */
package com.brinerio.gsem.manageTournament;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brinerio.dya.R;

public class AddSponserDialogFrag_ViewBinding implements Unbinder {
  private AddSponserDialogFrag target;

  private View viewAddSponser;

  private View viewClose;

  public AddSponserDialogFrag_ViewBinding(final AddSponserDialogFrag target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.add_sponser, "field 'addSponser' and method 'addNewSponser'");
    target.addSponser = Utils.castView(view, R.id.add_sponser, "field 'addSponser'", TextView.class);
    viewAddSponser = view;
    view.setOnClickListener(new AddSponserDialogAddListener(this, target));
    target.sponserName = Utils.findRequiredViewAsType(source, R.id.sponser_name, "field 'sponserName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.close, "method 'closeDialog'");
    viewClose = view;
    view.setOnClickListener(new AddSponserDialogCloseListener(this, target));
  }

  @Override
  public void unbind() {
    AddSponserDialogFrag target = this.target;
    // target is cleared on the first call, so a second unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.addSponser = null;
    target.sponserName = null;

    viewAddSponser.setOnClickListener(null);
    viewAddSponser = null;
    viewClose.setOnClickListener(null);
    viewClose = null;
  }
}
