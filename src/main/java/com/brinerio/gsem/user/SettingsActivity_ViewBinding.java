/*
 * ButterKnife view binding for SettingsActivity. The constructor looks up each required view,
 * stores some of them in the activity's fields and attaches listeners that call the matching
 * activity methods. References to the clickable views are kept so that unbind can detach their
 * listeners and clear the activity's fields. The rows use debounced click listeners, while the
 * push-notification switch gets a plain check-change listener. The deactivate row is only stored
 * as a field, and SettingsActivity adds its listener itself.
 */
package com.brinerio.gsem.user;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brinerio.dya.R;

public class SettingsActivity_ViewBinding implements Unbinder {

    /**
     * Cleared by unbind; a null value marks the binding as already released.
     */
    private SettingsActivity target;
    private View changePasswordView;
    private View pushNotificationView;
    private View changeNumberSettingView;
    private View goBackBtnView;
    private View profileSettingView;
    private View aboutMenuView;
    private View helpMenuView;
    private View privacySettingView;
    private View signOutSettingView;

    /**
     * findRequiredView throws if the layout lacks the id, naming the field or method from the
     * description string in its message. castView throws if the view is not of the expected class.
     */
    public SettingsActivity_ViewBinding(SettingsActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.changePassword, "field 'changePassword' and method 'openChangePasswordfd'");
        target.changePassword = Utils.castView(view, R.id.changePassword, "field 'changePassword'", LinearLayout.class);
        changePasswordView = view;
        // The debouncing listener drops clicks that arrive before the previous debounced click is
        // released, so a double tap does not open two dialogs.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.openChangePasswordfd();
            }
        });
        view = Utils.findRequiredView(source, R.id.pushNotification, "field 'pushNotification' and method 'setPushNotification'");
        target.pushNotification = Utils.castView(view, R.id.pushNotification, "field 'pushNotification'", Switch.class);
        pushNotificationView = view;
        ((CompoundButton) view).setOnCheckedChangeListener(new android.widget.CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton button, boolean checked) {
                target.setPushNotification(button, checked);
            }
        });
        // Only stored; its click listener is added in SettingsActivity.onCreate.
        target.deactivateSetting = Utils.findRequiredViewAsType(source, R.id.deactivateSetting, "field 'deactivateSetting'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.changeNumberSetting, "field 'changeNumberSetting' and method 'changeMobileNumber'");
        target.changeNumberSetting = Utils.castView(view, R.id.changeNumberSetting, "field 'changeNumberSetting'", LinearLayout.class);
        changeNumberSettingView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.changeMobileNumber();
            }
        });
        target.userMobile = Utils.findRequiredViewAsType(source, R.id.userMobile, "field 'userMobile'", TextView.class);
        target.txtAbout = Utils.findRequiredViewAsType(source, R.id.txtAbout, "field 'txtAbout'", TextView.class);
        // The back button and the rows after it get listeners but no activity field.
        view = Utils.findRequiredView(source, R.id.goBackBtn, "method 'goBack'");
        goBackBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.goBack();
            }
        });
        view = Utils.findRequiredView(source, R.id.profileSetting, "method 'profileSettingsClick'");
        profileSettingView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.profileSettingsClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.aboutMenu, "method 'aboutMenuClick'");
        aboutMenuView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.aboutMenuClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.helpMenu, "method 'helpMenuClick'");
        helpMenuView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.helpMenuClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.privacySetting, "method 'privacySettingsClick'");
        privacySettingView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.privacySettingsClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.signOutSetting, "method 'logoutSettings'");
        signOutSettingView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.logoutSettings();
            }
        });
    }

  @Override
  public void unbind() {
    SettingsActivity target = this.target;
    // A second call fails at once instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The activity's view fields are nulled so that it no longer holds these views.
    target.changePassword = null;
    target.pushNotification = null;
    target.deactivateSetting = null;
    target.changeNumberSetting = null;
    target.userMobile = null;
    target.txtAbout = null;

    // Each listener captures the activity, so detaching it before dropping the view reference
    // breaks the link from the views back to the activity.
    changePasswordView.setOnClickListener(null);
    changePasswordView = null;
    ((CompoundButton) pushNotificationView).setOnCheckedChangeListener(null);
    pushNotificationView = null;
    changeNumberSettingView.setOnClickListener(null);
    changeNumberSettingView = null;
    goBackBtnView.setOnClickListener(null);
    goBackBtnView = null;
    profileSettingView.setOnClickListener(null);
    profileSettingView = null;
    aboutMenuView.setOnClickListener(null);
    aboutMenuView = null;
    helpMenuView.setOnClickListener(null);
    helpMenuView = null;
    privacySettingView.setOnClickListener(null);
    privacySettingView = null;
    signOutSettingView.setOnClickListener(null);
    signOutSettingView = null;
  }
}
