/*
 * Routes the popup-menu choice for one comment position to the adapter. Edit, delete and report
 * act at once; block first asks for confirmation in an AlertDialog.
 */
package com.brinerio.gsem.cricspace;

import android.app.AlertDialog;
import android.support.v7.widget.PopupMenu;
import android.view.MenuItem;

import com.brinerio.dya.R;

class PostMenuItemClickListener implements PopupMenu.OnMenuItemClickListener {
    final CricSpaceCommentAdapter adapter;
    final int position;

    PostMenuItemClickListener(CricSpaceCommentAdapter adapterA, int posA) {
        this.adapter = adapterA;
        this.position = posA;
    }

    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {
        switch (menuItem.getItemId()) {
            // The edit item calls the listener's onCommentDeleted with this position.
            case R.id.action_edit:
                adapter.listener.onCommentDeleted(position);
                break;
            case R.id.action_delete:
                adapter.deleteComment(position);
                break;
            // Block only shows a YES/NO dialog here; the actual call happens in
            // BlockConfirmClickListener when YES is pressed.
            case R.id.action_block:

        AlertDialog.Builder ad = new AlertDialog.Builder(adapter.context);
                ad.create();

                ad.setMessage("Are you sure to block this user?");
                ad.setPositiveButton("YES", new BlockConfirmClickListener(this));
                ad.setNegativeButton("NO", new DismissDialogClickListener(this));
                ad.show();


                break;
            case R.id.action_report:
                adapter.listener.onCommentReported(this.position);
                break;
            default:
                break;
        }
        // Returns false for every item, so each click is reported as not consumed.
        return false;
    }
}
