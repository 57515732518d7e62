/*
 * Links QuickMatchFrag's view fields to views in its inflated layout and attaches click listeners
 * to the date, time and location picker frames. The constructor runs from ButterKnife.bind in
 * onCreateView, looking up each id in the source view and casting it to the field's type. unbind
 * reverses this by nulling every field and removing the three click listeners, and because target
 * is cleared, a second unbind fails.
 */
package com.brinerio.gsem.match;

import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brinerio.dya.R;

public class QuickMatchFrag_ViewBinding implements Unbinder {
  /**
   * Kept so unbind can clear the same fragment, and null after unbind.
   */
  private QuickMatchFrag target;

  /**
   * The picker views are held apart from the fragment's fields so their click listeners can be
   * removed in unbind.
   */
  private View matchDatePickerView;
  private View matchTimePickerView;
  private View matchLocationPickerView;

  public QuickMatchFrag_ViewBinding(QuickMatchFrag target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with this description when the id is missing, so renaming a layout id
    // breaks binding at runtime.
    view = Utils.findRequiredView(source, R.id.matchDatePicker, "field 'matchDatePicker' and method 'openDatePicker'");
    target.matchDatePicker = Utils.castView(view, R.id.matchDatePicker, "field 'matchDatePicker'", FrameLayout.class);
    matchDatePickerView = view;
    // The listener receives both this binding and the fragment.
    matchDatePickerView.setOnClickListener(new DatePickerClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.matchTimePicker, "field 'matchTimePicker' and method 'timePicker'");
    target.matchTimePicker = Utils.castView(view, R.id.matchTimePicker, "field 'matchTimePicker'", FrameLayout.class);
    matchTimePickerView = view;
    matchTimePickerView.setOnClickListener(new TimePickerClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.matchLocationPicker, "field 'matchLocationPicker' and method 'placePicker'");
    target.matchLocationPicker = Utils.castView(view, R.id.matchLocationPicker, "field 'matchLocationPicker'", FrameLayout.class);
    matchLocationPickerView = view;
    matchLocationPickerView.setOnClickListener(new PlacePickerClickAction(this, target));
    target.noofPlayers = Utils.findRequiredViewAsType(source, R.id.noofPlayers, "field 'noofPlayers'", EditText.class);
    // Several fields bind to ids with different names: matchLocation to ground_Name, matchTime to
    // match_time, matchDate to match_Date and bottomButton to bottom_Button. Renaming those ids
    // means changing these lines.
    target.matchLocation = Utils.findRequiredViewAsType(source, R.id.ground_Name, "field 'matchLocation'", TextView.class);
    target.matchTime = Utils.findRequiredViewAsType(source, R.id.match_time, "field 'matchTime'", TextView.class);
    target.matchDate = Utils.findRequiredViewAsType(source, R.id.match_Date, "field 'matchDate'", TextView.class);
    target.createOpenMatch = Utils.findRequiredViewAsType(source, R.id.createOpenMatch, "field 'createOpenMatch'", TextView.class);
    target.teamListLayout = Utils.findRequiredViewAsType(source, R.id.teamListLayout, "field 'teamListLayout'", CardView.class);
    target.addTeamB = Utils.findRequiredViewAsType(source, R.id.addTeamB, "field 'addTeamB'", TextView.class);
    target.teamBAuto = Utils.findRequiredViewAsType(source, R.id.teamBAuto, "field 'teamBAuto'", EditText.class);
    target.searchPlayerAuto = Utils.findRequiredViewAsType(source, R.id.searchPlayerAuto, "field 'searchPlayerAuto'", EditText.class);
    // onCreateView looks this view up again by the same id after binding.
    target.teamBListRecycler = Utils.findRequiredViewAsType(source, R.id.teamBListRecycler, "field 'teamBListRecycler'", RecyclerView.class);
    target.playerListRecycler = Utils.findRequiredViewAsType(source, R.id.playerListRecycler, "field 'playerListRecycler'", RecyclerView.class);
    target.playerListLayout = Utils.findRequiredViewAsType(source, R.id.playerListLayout, "field 'playerListLayout'", LinearLayout.class);
    target.playerAddedLayout = Utils.findRequiredViewAsType(source, R.id.playerAddedLayout, "field 'playerAddedLayout'", LinearLayout.class);
    target.noOfPlayersAdded = Utils.findRequiredViewAsType(source, R.id.noOfPlayersAdded, "field 'noOfPlayersAdded'", TextView.class);
    target.selectedPlayerRecycler = Utils.findRequiredViewAsType(source, R.id.selectedPlayerRecycler, "field 'selectedPlayerRecycler'", RecyclerView.class);
    target.noPlayersFound = Utils.findRequiredViewAsType(source, R.id.noPlayersFound, "field 'noPlayersFound'", TextView.class);
    target.noTeamFound = Utils.findRequiredViewAsType(source, R.id.noTeamFound, "field 'noTeamFound'", TextView.class);
    target.bottomButton = Utils.findRequiredViewAsType(source, R.id.bottom_Button, "field 'bottomButton'", LinearLayout.class);
    target.layout_quick_match = Utils.findRequiredViewAsType(source, R.id.layout_quick_match, "field 'layout_quick_match'", LinearLayout.class);
    target.teamIcon = Utils.findRequiredViewAsType(source, R.id.teamIcon, "field 'teamIcon'", ImageView.class);
    target.createProgress = Utils.findRequiredViewAsType(source, R.id.createProgress, "field 'createProgress'", ProgressBar.class);
    target.goBack = Utils.findRequiredViewAsType(source, R.id.goBack, "field 'goBack'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    QuickMatchFrag target = this.target;
    // A second call throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are nulled so the fragment holds no views after unbind, and any later use of them
    // sees null.
    target.matchDatePicker = null;
    target.matchTimePicker = null;
    target.matchLocationPicker = null;
    target.noofPlayers = null;
    target.matchLocation = null;
    target.matchTime = null;
    target.matchDate = null;
    target.createOpenMatch = null;
    target.teamListLayout = null;
    target.addTeamB = null;
    target.teamBAuto = null;
    target.searchPlayerAuto = null;
    target.teamBListRecycler = null;
    target.playerListRecycler = null;
    target.playerListLayout = null;
    target.playerAddedLayout = null;
    target.noOfPlayersAdded = null;
    target.selectedPlayerRecycler = null;
    target.noPlayersFound = null;
    target.noTeamFound = null;
    target.bottomButton = null;
    target.layout_quick_match = null;
    target.teamIcon = null;
    target.createProgress = null;
    target.goBack = null;

    // Listeners are removed before the references are dropped, so these views no longer call into
    // the fragment.
    matchDatePickerView.setOnClickListener(null);
    matchDatePickerView = null;
    matchTimePickerView.setOnClickListener(null);
    matchTimePickerView = null;
    matchLocationPickerView.setOnClickListener(null);
    matchLocationPickerView = null;
  }
}
