/*
 * Success callback for SuperOverDialog that does nothing when success is reported; the owner
 * reference is never read.
 */
package com.brinerio.gsem.tournamentMatch;

import com.brinerio.gsem.scoring.SuperOverDialog;

class ScoreSaveSuccessListener implements SuperOverDialog.OnSuccessListener {
    final MatchDrawClickListener owner;

    ScoreSaveSuccessListener(MatchDrawClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccess() {

    }
}
