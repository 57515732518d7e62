/*
 * Shows or hides FragmentBestBatsman's team list panel on each tap. Only VISIBLE counts as shown:
 * a visible panel becomes GONE, and a GONE or INVISIBLE panel becomes VISIBLE, so this listener
 * never sets INVISIBLE.
 */
package com.brinerio.gsem.tournamentMatch;

import android.view.View;
import android.widget.LinearLayout;

class TeamLayoutToggleListener implements View.OnClickListener {
  final FragmentBestBatsman batsmanFragment;

  TeamLayoutToggleListener(FragmentBestBatsman batsmanFragment) {
    this.batsmanFragment = batsmanFragment;
  }

  @Override
  public void onClick(final View view) {
    LinearLayout layout;
    int visibility;
    if (this.batsmanFragment.teamRecyclerLayout.getVisibility() == View.VISIBLE) {
      layout = this.batsmanFragment.teamRecyclerLayout;
      visibility = View.GONE;
    } else {
      layout = this.batsmanFragment.teamRecyclerLayout;
      visibility = View.VISIBLE;
    }

    layout.setVisibility(visibility);
  }
}
