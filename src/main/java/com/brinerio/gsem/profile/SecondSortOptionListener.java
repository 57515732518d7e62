/*
 * Handles a tap on the second filter option. It sets the parent fragment's filterMode to
 * filterUpcoming, reapplies the filter and dismisses the fragment's alertDialog.
 */
package com.brinerio.gsem.profile;

import android.view.View;

class SecondSortOptionListener implements View.OnClickListener {
    final FilterDialogClickListener parent;

    SecondSortOptionListener(FilterDialogClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(View v) {
        parent.fragment.filterMode = parent.fragment.filterUpcoming;
        parent.fragment.applyFilter();
        parent.fragment.alertDialog.dismiss();
    }
}
