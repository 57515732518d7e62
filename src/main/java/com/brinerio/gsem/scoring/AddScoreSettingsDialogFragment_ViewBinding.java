package com.brinerio.gsem.scoring;

import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.a.d_2;

import com.brinerio.dya.R;

/**
 * Binds the score settings dialog. The raw View is kept for each clickable control next to the
 * typed field.
 */
public class AddScoreSettingsDialogFragment_ViewBinding implements Unbinder {
    private AddScoreSettingsDialogFragment target;
    private View wideSwitchView;
    private View noBallSwitchView;
    private View byesSwitchView;
    private View legByesSwitchView;
    private View updateButtonView;
    private View closeView;

    public AddScoreSettingsDialogFragment_ViewBinding(AddScoreSettingsDialogFragment target, View source) {
        this.target = target;
        // Each switch is looked up once as a View and then cast to Switch. Its click listener
        // calls the fragment's toggle method.
        View wideView = d_2.a(source, R.id.wide_Switch, "field 'wideSwitch' and method 'wideEnabled'");
        target.wideSwitch = d_2.a(wideView, R.id.wide_Switch, "field 'wideSwitch'", Switch.class);
        wideSwitchView = wideView;
        wideSwitchView.setOnClickListener(new WideEnabledClickListener(this, target));

        View noBallView = d_2.a(source, R.id.no_Ball_Switch, "field 'noBallSwitch' and method 'noBallEnabled'");
        target.noBallSwitch = d_2.a(noBallView, R.id.no_Ball_Switch, "field 'noBallSwitch'", Switch.class);
        noBallSwitchView = noBallView;
        noBallSwitchView.setOnClickListener(new NoBallEnabledClickListener(this, target));

        View byesView = d_2.a(source, R.id.byes_Switch, "field 'byesSwitch' and method 'byesEnabled'");
        target.byesSwitch = d_2.a(byesView, R.id.byes_Switch, "field 'byesSwitch'", Switch.class);
        byesSwitchView = byesView;
        byesSwitchView.setOnClickListener(new ByesClickListener(this, target));

        View legByesView = d_2.a(source, R.id.leg_Byes_Switch, "field 'legByesSwitch' and method 'legByesEnabled'");
        target.legByesSwitch = d_2.a(legByesView, R.id.leg_Byes_Switch, "field 'legByesSwitch'", Switch.class);
        legByesSwitchView = legByesView;
        legByesSwitchView.setOnClickListener(new LegByesClickListener(this, target));

        View updateView = d_2.a(source, R.id.updateButton, "field 'updateButton' and method 'updateRules'");
        target.updateButton = d_2.a(updateView, R.id.updateButton, "field 'updateButton'", TextView.class);
        updateButtonView = updateView;
        updateButtonView.setOnClickListener(new UpdateRulesClickListener(this, target));

        // Close has no field, only a click handler.
        closeView = d_2.a(source, R.id.close, "method 'closeDialog'");
        closeView.setOnClickListener(new AddScoreSettingsCloseListener(this, target));
    }
}
