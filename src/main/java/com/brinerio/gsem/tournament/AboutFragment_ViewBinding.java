/*
 * Binds AboutFragment's view fields from the inflated layout and wires the mobile, web and email
 * views to its click methods; unbind clears all of it. Each required lookup fails if the id is
 * missing or the view has the wrong type. unbind may run only once, since a second call throws.
 */
package com.brinerio.gsem.tournament;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brinerio.dya.R;

public class AboutFragment_ViewBinding implements Unbinder {
  private AboutFragment target;

  /**
   * The three clickable views are kept here so unbind can remove their click listeners after the
   * target's fields are nulled.
   */
  private View mobileNoView;

  private View webLinkView;

  private View emailIdView;

  public AboutFragment_ViewBinding(final AboutFragment target, View source) {
    this.target = target;

    View view;
    target.aboutHeading = Utils.findRequiredViewAsType(source, R.id.about_heading, "field 'aboutHeading'", TextView.class);
    target.aboutAddress = Utils.findRequiredViewAsType(source, R.id.about_address, "field 'aboutAddress'", TextView.class);
    target.aboutDescription = Utils.findRequiredViewAsType(source, R.id.about_description, "field 'aboutDescription'", TextView.class);
    // findRequiredView followed by castView is used, rather than findRequiredViewAsType, because
    // the same view is both stored in a field and given a click listener.
    view = Utils.findRequiredView(source, R.id.about_mobno, "field 'aboutMobileNo' and method 'onClickMobilrNumber'");
    target.aboutMobileNo = Utils.castView(view, R.id.about_mobno, "field 'aboutMobileNo'", TextView.class);
    mobileNoView = view;
    // DebouncingOnClickListener ignores repeat clicks that arrive before it re-enables itself on
    // the next frame, so a quick double tap calls onClickMobilrNumber once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickMobilrNumber();
      }
    });
    view = Utils.findRequiredView(source, R.id.about_weblink, "field 'aboutWebLink' and method 'onClickForWebInfo'");
    target.aboutWebLink = Utils.castView(view, R.id.about_weblink, "field 'aboutWebLink'", TextView.class);
    webLinkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickForWebInfo();
      }
    });
    view = Utils.findRequiredView(source, R.id.about_email_id, "field 'aboutEmailId' and method 'onClickEmailAddr'");
    target.aboutEmailId = Utils.castView(view, R.id.about_email_id, "field 'aboutEmailId'", TextView.class);
    emailIdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickEmailAddr();
      }
    });
    target.mobField = Utils.findRequiredViewAsType(source, R.id.mobField, "field 'mobField'", LinearLayout.class);
    target.webField = Utils.findRequiredViewAsType(source, R.id.webField, "field 'webField'", LinearLayout.class);
    target.emailField = Utils.findRequiredViewAsType(source, R.id.emailField, "field 'emailField'", LinearLayout.class);

  }

  @Override
  public void unbind() {
    AboutFragment target = this.target;
    // Nulling target first makes a second unbind throw here instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.aboutHeading = null;
    target.aboutAddress = null;
    target.aboutDescription = null;
    target.aboutMobileNo = null;
    target.aboutWebLink = null;
    target.aboutEmailId = null;
    target.mobField = null;
    target.webField = null;
    target.emailField = null;

    // Removing the listeners stops the views from holding the anonymous classes, which reference
    // the fragment.
    mobileNoView.setOnClickListener(null);
    mobileNoView = null;
    webLinkView.setOnClickListener(null);
    webLinkView = null;
    emailIdView.setOnClickListener(null);
    emailIdView = null;
  }
}
