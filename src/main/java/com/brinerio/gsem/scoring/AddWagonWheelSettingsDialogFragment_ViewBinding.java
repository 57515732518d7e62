/*
 * Binds the wagon-wheel settings layout into the fragment. Three switches and the update button
 * each get a field and a click listener that calls the fragment method named in their description
 * string. The loader and settings container are bound as fields only, and the close view gets only
 * a listener. unbind nulls every fragment field, removes every listener, and throws if called a
 * second time.
 */
package com.brinerio.gsem.scoring;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brinerio.dya.R;

public class AddWagonWheelSettingsDialogFragment_ViewBinding implements Unbinder {
    private AddWagonWheelSettingsDialogFragment target;
    private View wagonWheelSwitchView;
    private View wagonRunsSwitchView;
    private View wagonZeroSwitchView;
    private View updateButtonView;
    private View closeView;

    /**
     * Each switch block finds the view, casts it to Switch, keeps it for unbind and attaches a
     * listener that routes to the matching toggle method.
     */
    public AddWagonWheelSettingsDialogFragment_ViewBinding(AddWagonWheelSettingsDialogFragment target, View source) {
        this.target = target;
        View wagonWheelView = Utils.findRequiredView(source, R.id.wagon_wheel_switch, "field 'wagonWheelSwitch' and method 'wagonWheelEnabled'");
        target.wagonWheelSwitch = Utils.castView(wagonWheelView, R.id.wagon_wheel_switch, "field 'wagonWheelSwitch'", Switch.class);
        wagonWheelSwitchView = wagonWheelView;
        wagonWheelSwitchView.setOnClickListener(new WagonWheelEnabledListener(this, target));

        View wagonRunsView = Utils.findRequiredView(source, R.id.wagon_wheel_runs_switch, "field 'wagonWheelRunsSwitch' and method 'wagonWheelRunsEnabled'");
        target.wagonWheelRunsSwitch = Utils.castView(wagonRunsView, R.id.wagon_wheel_runs_switch, "field 'wagonWheelRunsSwitch'", Switch.class);
        wagonRunsSwitchView = wagonRunsView;
        wagonRunsSwitchView.setOnClickListener(new WagonWheelRunsClickListener(this, target));

        View wagonZeroView = Utils.findRequiredView(source, R.id.wagon_wheel_zero_switch, "field 'wagonWheelZeroSwitch' and method 'wagonWheelZeroEnabled'");
        target.wagonWheelZeroSwitch = Utils.castView(wagonZeroView, R.id.wagon_wheel_zero_switch, "field 'wagonWheelZeroSwitch'", Switch.class);
        wagonZeroSwitchView = wagonZeroView;
        wagonZeroSwitchView.setOnClickListener(new WagonWheelZeroClickListener(this, target));

        View updateView = Utils.findRequiredView(source, R.id.updateButton, "field 'updateButton' and method 'updateRules'");
        target.updateButton = Utils.castView(updateView, R.id.updateButton, "field 'updateButton'", TextView.class);
        updateButtonView = updateView;
        updateButtonView.setOnClickListener(new WagonWheelUpdateRulesClickListener(this, target));

        // findRequiredViewAsType finds and casts in one step. These two views get no click
        // handling, so no reference is kept for unbind.
        target.loaderWagonSettings = Utils.findRequiredViewAsType(source, R.id.loaderWagonSettings, "field 'loaderWagonSettings'", ProgressBar.class);
        target.wagonSettings = Utils.findRequiredViewAsType(source, R.id.wagonSettings, "field 'wagonSettings'", LinearLayout.class);

        // The close view fills no fragment field and is kept only so its listener can be removed.
        closeView = Utils.findRequiredView(source, R.id.close, "method 'closeDialog'");
        closeView.setOnClickListener(new CloseDialogClickListener(this, target));
    }

    @Override
    public void unbind() {
        AddWagonWheelSettingsDialogFragment target = this.target;
        // Clearing target first makes a repeated unbind fail with IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.wagonWheelSwitch = null;
        target.wagonWheelRunsSwitch = null;
        target.wagonWheelZeroSwitch = null;
        target.updateButton = null;
        target.loaderWagonSettings = null;
        target.wagonSettings = null;

        // Each listener is removed before its reference is dropped, so the views no longer point
        // back to the fragment.
        wagonWheelSwitchView.setOnClickListener(null);
        wagonWheelSwitchView = null;
        wagonRunsSwitchView.setOnClickListener(null);
        wagonRunsSwitchView = null;
        wagonZeroSwitchView.setOnClickListener(null);
        wagonZeroSwitchView = null;
        updateButtonView.setOnClickListener(null);
        updateButtonView = null;
        closeView.setOnClickListener(null);
        closeView = null;
    }
}
