/*
 * Looks up each view of the score-settings layout by id, stores the switches and update button in
 * the fragment's fields, and sends each click to the fragment method named in its description
 * string through a small listener class. unbind undoes this: it nulls the fragment fields and
 * removes every click listener. findRequiredView fails when an id is missing from the inflated
 * layout, and the description string then names the field or method that needed it.
 */
package com.brinerio.gsem.scoring;

import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brinerio.dya.R;

public class AddScoreSettingsDialogFragment_ViewBinding implements Unbinder {
    private AddScoreSettingsDialogFragment target;
    private View wideSwitchView;
    private View noBallSwitchView;
    private View byesSwitchView;
    private View legByesSwitchView;
    private View updateButtonView;
    private View closeView;

    /**
     * Each block finds the view, casts it to its field type, keeps it for unbind and attaches the
     * listener for that view.
     */
    public AddScoreSettingsDialogFragment_ViewBinding(AddScoreSettingsDialogFragment target, View source) {
        this.target = target;
        View wideView = Utils.findRequiredView(source, R.id.wide_Switch, "field 'wideSwitch' and method 'wideEnabled'");
        target.wideSwitch = Utils.castView(wideView, R.id.wide_Switch, "field 'wideSwitch'", Switch.class);
        wideSwitchView = wideView;
        wideSwitchView.setOnClickListener(new WideEnabledClickListener(this, target));

        View noBallView = Utils.findRequiredView(source, R.id.no_Ball_Switch, "field 'noBallSwitch' and method 'noBallEnabled'");
        target.noBallSwitch = Utils.castView(noBallView, R.id.no_Ball_Switch, "field 'noBallSwitch'", Switch.class);
        noBallSwitchView = noBallView;
        noBallSwitchView.setOnClickListener(new NoBallEnabledClickListener(this, target));

        View byesView = Utils.findRequiredView(source, R.id.byes_Switch, "field 'byesSwitch' and method 'byesEnabled'");
        target.byesSwitch = Utils.castView(byesView, R.id.byes_Switch, "field 'byesSwitch'", Switch.class);
        byesSwitchView = byesView;
        byesSwitchView.setOnClickListener(new ByesClickListener(this, target));

        View legByesView = Utils.findRequiredView(source, R.id.leg_Byes_Switch, "field 'legByesSwitch' and method 'legByesEnabled'");
        target.legByesSwitch = Utils.castView(legByesView, R.id.leg_Byes_Switch, "field 'legByesSwitch'", Switch.class);
        legByesSwitchView = legByesView;
        legByesSwitchView.setOnClickListener(new LegByesClickListener(this, target));

        View updateView = Utils.findRequiredView(source, R.id.updateButton, "field 'updateButton' and method 'updateRules'");
        target.updateButton = Utils.castView(updateView, R.id.updateButton, "field 'updateButton'", TextView.class);
        updateButtonView = updateView;
        updateButtonView.setOnClickListener(new UpdateRulesClickListener(this, target));

        // The close view only gets a click handler that leads to closeDialog. It fills no fragment
        // field and is kept here only so unbind can remove its listener.
        closeView = Utils.findRequiredView(source, R.id.close, "method 'closeDialog'");
        closeView.setOnClickListener(new AddScoreSettingsCloseListener(this, target));
    }

    @Override
    public void unbind() {
        AddScoreSettingsDialogFragment target = this.target;
        // A second unbind throws, because target is cleared on the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.wideSwitch = null;
        target.noBallSwitch = null;
        target.byesSwitch = null;
        target.legByesSwitch = null;
        target.updateButton = null;

        // Removing the listeners breaks the path from the views back to the fragment, and the view
        // fields are then released.
        wideSwitchView.setOnClickListener(null);
        wideSwitchView = null;
        noBallSwitchView.setOnClickListener(null);
        noBallSwitchView = null;
        byesSwitchView.setOnClickListener(null);
        byesSwitchView = null;
        legByesSwitchView.setOnClickListener(null);
        legByesSwitchView = null;
        updateButtonView.setOnClickListener(null);
        updateButtonView = null;
        closeView.setOnClickListener(null);
        closeView = null;
    }
}
