/*
 * Dialog button handler that turns the wide, no-ball, byes and leg-byes settings back on and then
 * calls updateRules so the fragment acts on them. The three wagon settings keep their current
 * values.
 */
package com.brinerio.gsem.scoring;

import android.content.DialogInterface;

class AddScoreSettingsResetListener implements DialogInterface.OnClickListener {
    final AddScoreSettingsDialogFragment fragment;

    AddScoreSettingsResetListener( AddScoreSettingsDialogFragment fragment ) {
        this.fragment = fragment;
    }

    @Override
    public void onClick( DialogInterface dialog, int which ) {
        this.fragment.wideSetting = true;
        this.fragment.noBallSetting = true;
        this.fragment.byesSetting = true;
        this.fragment.legByesSetting = true;
        this.fragment.updateRules();
    }
}
