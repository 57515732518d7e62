/*
 * Opens a SuperOverDialog for the fragment's matchId and shows its confirmation; the empty success
 * callback means nothing on the fragment changes from here.
 */
package com.brinerio.gsem.match;

import android.view.View;

import com.brinerio.gsem.scoring.SuperOverDialog;

class FullScoreCardClickListener implements View.OnClickListener {
    final ViewFullScoreCardFrag frag;

    FullScoreCardClickListener(ViewFullScoreCardFrag frag) {
        this.frag = frag;
    }

    @Override
    public void onClick(View v) {

        SuperOverDialog superOverDialog = new SuperOverDialog(frag.getContext(), frag.matchId, new SuperOverDialog.OnSuccessListener() {
            @Override
            public void onSuccess() {

            }
        });

        superOverDialog.showConfirmDialog();
    }
}
