/*
 * Binds the three view fields of RulesJoinTournamentAdapter.MyViewHolder to views in the row. The
 * constructor looks each view up by id and type through Utils.findRequiredViewAsType, which fails
 * if a view is missing or has the wrong type. unbind nulls the fields and the target reference, so
 * a second unbind throws IllegalStateException.
 */
package com.brinerio.gsem.tournament;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brinerio.dya.R;

public class RulesJoinTournamentAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private RulesJoinTournamentAdapter.MyViewHolder target;

  public RulesJoinTournamentAdapter$MyViewHolder_ViewBinding(RulesJoinTournamentAdapter.MyViewHolder target, View source) {
    this.target = target;

    target.rulesTxt = Utils.findRequiredViewAsType(source, R.id.rulesTxt, "field 'rulesTxt'", TextView.class);
    target.optionTxt = Utils.findRequiredViewAsType(source, R.id.optionTxt, "field 'optionTxt'", TextView.class);
    target.rules_img = Utils.findRequiredViewAsType(source, R.id.rules_img, "field 'rules_img'", ImageView.class);
  }

  @Override
  public void unbind() {
    RulesJoinTournamentAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rulesTxt = null;
    target.optionTxt = null;
    target.rules_img = null;
  }
}
