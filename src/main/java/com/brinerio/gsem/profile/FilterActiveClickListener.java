/*
 * Handles a tap on the filter dialog's active option: sets the fragment's filter mode to active,
 * reapplies the filter, then closes the dialog.
 */
package com.brinerio.gsem.profile;

import android.view.View;

class FilterActiveClickListener implements View.OnClickListener {
    final FilterDialogClickListener owner;

    FilterActiveClickListener(FilterDialogClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.fragment.filterMode = owner.fragment.filterActive;
        owner.fragment.applyFilter();
        owner.fragment.alertDialog.dismiss();
    }
}
