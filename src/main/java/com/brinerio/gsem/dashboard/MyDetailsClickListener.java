/*
 * Forwards every click to the details fragment, passing the clicked view to its showPopupMenu.
 */
package com.brinerio.gsem.dashboard;

import android.view.View;

class MyDetailsClickListener implements View.OnClickListener {
    final MyDetailsFragment myDetailsFragment;

    MyDetailsClickListener(MyDetailsFragment myDetailsFragment) {
        this.myDetailsFragment = myDetailsFragment;
    }

    @Override
    public void onClick(View v) {
        myDetailsFragment.showPopupMenu(v);
    }
}
