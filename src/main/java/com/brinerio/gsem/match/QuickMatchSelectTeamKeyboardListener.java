/*
 * Hides the fragment's createMatch view while the soft keyboard covers the screen and shows it
 * otherwise, rechecked on every global layout pass.
 */
package com.brinerio.gsem.match;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

class QuickMatchSelectTeamKeyboardListener implements ViewTreeObserver.OnGlobalLayoutListener {
  final FragmentQuickMatchSelectTeam team;

  final View view;

  QuickMatchSelectTeamKeyboardListener(FragmentQuickMatchSelectTeam team, View view) {
    this.team = team;
    this.view = view;
  }

  @Override
  public void onGlobalLayout() {
    Rect r = new Rect();
    view.getWindowVisibleDisplayFrame(r);

    int screenHeight = view.getRootView().getHeight();
    // With a root height of 2000 and a visible bottom of 1200, the difference 800 exceeds 300, so
    // createMatch is hidden.
    int heightDifference = screenHeight- (r.bottom);

    // a large covered area means the soft keyboard is shown
    if(heightDifference > (screenHeight * 0.15)) {
      team.createMatch.setVisibility(View.GONE);
    } else {
      team.createMatch.setVisibility(View.VISIBLE);
    }
  }
}
