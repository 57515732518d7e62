package com.brinerio.gsem.user;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.a.b_2;
import butterknife.a.d_2;

import com.brinerio.dya.R;

/**
 * Built when ButterKnife.bind(this) runs in onCreate. It assigns the activity's view fields and
 * wires each click target to its method.
 */
public class SettingsActivity_ViewBinding implements Unbinder {

    private SettingsActivity target;
    /**
     * References to every view that was given a listener.
     */
    private View changePasswordView;
    private View pushNotificationView;
    private View changeNumberSettingView;
    private View goBackBtnView;
    private View profileSettingView;
    private View aboutMenuView;
    private View helpMenuView;
    private View privacySettingView;
    private View signOutSettingView;

    public SettingsActivity_ViewBinding(SettingsActivity target, View source) {
        this.target = target;

        View view;
        view = d_2.a(source, R.id.changePassword, "field 'changePassword' and method 'openChangePasswordfd'");
        target.changePassword = d_2.a(view, R.id.changePassword, "field 'changePassword'", LinearLayout.class);
        changePasswordView = view;
        view.setOnClickListener(new b_2() {
            @Override
            public void a(View v) {
                target.openChangePasswordfd();
            }
        });
        // Every checked change, including programmatic setChecked, reaches setPushNotification,
        // which relies on the button tag to ignore its own reverts.
        view = d_2.a(source, R.id.pushNotification, "field 'pushNotification' and method 'setPushNotification'");
        target.pushNotification = d_2.a(view, R.id.pushNotification, "field 'pushNotification'", Switch.class);
        pushNotificationView = view;
        ((CompoundButton) view).setOnCheckedChangeListener(new android.widget.CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton button, boolean checked) {
                target.setPushNotification(button, checked);
            }
        });
        // Bound as a field only; its click listener is the activity itself, set in onCreate.
        target.deactivateSetting = d_2.b(source, R.id.deactivateSetting, "field 'deactivateSetting'", LinearLayout.class);
        view = d_2.a(source, R.id.changeNumberSetting, "field 'changeNumberSetting' and method 'changeMobileNumber'");
        target.changeNumberSetting = d_2.a(view, R.id.changeNumberSetting, "field 'changeNumberSetting'", LinearLayout.class);
        changeNumberSettingView = view;
        view.setOnClickListener(new b_2() {
            @Override
            public void a(View v) {
                target.changeMobileNumber();
            }
        });
        // Display-only fields with no listener.
        target.userMobile = d_2.b(source, R.id.userMobile, "field 'userMobile'", TextView.class);
        target.txtAbout = d_2.b(source, R.id.txtAbout, "field 'txtAbout'", TextView.class);
        // Only the click is bound; no field holds these views.
        view = d_2.a(source, R.id.goBackBtn, "method 'goBack'");
        goBackBtnView = view;
        view.setOnClickListener(new b_2() {
            @Override
            public void a(View v) {
                target.goBack();
            }
        });
        view = d_2.a(source, R.id.profileSetting, "method 'profileSettingsClick'");
        profileSettingView = view;
        view.setOnClickListener(new b_2() {
            @Override
            public void a(View v) {
                target.profileSettingsClick();
            }
        });
        view = d_2.a(source, R.id.aboutMenu, "method 'aboutMenuClick'");
        aboutMenuView = view;
        view.setOnClickListener(new b_2() {
            @Override
            public void a(View v) {
                target.aboutMenuClick();
            }
        });
        view = d_2.a(source, R.id.helpMenu, "method 'helpMenuClick'");
        helpMenuView = view;
        view.setOnClickListener(new b_2() {
            @Override
            public void a(View v) {
                target.helpMenuClick();
            }
        });
        view = d_2.a(source, R.id.privacySetting, "method 'privacySettingsClick'");
        privacySettingView = view;
        view.setOnClickListener(new b_2() {
            @Override
            public void a(View v) {
                target.privacySettingsClick();
            }
        });
        view = d_2.a(source, R.id.signOutSetting, "method 'logoutSettings'");
        signOutSettingView = view;
        view.setOnClickListener(new b_2() {
            @Override
            public void a(View v) {
                target.logoutSettings();
            }
        });
    }
}
