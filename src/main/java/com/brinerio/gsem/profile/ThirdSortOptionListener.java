/*
 * Handles a tap on the third filter option. It sets the parent fragment's filterMode to
 * filterCompleted, reapplies the filter and dismisses the fragment's alertDialog.
 */
package com.brinerio.gsem.profile;

import android.view.View;

class ThirdSortOptionListener implements View.OnClickListener {
    final FilterDialogClickListener parent;

    ThirdSortOptionListener(FilterDialogClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(View v) {
        parent.fragment.filterMode = parent.fragment.filterCompleted;
        parent.fragment.applyFilter();
        parent.fragment.alertDialog.dismiss();
    }
}
