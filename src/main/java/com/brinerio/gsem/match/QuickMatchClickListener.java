/*
 * Plain click handler with no debouncing: every click calls hideDropdowns on the QuickMatchFrag.
 */
package com.brinerio.gsem.match;

import android.view.View;

class QuickMatchClickListener implements View.OnClickListener{
    final QuickMatchFrag fragment;

    QuickMatchClickListener(QuickMatchFrag frag) {
        fragment = frag;
    }

    @Override
    public void onClick(
            View view) {
        fragment.hideDropdowns();
    }
}
