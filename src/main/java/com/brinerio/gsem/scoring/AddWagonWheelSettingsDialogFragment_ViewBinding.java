package com.brinerio.gsem.scoring;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.a.d_2;

import com.brinerio.dya.R;

/**
 * Binds the wagon-wheel dialog. The loader and container are plain fields with no click handlers.
 */
public class AddWagonWheelSettingsDialogFragment_ViewBinding implements Unbinder {
    private AddWagonWheelSettingsDialogFragment target;
    private View wagonWheelSwitchView;
    private View wagonRunsSwitchView;
    private View wagonZeroSwitchView;
    private View updateButtonView;
    private View closeView;

    public AddWagonWheelSettingsDialogFragment_ViewBinding(AddWagonWheelSettingsDialogFragment target, View source) {
        this.target = target;
        View wagonWheelView = d_2.a(source, R.id.wagon_wheel_switch, "field 'wagonWheelSwitch' and method 'wagonWheelEnabled'");
        target.wagonWheelSwitch = d_2.a(wagonWheelView, R.id.wagon_wheel_switch, "field 'wagonWheelSwitch'", Switch.class);
        wagonWheelSwitchView = wagonWheelView;
        wagonWheelSwitchView.setOnClickListener(new WagonWheelEnabledListener(this, target));

        View wagonRunsView = d_2.a(source, R.id.wagon_wheel_runs_switch, "field 'wagonWheelRunsSwitch' and method 'wagonWheelRunsEnabled'");
        target.wagonWheelRunsSwitch = d_2.a(wagonRunsView, R.id.wagon_wheel_runs_switch, "field 'wagonWheelRunsSwitch'", Switch.class);
        wagonRunsSwitchView = wagonRunsView;
        wagonRunsSwitchView.setOnClickListener(new WagonWheelRunsClickListener(this, target));

        View wagonZeroView = d_2.a(source, R.id.wagon_wheel_zero_switch, "field 'wagonWheelZeroSwitch' and method 'wagonWheelZeroEnabled'");
        target.wagonWheelZeroSwitch = d_2.a(wagonZeroView, R.id.wagon_wheel_zero_switch, "field 'wagonWheelZeroSwitch'", Switch.class);
        wagonZeroSwitchView = wagonZeroView;
        wagonZeroSwitchView.setOnClickListener(new WagonWheelZeroClickListener(this, target));

        View updateView = d_2.a(source, R.id.updateButton, "field 'updateButton' and method 'updateRules'");
        target.updateButton = d_2.a(updateView, R.id.updateButton, "field 'updateButton'", TextView.class);
        updateButtonView = updateView;
        updateButtonView.setOnClickListener(new UpdateRulesClickListener2(this, target));

        // Looked up only to toggle visibility while the settings load.
        target.loaderWagonSettings = d_2.b(source, R.id.loaderWagonSettings, "field 'loaderWagonSettings'", ProgressBar.class);
        target.wagonSettings = d_2.b(source, R.id.wagonSettings, "field 'wagonSettings'", LinearLayout.class);

        closeView = d_2.a(source, R.id.close, "method 'closeDialog'");
        closeView.setOnClickListener(new CloseDialogClickListener(this, target));
    }
}
