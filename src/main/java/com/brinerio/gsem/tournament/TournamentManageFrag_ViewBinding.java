/*
 * Links the fragment's view fields to views found by id under a given root view, and attaches
 * click listeners to four of those views. A required lookup that finds no view, or finds one of
 * the wrong type, fails right away, and the quoted description names the field and method
 * involved. The four clickable views are kept in fields so that unbind can detach their listeners.
 * unbind clears every bound field on the fragment and marks the binding as spent, so calling it a
 * second time throws.
 */
package com.brinerio.gsem.tournament;

import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brinerio.dya.R;

/**
 * ButterKnife.bind(this, v) in onCreateView finds this class by its name, the target class name
 * followed by "_ViewBinding".
 */
public class TournamentManageFrag_ViewBinding implements Unbinder {
  /**
   * Non-null until unbind runs. unbind uses null to detect a second call.
   */
  private TournamentManageFrag target;

  /**
   * Only the views with click listeners are kept, because unbind must remove those listeners.
   */
  private View viewTournamentImage;

  private View viewMenuButton;

  private View viewBackButton;

  private View viewDownMenuButton;

  public TournamentManageFrag_ViewBinding(final TournamentManageFrag target, View source) {
    this.target = target;

    View view;
    // The description string is used only in the error thrown when no view has this id.
    view = Utils.findRequiredView(source, R.id.tournament_image, "field 'tournamentImage' and method 'updateTournamentImg'");
    // castView checks that the found view is an ImageView before it is stored in the fragment.
    target.tournamentImage = Utils.castView(view, R.id.tournament_image, "field 'tournamentImage'", ImageView.class);
    viewTournamentImage = view;
    // The listener receives both this binding and the fragment it is attached to.
    view.setOnClickListener(new ManageImageClickListener(this, target));
    target.tournamentName = Utils.findRequiredViewAsType(source, R.id.tournament_name, "field 'tournamentName'", TextView.class);
    target.tournamentAddress = Utils.findRequiredViewAsType(source, R.id.tournament_address, "field 'tournamentAddress'", TextView.class);
    target.tournamentType = Utils.findRequiredViewAsType(source, R.id.tournament_type, "field 'tournamentType'", TextView.class);
    target.noOfTeamsJoined = Utils.findRequiredViewAsType(source, R.id.no_of_team_joined, "field 'noOfTeamsJoined'", TextView.class);
    target.notificationsCount = Utils.findRequiredViewAsType(source, R.id.notificationsCount, "field 'notificationsCount'", TextView.class);
    target.matchCompletedStatus = Utils.findRequiredViewAsType(source, R.id.match_completed_status, "field 'matchCompletedStatus'", TextView.class);
    target.startDateEndDate = Utils.findRequiredViewAsType(source, R.id.startdate_enddate, "field 'startDateEndDate'", TextView.class);
    target.tournamentEnternceFees = Utils.findRequiredViewAsType(source, R.id.tournament_e_fees, "field 'tournamentEnternceFees'", TextView.class);
    target.lastDateOfEntry = Utils.findRequiredViewAsType(source, R.id.last_date_of_entry, "field 'lastDateOfEntry'", TextView.class);
    target.entryFrameLayout = Utils.findRequiredViewAsType(source, R.id.entry_frame_layout, "field 'entryFrameLayout'", FrameLayout.class);
    target.needHelpOrganizer = Utils.findRequiredViewAsType(source, R.id.need_help_organizer, "field 'needHelpOrganizer'", TextView.class);
    target.deletSeletedItem = Utils.findRequiredViewAsType(source, R.id.delete_seleted_iteam, "field 'deletSeletedItem'", TextView.class);
    target.seletedCount = Utils.findRequiredViewAsType(source, R.id.select_count, "field 'seletedCount'", TextView.class);
    target.multipleSelectBack = Utils.findRequiredViewAsType(source, R.id.multiple_select_back, "field 'multipleSelectBack'", ImageView.class);
    // The side menu and back button are both bound; the fragment decides which one is visible
    // based on origin and AppHelper.isOtherTournamentPage.
    view = Utils.findRequiredView(source, R.id.menu_button, "field 'sideMenu' and method 'backToMenu'");
    target.sideMenu = Utils.castView(view, R.id.menu_button, "field 'sideMenu'", ImageView.class);
    viewMenuButton = view;
    view.setOnClickListener(new ManageMenuClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.back_button, "field 'backButton' and method 'backToMap'");
    target.backButton = Utils.castView(view, R.id.back_button, "field 'backButton'", ImageView.class);
    viewBackButton = view;
    // A separate listener is attached for backToMap, so the back button and the side menu each
    // keep their own handler.
    view.setOnClickListener(new ManageMapClickListener(this, target));
    target.showMultipleSelectionNav = Utils.findRequiredViewAsType(source, R.id.show_multiple_selection_nav, "field 'showMultipleSelectionNav'", LinearLayout.class);
    target.tournamentManage = Utils.findRequiredViewAsType(source, R.id.tournament_manage, "field 'tournamentManage'", CoordinatorLayout.class);
    target.threeDotMenu = Utils.findRequiredViewAsType(source, R.id.three_dot_menu, "field 'threeDotMenu'", FrameLayout.class);
    // The description string names openNotification for this click. The fragment sets the button's
    // visibility from AppHelper.isTournamentMiscVisible.
    view = Utils.findRequiredView(source, R.id.downMenuBtn, "field 'downMenuButton' and method 'openNotification'");
    target.downMenuButton = Utils.castView(view, R.id.downMenuBtn, "field 'downMenuButton'", FrameLayout.class);
    viewDownMenuButton = view;
    view.setOnClickListener(new OpenNotificationClickListener(this, target));
    target.showTournamentNav = Utils.findRequiredViewAsType(source, R.id.show_tournament_nav, "field 'showTournamentNav'", FrameLayout.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", FrameLayout.class);
    // tabLayout is bound here, but setupViewPager does not connect it to the pager.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.result_tabs, "field 'tabLayout'", TabLayout.class);
  }

  @Override
  public void unbind() {
    TournamentManageFrag target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every bound field so the fragment keeps no view references after unbinding. Any
    // fragment code that uses these fields afterwards would get null.
    target.tournamentImage = null;
    target.tournamentName = null;
    target.tournamentAddress = null;
    target.tournamentType = null;
    target.noOfTeamsJoined = null;
    target.notificationsCount = null;
    target.matchCompletedStatus = null;
    target.startDateEndDate = null;
    target.tournamentEnternceFees = null;
    target.lastDateOfEntry = null;
    target.entryFrameLayout = null;
    target.needHelpOrganizer = null;
    target.deletSeletedItem = null;
    target.seletedCount = null;
    target.multipleSelectBack = null;
    target.sideMenu = null;
    target.backButton = null;
    target.showMultipleSelectionNav = null;
    target.tournamentManage = null;
    target.threeDotMenu = null;
    target.downMenuButton = null;
    target.showTournamentNav = null;
    target.progressBar = null;
    target.tabLayout = null;

    // Each listener is removed before its view reference is dropped, so the views no longer call
    // into the fragment.
    viewTournamentImage.setOnClickListener(null);
    viewTournamentImage = null;
    viewMenuButton.setOnClickListener(null);
    viewMenuButton = null;
    viewBackButton.setOnClickListener(null);
    viewBackButton = null;
    viewDownMenuButton.setOnClickListener(null);
    viewDownMenuButton = null;
  }
}
