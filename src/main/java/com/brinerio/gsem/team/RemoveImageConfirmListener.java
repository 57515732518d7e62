/*
 * Starts the activity's team image removal when the dialog button it is attached to is pressed;
 * which button was pressed is not checked.
 */
package com.brinerio.gsem.team;

import android.content.DialogInterface;

class RemoveImageConfirmListener implements DialogInterface.OnClickListener {
    final EditTeamActivity activity;

    RemoveImageConfirmListener(EditTeamActivity _activity) {
        this.activity = _activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.removeTeamImage();
    }
}
