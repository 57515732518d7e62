package com.brinerio.gsem.scoring;

/**
 * onSuccess is empty, so a SuperOverDialog success leaves the activity unchanged.
 */
class ScoreActivitySubmitListener implements SuperOverDialog.OnSuccessListener {
    final ScoreActivity activity;

    ScoreActivitySubmitListener(ScoreActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess() {
    }
}
