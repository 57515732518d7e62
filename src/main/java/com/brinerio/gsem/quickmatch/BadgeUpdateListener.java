/*
 * Replaces the badge at a position in the fragment's list and redraws only that row; positions
 * past the end are ignored, so nothing is appended.
 */
package com.brinerio.gsem.quickmatch;

class BadgeUpdateListener implements QuickMatchBadgesAdapter.OnBadgeChangedListener {
  final QuickMathFragment fragment;

  BadgeUpdateListener(QuickMathFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onBadgeChanged(int position, QuickMatchBadge badge) {
    if (position < fragment.badges.size()) {
      fragment.badges.set(position, badge);
      fragment.badgesAdapter.notifyItemChanged(position);
    }
  }
}
