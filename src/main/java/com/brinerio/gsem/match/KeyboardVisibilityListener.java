/*
 * Hides the fragment's bottom button while the on-screen keyboard appears to be open and shows it
 * otherwise, rechecking on every global layout pass of the view tree. For example with a root
 * height of 2000 and a visible bottom at 1400 the gap is 600, above 300, so the button is hidden.
 */
package com.brinerio.gsem.match;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;

class KeyboardVisibilityListener implements ViewTreeObserver.OnGlobalLayoutListener {
  final QuickMatchFrag fragment;

  final View rootView;

  KeyboardVisibilityListener(QuickMatchFrag fragment, View rootView) {
    this.fragment = fragment;
    this.rootView = rootView;
  }

  @Override
  public void onGlobalLayout() {
    Rect r = new Rect();
    rootView.getWindowVisibleDisplayFrame(r);

    // The keyboard is taken as shown when it covers more than 15% of the screen height
    int heightDiff = rootView.getRootView().getHeight() - r.bottom;
    if(heightDiff > rootView.getRootView().getHeight() * 0.15) {
      fragment.bottomButton.setVisibility(View.GONE);
    }
    else {
      fragment.bottomButton.setVisibility(View.VISIBLE);
    }
  }
}
