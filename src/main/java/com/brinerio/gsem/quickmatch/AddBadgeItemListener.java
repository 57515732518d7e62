/*
 * Relays a row edit from QuickMatchBadgesAdapter into AddBadgeFragment: the badge replaces the
 * item at that position, and only that row is redrawn.
 */
package com.brinerio.gsem.quickmatch;

class AddBadgeItemListener implements QuickMatchBadgesAdapter.OnBadgeChangedListener {
    final AddBadgeFragment fragment;

    AddBadgeItemListener(AddBadgeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onBadgeChanged(int position, QuickMatchBadge badge) {
        // Positions at or past the end of the list are ignored.
        if (position < fragment.badges.size()){
            fragment.badges.set(position, badge);
            fragment.badgesAdapter.notifyItemChanged(position);
        }
    }
}
