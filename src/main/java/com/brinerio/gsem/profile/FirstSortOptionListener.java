/*
 * Handles a tap on the first filter option. It sets the parent fragment's filterMode to filterAll,
 * reapplies the filter and dismisses the fragment's alertDialog.
 */
package com.brinerio.gsem.profile;

import android.view.View;

class FirstSortOptionListener implements View.OnClickListener {
    final FilterDialogClickListener parent;

    FirstSortOptionListener(FilterDialogClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(View v) {
        parent.fragment.filterMode = parent.fragment.filterAll;
        parent.fragment.applyFilter();
        parent.fragment.alertDialog.dismiss();
    }

}
