/*
 * Keeps each QuickMatchBadge amount in step with the amount field of its row in
 * QuickMatchBadgesAdapter. One watcher is bound to a view holder, and each time it finds the badge
 * from the holder's current adapter position rather than a fixed index.
 */
package com.brinerio.gsem.quickmatch;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Copies the amount field into the badge that holder.getAdapterPosition() indexes, on every text change.
 */
class BadgeAmountWatcher implements TextWatcher {
  final QuickMatchBadgesAdapter.MyViewHolder holder;

  final QuickMatchBadgesAdapter adapter;

  BadgeAmountWatcher(QuickMatchBadgesAdapter.MyViewHolder holder, QuickMatchBadgesAdapter adapter) {
    this.holder = holder;
    this.adapter = adapter;
  }

  @Override
  public void beforeTextChanged(CharSequence s, int start, int count, int after) {
  }

  @Override
  public void onTextChanged(CharSequence s, int start, int before, int count) {
    QuickMatchBadge badge = adapter.badges.get(holder.getAdapterPosition());
    // Stores the raw text and parses no number, so an empty field gives an empty amount string.
    badge.setAmount(holder.badgeAmount.getText().toString());
  }

  @Override
  public void afterTextChanged(Editable s) {
  }
}
