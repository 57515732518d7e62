/*
 * Dialog button listener that cancels its dialog, whatever button index it receives.
 */
package com.brinerio.gsem.scoring;

import android.content.DialogInterface;

class AddScoreSettingsCancelListener implements DialogInterface.OnClickListener {
  final AddScoreSettingsDialogFragment fragment;

  AddScoreSettingsCancelListener(AddScoreSettingsDialogFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(DialogInterface dialogInterface, int i) {
    // cancel() rather than dismiss(), so any cancel listener set on the dialog also runs.
    dialogInterface.cancel();
  }
}
