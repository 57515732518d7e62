/*
 * Binds the views of an inflated source view into the fields of a SearchMapLayoutNew and later
 * clears them. The constructor looks up each view by id and casts it to the field's type. Butter
 * Knife fails the lookup if an id is missing or the view has a different class. unbind then nulls
 * every field and drops the target. Calls must come in that order. unbind works only once: a
 * second call throws IllegalStateException.
 */
package com.brinerio.gsem;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.warkiz.widget.IndicatorSeekBar;
import com.brinerio.dya.R;

public class SearchMapLayoutNew_ViewBinding implements Unbinder {
  /**
   * Held until unbind; a null value afterwards marks the bindings as already cleared.
   */
  private SearchMapLayoutNew target;

  public SearchMapLayoutNew_ViewBinding(SearchMapLayoutNew target, View source) {
    this.target = target;

    // The quoted field description is only used in the exception message when this id is absent
    // from the source view or the view has another type.
    target.placeAutoComplete = Utils.findRequiredViewAsType(source, R.id.placeAutoComplete, "field 'placeAutoComplete'", TextView.class);
    target.layoutSearchNew = Utils.findRequiredViewAsType(source, R.id.layoutSearchNew, "field 'layoutSearchNew'", FrameLayout.class);
    target.layoutSearchPlace = Utils.findRequiredViewAsType(source, R.id.layoutSearchPlace, "field 'layoutSearchPlace'", LinearLayout.class);
    target.closePopup = Utils.findRequiredViewAsType(source, R.id.closePopup, "field 'closePopup'", FrameLayout.class);
    // This id must be declared in the layout as the third-party IndicatorSeekBar, not a plain seek
    // bar, or the typed lookup fails.
    target.filterDistance = Utils.findRequiredViewAsType(source, R.id.filterDistance, "field 'filterDistance'", IndicatorSeekBar.class);
    target.filterPlayer = Utils.findRequiredViewAsType(source, R.id.filterPlayer, "field 'filterPlayer'", FrameLayout.class);
    target.filterTournament = Utils.findRequiredViewAsType(source, R.id.filterTournament, "field 'filterTournament'", FrameLayout.class);
    target.filterTeam = Utils.findRequiredViewAsType(source, R.id.filterTeam, "field 'filterTeam'", FrameLayout.class);
    target.filterOpenMatch = Utils.findRequiredViewAsType(source, R.id.filterOpenMatch, "field 'filterOpenMatch'", FrameLayout.class);
    target.filterFixedMatch = Utils.findRequiredViewAsType(source, R.id.filterFixedMatch, "field 'filterFixedMatch'", FrameLayout.class);
    target.imgPlayerSelect = Utils.findRequiredViewAsType(source, R.id.imgPlayerSelect, "field 'imgPlayerSelect'", ImageView.class);
    target.imgTeamSelect = Utils.findRequiredViewAsType(source, R.id.imgTeamSelect, "field 'imgTeamSelect'", ImageView.class);
    target.imgOpenMatchSelect = Utils.findRequiredViewAsType(source, R.id.imgOpenMatchSelect, "field 'imgOpenMatchSelect'", ImageView.class);
    target.imgFixedMatchSelect = Utils.findRequiredViewAsType(source, R.id.imgFixedMatchSelect, "field 'imgFixedMatchSelect'", ImageView.class);
    target.imgTournamentSelect = Utils.findRequiredViewAsType(source, R.id.imgTournamentSelect, "field 'imgTournamentSelect'", ImageView.class);
    // The date filter sheet and its from and to date labels are bound like the filter controls
    // above and must exist in the same source view.
    target.matchDateFilterSheet = Utils.findRequiredViewAsType(source, R.id.matchDateFilterSheet, "field 'matchDateFilterSheet'", LinearLayout.class);
    target.matchFromDate = Utils.findRequiredViewAsType(source, R.id.matchFromDate, "field 'matchFromDate'", TextView.class);
    target.matchToDate = Utils.findRequiredViewAsType(source, R.id.matchToDate, "field 'matchToDate'", TextView.class);
  }

  @Override
  public void unbind() {
    // The target is copied to a local first, so its fields can still be cleared after the instance
    // reference is set to null.
    SearchMapLayoutNew target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference before the field writes means a repeated call hits the guard above
    // even if it comes during this one.
    this.target = null;

    // Nulling each field lets the bound views be collected while the SearchMapLayoutNew object
    // itself may still be referenced.
    target.placeAutoComplete = null;
    target.layoutSearchNew = null;
    target.layoutSearchPlace = null;
    target.closePopup = null;
    target.filterDistance = null;
    target.filterPlayer = null;
    target.filterTournament = null;
    target.filterTeam = null;
    target.filterOpenMatch = null;
    target.filterFixedMatch = null;
    target.imgPlayerSelect = null;
    target.imgTeamSelect = null;
    target.imgOpenMatchSelect = null;
    target.imgFixedMatchSelect = null;
    target.imgTournamentSelect = null;
    target.matchDateFilterSheet = null;
    target.matchFromDate = null;
    target.matchToDate = null;
  }
}
