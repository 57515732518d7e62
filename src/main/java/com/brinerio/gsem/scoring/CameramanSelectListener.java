/*
 * Keeps a single selected cameraman in LiveCameraManFragment: the tapped row becomes selected, the
 * previous row is cleared, and selectedPlayerId takes the new row's user id.
 */
package com.brinerio.gsem.scoring;

import android.widget.ImageView;

import com.brinerio.gsem.adapters.PlayerSelectAdapter;

import de.hdodenhof.circleimageview.CircleImageView;

class CameramanSelectListener implements PlayerSelectAdapter.PlayerSelectListener {
  final LiveCameraManFragment fragment;

  CameramanSelectListener(LiveCameraManFragment fragment) {
    this.fragment = fragment;
  }

  public void onFirstImageBound(CircleImageView firstImage) {
  }

  public void onPlayerSelected(int itemPos, ImageView imageBallMarker) {
    // A negative selectedIndex means no row is selected yet, so there is nothing to clear.
    if (this.fragment.selectedIndex >= 0) {
      this.fragment.players.get(this.fragment.selectedIndex).setSelected(false);
      this.fragment.playerAdapter.notifyItemChanged(this.fragment.selectedIndex);
    }
    this.fragment.selectedPlayerId = "";
    this.fragment.selectedIndex = itemPos;
    this.fragment.players.get(this.fragment.selectedIndex).setSelected(true);
    this.fragment.playerAdapter.notifyItemChanged(this.fragment.selectedIndex);
    // Stored as text so CameramanSubmitClickListener can check it against the empty string.
    this.fragment.selectedPlayerId = "" + this.fragment.players.get(this.fragment.selectedIndex).getUserId();
    this.fragment.playerAdapter.notifyDataSetChanged();
  }
}
