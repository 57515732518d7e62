/*
 * Binds the privacy layout to PrivacySettingsActivity. The constructor looks up each of the four
 * switches, assigns it to the matching activity field and routes its checked-state changes to
 * ChangeSwitchListener. It binds the back view to goBack through a debounced click listener. Each
 * view is also kept in a private field so unbind can detach its listener. unbind nulls the
 * activity fields, removes every listener and refuses to run twice.
 */
package com.brinerio.gsem.user;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.Switch;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brinerio.dya.R;

public class PrivacySettingsActivity_ViewBinding implements Unbinder {
    private PrivacySettingsActivity target;

    private View goBackView;
    private View profileVisibleView;
    private View allowCallView;
    private View allowChatView;

    private View profilePicVisibleView;
    /**
     * Each findRequiredView throws if its id is missing from source, so the layout must contain
     * all five views.
     */
    public PrivacySettingsActivity_ViewBinding(final PrivacySettingsActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.profileVisible, "field 'profileVisible' and method 'ChangeSwitchListener'");
        target.profileVisible = Utils.castView(view, R.id.profileVisible, "field 'profileVisible'", Switch.class);
        profileVisibleView = view;
        ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            // p0 is the switch that changed and p1 its new checked state. The listener also fires
            // when code calls setChecked with a different state, so such calls reach
            // ChangeSwitchListener too.
            public void onCheckedChanged(CompoundButton p0, boolean p1) {
                target.ChangeSwitchListener(p0, p1);
            }
        });
        view = Utils.findRequiredView(source, R.id.profilePicVisible, "field 'profilePicVisible' and method 'ChangeSwitchListener'");
        target.profilePicVisible = Utils.castView(view, R.id.profilePicVisible, "field 'profilePicVisible'", Switch.class);
        profilePicVisibleView = view;
        ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            public void onCheckedChanged(CompoundButton p0, boolean p1) {
                target.ChangeSwitchListener(p0, p1);
            }
        });
        view = Utils.findRequiredView(source, R.id.allowCall, "field 'allowCall' and method 'ChangeSwitchListener'");
        target.allowCall = Utils.castView(view, R.id.allowCall, "field 'allowCall'", Switch.class);
        allowCallView = view;
        ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            public void onCheckedChanged(CompoundButton p0, boolean p1) {
                target.ChangeSwitchListener(p0, p1);
            }
        });
        view = Utils.findRequiredView(source, R.id.allowChat, "field 'allowChat' and method 'ChangeSwitchListener'");
        target.allowChat = Utils.castView(view, R.id.allowChat, "field 'allowChat'", Switch.class);
        allowChatView = view;
        ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            public void onCheckedChanged(CompoundButton p0, boolean p1) {
                target.ChangeSwitchListener(p0, p1);
            }
        });
        // The back view is bound to a method only; no activity field receives it.
        view = Utils.findRequiredView(source, R.id.goBackBtn, "method 'goBack'");
        goBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.goBack();
            }
        });
    }

  @Override
  public void unbind() {
    PrivacySettingsActivity target = this.target;
    // target is nulled on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the four switch fields, then detaches each listener the constructor set, so the views
    // stop calling into the unbound activity.
    target.profileVisible = null;
    target.profilePicVisible = null;
    target.allowCall = null;
    target.allowChat = null;

    ((CompoundButton) profileVisibleView).setOnCheckedChangeListener(null);
    profileVisibleView = null;
    ((CompoundButton) profilePicVisibleView).setOnCheckedChangeListener(null);
    profilePicVisibleView = null;
    ((CompoundButton) allowCallView).setOnCheckedChangeListener(null);
    allowCallView = null;
    ((CompoundButton) allowChatView).setOnCheckedChangeListener(null);
    allowChatView = null;
    goBackView.setOnClickListener(null);
    goBackView = null;
  }
}
