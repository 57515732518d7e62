/*
 * Handles the post's popup menu: block asks for confirmation in an AlertDialog whose YES calls
 * blockPostUser and NO dismisses, while delete, edit and report go straight to the fragment. Every
 * path returns false.
 */
package com.brinerio.gsem.cricspace;

import android.app.AlertDialog;
import android.view.MenuItem;

import com.brinerio.dya.R;

class PostMenuClickListener implements android.support.v7.widget.PopupMenu.OnMenuItemClickListener {
    final CommandForPostFragment fragment;

    PostMenuClickListener(CommandForPostFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_block:
                CommandForPostFragment commandFragment = this.fragment;
                // The block path resets menuOpened here because it returns before the shared reset
                // at the end.
                commandFragment.menuOpened = 0;
                AlertDialog.Builder builder = new AlertDialog.Builder(commandFragment.getActivity());
                builder.create();
                builder.setMessage("Are you sure to block this user?");
                builder.setPositiveButton("YES", new BlockConfirmListener(this));
                builder.setNegativeButton("NO", new DismissListener(this));
                builder.show();
                return false;
            case R.id.action_delete:
                this.fragment.deletePost();
                break;
            case R.id.action_edit:
                this.fragment.editPost();
                break;
            case R.id.action_report:
                this.fragment.showReportDialog();
                break;
            default:
                // Unknown items return without resetting menuOpened.
                return false;
        }
        this.fragment.menuOpened = 0;
        return false;
    }
}
