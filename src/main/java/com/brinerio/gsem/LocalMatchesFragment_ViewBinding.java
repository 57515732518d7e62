/*
 * Binds LocalMatchesFragment's view fields to the views of its inflated layout and attaches click
 * handlers for going back and toggling the calendar; unbind later clears every field it set.
 */
package com.brinerio.gsem;

import android.view.View;
import android.widget.CalendarView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brinerio.dya.R;

public class LocalMatchesFragment_ViewBinding implements Unbinder {
  private LocalMatchesFragment target;

  private View goBackView;

  private View calenderMenuView;

  /**
   * findRequiredView and findRequiredViewAsType throw when an id is missing from the layout or has
   * another type, so a mismatched layout fails at bind time rather than later.
   */
  public LocalMatchesFragment_ViewBinding(final LocalMatchesFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.goBack, "field 'goBack' and method 'goBack'");
    target.goBack = Utils.castView(view, R.id.goBack, "field 'goBack'", FrameLayout.class);
    // The clickable views are kept so unbind can remove their listeners.
    goBackView = view;
    view.setOnClickListener(new GoBackClickListener(this, target));
    target.calendarView = Utils.findRequiredViewAsType(source, R.id.calender_View, "field 'calendarView'", CalendarView.class);
    target.searchText = Utils.findRequiredViewAsType(source, R.id.searchKey, "field 'searchText'", EditText.class);
    view = Utils.findRequiredView(source, R.id.calender, "field 'calenderMenu' and method 'showCalender'");
    target.calenderMenu = Utils.castView(view, R.id.calender, "field 'calenderMenu'", FrameLayout.class);
    calenderMenuView = view;
    view.setOnClickListener(new ShowCalenderClickListener(this, target));
    target.calenderLayout = Utils.findRequiredViewAsType(source, R.id.calenderLayout, "field 'calenderLayout'", FrameLayout.class);
    target.mainContent = Utils.findRequiredViewAsType(source, R.id.main_content, "field 'mainContent'", FrameLayout.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", FrameLayout.class);
    target.progressBarBottom = Utils.findRequiredViewAsType(source, R.id.progress_bar_botttom, "field 'progressBarBottom'", FrameLayout.class);
    target.noMatchesText = Utils.findRequiredViewAsType(source, R.id.noMatchesText, "field 'noMatchesText'", TextView.class);
  }

  @Override
  public void unbind() {
    LocalMatchesFragment target = this.target;
    // A second unbind throws, since target is set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.goBack = null;
    target.calendarView = null;
    target.searchText = null;
    target.calenderMenu = null;
    target.calenderLayout = null;
    target.mainContent = null;
    target.progressBar = null;
    target.progressBarBottom = null;
    target.noMatchesText = null;

    // Listeners are removed too, since they hold the fragment and would keep it reachable from the
    // views.
    goBackView.setOnClickListener(null);
    goBackView = null;
    calenderMenuView.setOnClickListener(null);
    calenderMenuView = null;
  }
}
