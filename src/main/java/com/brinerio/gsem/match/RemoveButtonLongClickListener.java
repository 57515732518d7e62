/*
 * Shows a row's remove button on a long press, unless the manager's selectedId matches the entry's
 * user id, compared as strings.
 */
package com.brinerio.gsem.match;

import android.view.View;
import android.widget.FrameLayout;

class RemoveButtonLongClickListener implements View.OnLongClickListener {
  final FrameLayout removeButton;

  final SelectedEntryManager manager;

  RemoveButtonLongClickListener(SelectedEntryManager manager, FrameLayout removeButton) {
    this.manager = manager;
    this.removeButton = removeButton;
  }

  @Override
  public boolean onLongClick(View view) {
    if (!manager.selectedId.equals(String.valueOf(manager.entry.getUserId()))) {
      removeButton.setVisibility(View.VISIBLE);
      // False is returned on both paths, so the long press is never consumed.
      return false;
    }
    return false;
  }
}
