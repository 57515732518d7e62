/*
 * Item clicks from the live video popup land here. Every item returns false, which tells PopupMenu
 * the click was not consumed.
 */
package com.brinerio.gsem.cricspace;

import android.support.v7.widget.PopupMenu;
import android.view.MenuItem;

class LiveVideoMenuItemListener implements PopupMenu.OnMenuItemClickListener {
    final LiveVideoMenuClickListener ownerClickListener;

    LiveVideoMenuItemListener(LiveVideoMenuClickListener ownerClickListener) {
        this.ownerClickListener = ownerClickListener;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        item.getItemId();
        return false;
    }
}
