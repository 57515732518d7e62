/*
 * Connects the inflated layout to TournamentModeOfEntryFees. The constructor looks up four views
 * by id, stores them in the fragment's fields and attaches click listeners to the cash and submit
 * views. unbind reverses this exactly once by nulling the fields and detaching both listeners.
 */
package com.brinerio.gsem.tournament;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brinerio.dya.R;

public class TournamentModeOfEntryFees_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind nulls it, and a second unbind call sees the null and throws
   * IllegalStateException.
   */
  private TournamentModeOfEntryFees target;

  /**
   * Kept only so unbind can remove the click listener attached to the submit view.
   */
  private View viewSubmitInfo;

  private View viewCashPay;

  public TournamentModeOfEntryFees_ViewBinding(final TournamentModeOfEntryFees target, View source) {
    this.target = target;

    View view;
    target.selectModeOfEntry = Utils.findRequiredViewAsType(source, R.id.select_mode_of_entry, "field 'selectModeOfEntry'", RadioGroup.class);
    target.onlinePayProcess = Utils.findRequiredViewAsType(source, R.id.online_pay, "field 'onlinePayProcess'", RadioButton.class);
    // Fetched as a plain View first because the same reference both fills the typed field and
    // receives the click listener.
    view = Utils.findRequiredView(source, R.id.cash_pay, "field 'cashPayProcess' and method 'cashPay'");
    target.cashPayProcess = Utils.castView(view, R.id.cash_pay, "field 'cashPayProcess'", RadioButton.class);
    viewCashPay = view;
    view.setOnClickListener(new CashPayClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.submit_info, "field 'submitInFo' and method 'submitPayProcess'");
    target.submitInFo = Utils.castView(view, R.id.submit_info, "field 'submitInFo'", TextView.class);
    viewSubmitInfo = view;
    view.setOnClickListener(new SubmitPayClickListener(this, target));
  }

  @Override
  public void unbind() {
    TournamentModeOfEntryFees target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.selectModeOfEntry = null;
    target.onlinePayProcess = null;
    target.cashPayProcess = null;
    target.submitInFo = null;

    // Removing the listeners stops the views from calling back into the fragment after unbinding.
    viewCashPay.setOnClickListener(null);
    viewCashPay = null;
    viewSubmitInfo.setOnClickListener(null);
    viewSubmitInfo = null;
  }
}
