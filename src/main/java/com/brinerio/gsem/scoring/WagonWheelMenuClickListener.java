/*
 * Forwards a debounced tap to WagonWheelFragment.wagonWheelMenu(). It passes the tapped view
 * along, and DebouncingOnClickListener drops taps that arrive before it re-enables.
 */
package com.brinerio.gsem.scoring;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class WagonWheelMenuClickListener extends DebouncingOnClickListener {
  final WagonWheelFragment_ViewBinding binding;
  final WagonWheelFragment fragment;

  WagonWheelMenuClickListener(WagonWheelFragment_ViewBinding viewbinding, WagonWheelFragment wagonwheelfragment) {
    binding = viewbinding;
    fragment = wagonwheelfragment;
  }

  @Override
  public void doClick(View view) {
    fragment.wagonWheelMenu(view);
  }
}
