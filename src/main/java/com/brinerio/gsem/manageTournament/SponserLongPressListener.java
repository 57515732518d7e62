/*
 * Long-press handler for a sponsor row's title that, for admins only, asks the adapter's listener
 * to toggle that row's selection; it always consumes the press.
 */
package com.brinerio.gsem.manageTournament;

import android.view.View;

class SponserLongPressListener implements View.OnLongClickListener {
  final SponserAdapter adapter;

  final int position;

  SponserLongPressListener(SponserAdapter adapter, int position) {
    this.adapter = adapter;
    this.position = position;
  }

  @Override
  public boolean onLongClick(View view) {
    if (this.adapter.isAdmin) {
      this.adapter.listener.update(this.position);
    }
    return true;
  }
}
