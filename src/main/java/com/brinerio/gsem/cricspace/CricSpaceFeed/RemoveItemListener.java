/*
 * Passes a tap in the menu list to the adapter listener's onPostRemoved, but only for positions
 * below menuItems.size().
 */
package com.brinerio.gsem.cricspace.CricSpaceFeed;

class RemoveItemListener implements MenuListAdapter.MenuItemClickListener {
    final MainAdapter adapter;

    RemoveItemListener(MainAdapter mainAdapter) {
        this.adapter = mainAdapter;
    }

    @Override // com.brinerio.gsem.cricspace.CricSpaceFeed.BackwardLoadCallback.ItemClickListener
    public void onItemClick(int position) {
        // PostActionsListener's onPostRemoved does not read this index; it rebuilds the matches
        // row.
        if (position < this.adapter.menuItems.size()) {
            this.adapter.listener.onPostRemoved(position);
        }
    }
}
