package com.brinerio.gsem.tournament;

import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.a.d_2;

import com.brinerio.dya.R;

/**
 * Sets the fragment's view fields from the given source view and wires four clickable views to
 * their listeners.
 */
public class TournamentManageFrag_ViewBinding implements Unbinder {
  private TournamentManageFrag target;

  /**
   * The four clickable views are also kept in their own fields here.
   */
  private View viewTournamentImage;

  private View viewMenuButton;

  private View viewBackButton;

  private View viewDownMenuButton;

  /**
   * Every id below must exist in source, because the fragment uses these fields without null
   * checks.
   */
  public TournamentManageFrag_ViewBinding(final TournamentManageFrag target, View source) {
    this.target = target;

    View view;
    // The description string names updateTournamentImg as the method behind this click.
    view = d_2.a(source, R.id.tournament_image, "field 'tournamentImage' and method 'updateTournamentImg'");
    target.tournamentImage = d_2.a(view, R.id.tournament_image, "field 'tournamentImage'", ImageView.class);
    viewTournamentImage = view;
    view.setOnClickListener(new TournamentImageClickListener(this, target));
    target.tournamentName = d_2.b(source, R.id.tournament_name, "field 'tournamentName'", TextView.class);
    target.tournamentAddress = d_2.b(source, R.id.tournament_address, "field 'tournamentAddress'", TextView.class);
    target.tournamentType = d_2.b(source, R.id.tournament_type, "field 'tournamentType'", TextView.class);
    target.noOfTeamsJoined = d_2.b(source, R.id.no_of_team_joined, "field 'noOfTeamsJoined'", TextView.class);
    target.notificationsCount = d_2.b(source, R.id.notificationsCount, "field 'notificationsCount'", TextView.class);
    target.matchCompletedStatus = d_2.b(source, R.id.match_completed_status, "field 'matchCompletedStatus'", TextView.class);
    target.startDateEndDate = d_2.b(source, R.id.startdate_enddate, "field 'startDateEndDate'", TextView.class);
    target.tournamentEnternceFees = d_2.b(source, R.id.tournament_e_fees, "field 'tournamentEnternceFees'", TextView.class);
    target.lastDateOfEntry = d_2.b(source, R.id.last_date_of_entry, "field 'lastDateOfEntry'", TextView.class);
    target.entryFrameLayout = d_2.b(source, R.id.entry_frame_layout, "field 'entryFrameLayout'", FrameLayout.class);
    target.needHelpOrganizer = d_2.b(source, R.id.need_help_organizer, "field 'needHelpOrganizer'", TextView.class);
    target.deletSeletedItem = d_2.b(source, R.id.delete_seleted_iteam, "field 'deletSeletedItem'", TextView.class);
    target.seletedCount = d_2.b(source, R.id.select_count, "field 'seletedCount'", TextView.class);
    target.multipleSelectBack = d_2.b(source, R.id.multiple_select_back, "field 'multipleSelectBack'", ImageView.class);
    // The side menu and back button are both bound; the fragment decides which one is visible
    // based on origin and AppHelper.hasBackNavigation.
    view = d_2.a(source, R.id.menu_button, "field 'sideMenu' and method 'backToMenu'");
    target.sideMenu = d_2.a(view, R.id.menu_button, "field 'sideMenu'", ImageView.class);
    viewMenuButton = view;
    view.setOnClickListener(new MenuButtonClickListener(this, target));
    view = d_2.a(source, R.id.back_button, "field 'backButton' and method 'backToMap'");
    target.backButton = d_2.a(view, R.id.back_button, "field 'backButton'", ImageView.class);
    viewBackButton = view;
    view.setOnClickListener(new BackButtonClickListener(this, target));
    target.showMultipleSelectionNav = d_2.b(source, R.id.show_multiple_selection_nav, "field 'showMultipleSelectionNav'", LinearLayout.class);
    target.tournamentManage = d_2.b(source, R.id.tournament_manage, "field 'tournamentManage'", CoordinatorLayout.class);
    target.threeDotMenu = d_2.b(source, R.id.three_dot_menu, "field 'threeDotMenu'", FrameLayout.class);
    // The description string names openNotification for this click. The fragment sets the button's
    // visibility from AppHelper.isNotificationsEnabled.
    view = d_2.a(source, R.id.downMenuBtn, "field 'downMenuButton' and method 'openNotification'");
    target.downMenuButton = d_2.a(view, R.id.downMenuBtn, "field 'downMenuButton'", FrameLayout.class);
    viewDownMenuButton = view;
    view.setOnClickListener(new DownMenuClickListener(this, target));
    target.showTournamentNav = d_2.b(source, R.id.show_tournament_nav, "field 'showTournamentNav'", FrameLayout.class);
    target.progressBar = d_2.b(source, R.id.progressBar, "field 'progressBar'", FrameLayout.class);
    target.tabLayout = d_2.b(source, R.id.result_tabs, "field 'tabLayout'", TabLayout.class);
  }
}
