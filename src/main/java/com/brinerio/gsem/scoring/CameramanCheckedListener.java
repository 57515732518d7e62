/*
 * Swaps two LiveCameraManFragment layouts on a toggle, keeping exactly one visible.
 */
package com.brinerio.gsem.scoring;

import android.view.View;
import android.widget.CompoundButton;

class CameramanCheckedListener implements CompoundButton.OnCheckedChangeListener {
  final LiveCameraManFragment fragment;

  CameramanCheckedListener(LiveCameraManFragment fragment) {
    this.fragment = fragment;
  }

  public void onCheckedChanged(CompoundButton button, boolean flag) {
    // Checked shows layoutCD and hides layoutProfessional; unchecked reverses both.
    if (flag) {
      this.fragment.layoutCD.setVisibility(View.VISIBLE);
      this.fragment.layoutProfessional.setVisibility(View.GONE);
    } else {
      this.fragment.layoutCD.setVisibility(View.GONE);
      this.fragment.layoutProfessional.setVisibility(View.VISIBLE);
    }
  }
}
