/*
 * Sets the seven view fields of TournamentAccountDetails from the inflated layout when
 * ButterKnife.bind runs, and nulls them again on unbind. Each lookup goes through
 * Utils.findRequiredViewAsType, which fails if the id is missing or the view has another type, and
 * puts the quoted field name in its message. unbind clears the target reference first, so a second
 * call throws IllegalStateException instead of touching the fragment.
 */
package com.brinerio.gsem.tournament;

import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brinerio.dya.R;

public class TournamentAccountDetails_ViewBinding implements Unbinder {
  private TournamentAccountDetails target;

  public TournamentAccountDetails_ViewBinding(TournamentAccountDetails target, View source) {
    this.target = target;

    target.edtTmAccNo = Utils.findRequiredViewAsType(source, R.id.edtTmAccNo, "field 'edtTmAccNo'", EditText.class);
    // The layout id here is edtConfirmTmAccNo while the field is edtTmConfirmAccNo, so a layout
    // change must keep this id.
    target.edtTmConfirmAccNo = Utils.findRequiredViewAsType(source, R.id.edtConfirmTmAccNo, "field 'edtTmConfirmAccNo'", EditText.class);
    target.edtTmAccName = Utils.findRequiredViewAsType(source, R.id.edtTmAccName, "field 'edtTmAccName'", EditText.class);
    target.edtTmIfscNo = Utils.findRequiredViewAsType(source, R.id.edtTmIfscNo, "field 'edtTmIfscNo'", EditText.class);
    target.edtTmMobileNo = Utils.findRequiredViewAsType(source, R.id.edtTmMobileNo, "field 'edtTmMobileNo'", EditText.class);
    target.countryCode = Utils.findRequiredViewAsType(source, R.id.countryCode, "field 'countryCode'", Spinner.class);
    target.txtTmAccNext = Utils.findRequiredViewAsType(source, R.id.txtTmAccNext, "field 'txtTmAccNext'", TextView.class);
  }

  @Override
  public void unbind() {
    TournamentAccountDetails target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtTmAccNo = null;
    target.edtTmConfirmAccNo = null;
    target.edtTmAccName = null;
    target.edtTmIfscNo = null;
    target.edtTmMobileNo = null;
    target.countryCode = null;
    target.txtTmAccNext = null;
  }
}
