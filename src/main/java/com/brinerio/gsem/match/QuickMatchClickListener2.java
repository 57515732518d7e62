/*
 * Closes the fragment's dropdowns whenever the view it is attached to is clicked.
 */
package com.brinerio.gsem.match;

import android.view.View;

class QuickMatchClickListener2 implements View.OnClickListener {
  final QuickMatchFrag fragment;

  QuickMatchClickListener2(QuickMatchFrag fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(View view) {
    fragment.hideDropdowns();
  }
}
