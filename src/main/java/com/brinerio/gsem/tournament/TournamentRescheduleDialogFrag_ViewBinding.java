/*
 * Connects the reschedule dialog's layout to its fields and click handlers. The constructor looks
 * up each required view by id and casts it into the fragment's field. It attaches listener objects
 * to the start date, end date, confirm and close views. Utils throws if an id is absent from the
 * layout, naming the field and method in its message. unbind clears fields and listeners once; a
 * second call throws IllegalStateException.
 */
package com.brinerio.gsem.tournament;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brinerio.dya.R;

public class TournamentRescheduleDialogFrag_ViewBinding implements Unbinder {
  private TournamentRescheduleDialogFrag target;

  /**
   * Each clickable view is kept so unbind can remove its listener after the fragment's field is
   * nulled.
   */
  private View startDateView;

  private View endDateView;

  private View closeView;

  private View rescheduleButtonView;

  public TournamentRescheduleDialogFrag_ViewBinding(final TournamentRescheduleDialogFrag target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.start_date, "field 'txtTournamentStartDate' and method 'onmatchstartDate'");
    target.txtTournamentStartDate = Utils.castView(view, R.id.start_date, "field 'txtTournamentStartDate'", TextView.class);
    startDateView = view;
    view.setOnClickListener(new RescheduleStartDateClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.end_date, "field 'txtTournamentEndDate' and method 'onmatchEndDate'");
    target.txtTournamentEndDate = Utils.castView(view, R.id.end_date, "field 'txtTournamentEndDate'", TextView.class);
    endDateView = view;
    view.setOnClickListener(new RescheduleEndDateClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.re_schedule_btn, "field 'reScheduleBtn' and method 'clickReschedule'");
    target.reScheduleBtn = Utils.castView(view, R.id.re_schedule_btn, "field 'reScheduleBtn'", TextView.class);
    rescheduleButtonView = view;
    view.setOnClickListener(new RescheduleConfirmClickListener(this, target));
    // These four views get only a field, no click listener, so no View is saved for them.
    target.txtLastEntryDate = Utils.findRequiredViewAsType(source, R.id.last_entry_date, "field 'txtLastEntryDate'", TextView.class);
    target.txtEntryFees = Utils.findRequiredViewAsType(source, R.id.entry_fees, "field 'txtEntryFees'", EditText.class);
    target.txtTournamentName = Utils.findRequiredViewAsType(source, R.id.tournament_name, "field 'txtTournamentName'", EditText.class);
    target.txtEditPlayers = Utils.findRequiredViewAsType(source, R.id.edit_player, "field 'txtEditPlayers'", EditText.class);
    view = Utils.findRequiredView(source, R.id.close, "method 'closeDialog'");
    closeView = view;
    view.setOnClickListener(new RescheduleCloseClickListener(this, target));
  }

  @Override
  public void unbind() {
    TournamentRescheduleDialogFrag target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is nulled before anything else, so a repeat call hits the check above instead of
    // touching cleared views.
    this.target = null;

    target.txtTournamentStartDate = null;
    target.txtTournamentEndDate = null;
    target.reScheduleBtn = null;
    target.txtLastEntryDate = null;
    target.txtEntryFees = null;
    target.txtTournamentName = null;
    target.txtEditPlayers = null;

    startDateView.setOnClickListener(null);
    startDateView = null;
    endDateView.setOnClickListener(null);
    endDateView = null;
    closeView.setOnClickListener(null);
    closeView = null;
    rescheduleButtonView.setOnClickListener(null);
    rescheduleButtonView = null;
  }
}
