package com.brinerio.gsem.cricspace.CricSpaceFeed;

class RemoveItemListener implements MenuListAdapter.MenuItemClickListener {
    final MainAdapter adapter;

    RemoveItemListener(MainAdapter mainAdapter) {
        this.adapter = mainAdapter;
    }

    @Override // com.brinerio.gsem.cricspace.CricSpaceFeed.BackwardLoadCallback.ItemClickListener
    public void onItemClick(int i) {
        // Only positions below menuItems.size() reach onPostRemoved.
        if (i < this.adapter.menuItems.size()) {
            this.adapter.listener.onPostRemoved(i);
        }
    }
}
