package com.brinerio.gsem.tournament;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.a.d_2;

import com.brinerio.dya.R;

/**
 * Binds the dialog's views by id. The start date, end date, reschedule button and close views each
 * get a click listener that calls into the target.
 */
public class TournamentRescheduleDialogFrag_ViewBinding implements Unbinder {
  private TournamentRescheduleDialogFrag target;

  private View startDateView;

  private View endDateView;

  private View closeView;

  private View rescheduleButtonView;

  public TournamentRescheduleDialogFrag_ViewBinding(final TournamentRescheduleDialogFrag target,
      View source) {
    this.target = target;

    View view;
    view = d_2.a(source, R.id.start_date, "field 'txtTournamentStartDate' and method 'onmatchstartDate'");
    target.txtTournamentStartDate = d_2.a(view, R.id.start_date, "field 'txtTournamentStartDate'", TextView.class);
    // Each clickable view is kept in a field of this binding once its listener is set.
    startDateView = view;
    view.setOnClickListener(new RescheduleStartDateClickListener(this, target));
    view = d_2.a(source, R.id.end_date, "field 'txtTournamentEndDate' and method 'onmatchEndDate'");
    target.txtTournamentEndDate = d_2.a(view, R.id.end_date, "field 'txtTournamentEndDate'", TextView.class);
    endDateView = view;
    view.setOnClickListener(new RescheduleEndDateClickListener(this, target));
    view = d_2.a(source, R.id.re_schedule_btn, "field 'reScheduleBtn' and method 'clickReschedule'");
    target.reScheduleBtn = d_2.a(view, R.id.re_schedule_btn, "field 'reScheduleBtn'", TextView.class);
    rescheduleButtonView = view;
    view.setOnClickListener(new RescheduleSubmitClickListener(this, target));
    target.txtLastEntryDate = d_2.b(source, R.id.last_entry_date, "field 'txtLastEntryDate'", TextView.class);
    target.txtEntryFees = d_2.b(source, R.id.entry_fees, "field 'txtEntryFees'", EditText.class);
    target.txtTournamentName = d_2.b(source, R.id.tournament_name, "field 'txtTournamentName'", EditText.class);
    target.txtEditPlayers = d_2.b(source, R.id.edit_player, "field 'txtEditPlayers'", EditText.class);
    view = d_2.a(source, R.id.close, "method 'closeDialog'");
    closeView = view;
    view.setOnClickListener(new RescheduleCloseClickListener(this, target));
  }
}
