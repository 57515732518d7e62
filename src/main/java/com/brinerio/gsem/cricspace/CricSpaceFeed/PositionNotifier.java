/*
 * Forwards a menu item click to the adapter's listener as onPostRemoved, but only for positions
 * below the size of the adapter's menuItems.
 */
package com.brinerio.gsem.cricspace.CricSpaceFeed;

class PositionNotifier implements MenuListAdapter.MenuItemClickListener {
    final MainAdapter cricspaceFeedsFragment;

    PositionNotifier(MainAdapter mainAdapter) {
        this.cricspaceFeedsFragment = mainAdapter;
    }

    @Override
    public void onItemClick(int position) {
        // Negative positions are not filtered here.
        if (position < this.cricspaceFeedsFragment.menuItems.size()) {
            this.cricspaceFeedsFragment.listener.onPostRemoved(position);
        }
    }
}
