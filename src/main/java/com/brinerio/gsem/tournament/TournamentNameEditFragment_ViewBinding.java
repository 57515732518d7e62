/*
 * Wires the name-edit dialog's layout to TournamentNameEditFragment. The constructor fills the two
 * text-box fields and the submit field, and it attaches click listeners to the submit and close
 * views. unbind, which is allowed only once, nulls those fields and removes both listeners.
 */
package com.brinerio.gsem.tournament;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brinerio.dya.R;

public class TournamentNameEditFragment_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind, so a repeated unbind throws IllegalStateException.
   */
  private TournamentNameEditFragment target;

  private View viewClose;

  private View viewSubmitBtn;

  public TournamentNameEditFragment_ViewBinding(final TournamentNameEditFragment target, View source) {
    this.target = target;

    View view;
    target.txtTournamentName = Utils.findRequiredViewAsType(source, R.id.tournament_name, "field 'txtTournamentName'", EditText.class);
    target.txtEditPlayers = Utils.findRequiredViewAsType(source, R.id.edit_player, "field 'txtEditPlayers'", EditText.class);
    // Fetched as a plain View so the same reference can be cast into SubmitBtn and also receive
    // the click listener.
    view = Utils.findRequiredView(source, R.id.submit_btn, "field 'SubmitBtn' and method 'clickReschedule'");
    target.SubmitBtn = Utils.castView(view, R.id.submit_btn, "field 'SubmitBtn'", TextView.class);
    viewSubmitBtn = view;
    view.setOnClickListener(new RescheduleClickListener(this, target));
    // The close view fills no fragment field; viewClose is kept only so unbind can detach its
    // listener.
    view = Utils.findRequiredView(source, R.id.close, "method 'closeDialog'");
    viewClose = view;
    view.setOnClickListener(new TournamentNameCloseListener(this, target));
  }

  @Override
  public void unbind() {
    TournamentNameEditFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtTournamentName = null;
    target.txtEditPlayers = null;
    target.SubmitBtn = null;

    // Detaching the listeners keeps the views from calling the fragment after it is unbound.
    viewSubmitBtn.setOnClickListener(null);
    viewSubmitBtn = null;
    viewClose.setOnClickListener(null);
    viewClose = null;
  }
}
