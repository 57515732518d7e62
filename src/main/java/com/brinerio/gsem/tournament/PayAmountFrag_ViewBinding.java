/*
 * Connects PayAmountFrag's view fields to the views inside the given view tree. Debounced taps on
 * submit_info go to submitHostTournament, and taps on needHelp go to gotoChat. The constructor
 * does every lookup at once and fails if any required id is absent from source. unbind reverses
 * this by nulling the fragment's fields and detaching both click listeners, and it may run only
 * once.
 */
package com.brinerio.gsem.tournament;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brinerio.dya.R;

public class PayAmountFrag_ViewBinding implements Unbinder {
  private PayAmountFrag target;

  private View submitInfoView;

  private View needHelpView;

  public PayAmountFrag_ViewBinding(final PayAmountFrag target, View source) {
    this.target = target;

    View view;
    target.showPrice = Utils.findRequiredViewAsType(source, R.id.show_price, "field 'showPrice'", TextView.class);
    target.showServiceFeesText = Utils.findRequiredViewAsType(source, R.id.show_service_fees_text, "field 'showServiceFeesText'", TextView.class);
    target.showBenefits = Utils.findRequiredViewAsType(source, R.id.show_benefits, "field 'showBenefits'", TextView.class);
    view = Utils.findRequiredView(source, R.id.submit_info, "field 'submitInfo' and method 'submitHostTournament'");
    target.submitInfo = Utils.castView(view, R.id.submit_info, "field 'submitInfo'", TextView.class);
    // The view is also kept here because unbind must remove its listener after the fragment's own
    // field has been nulled.
    submitInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.submitHostTournament();
      }
    });
    view = Utils.findRequiredView(source, R.id.needHelp, "field 'needHelp' and method 'gotoChat'");
    target.needHelp = Utils.castView(view, R.id.needHelp, "field 'needHelp'", TextView.class);
    needHelpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.gotoChat();
      }
    });
    target.txtTitle1 = Utils.findRequiredViewAsType(source, R.id.txtTitle1, "field 'txtTitle1'", TextView.class);
    target.txtTitle2 = Utils.findRequiredViewAsType(source, R.id.txtTitle2, "field 'txtTitle2'", TextView.class);
    target.layoutProgress = Utils.findRequiredViewAsType(source, R.id.layoutProgress, "field 'layoutProgress'", FrameLayout.class);
    target.layoutMain = Utils.findRequiredViewAsType(source, R.id.layoutMain, "field 'layoutMain'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    PayAmountFrag target = this.target;
    // A second unbind finds target already null and throws rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.showPrice = null;
    target.showServiceFeesText = null;
    target.showBenefits = null;
    target.submitInfo = null;
    target.needHelp = null;
    target.txtTitle1 = null;
    target.txtTitle2 = null;
    target.layoutProgress = null;
    target.layoutMain = null;

    // Detaching the listeners drops the anonymous classes' reference to the fragment, so these
    // views no longer keep it reachable.
    submitInfoView.setOnClickListener(null);
    submitInfoView = null;
    needHelpView.setOnClickListener(null);
    needHelpView = null;
  }
}
