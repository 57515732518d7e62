package com.brinerio.gsem.scoring;

/**
 * Success listener for SuperOverDialog, bound to one ScoreActivity. Its onSuccess body is empty,
 * so success changes no state here.
 */
class SubmitListener implements SuperOverDialog.OnSuccessListener {
    final ScoreActivity activity;

    SubmitListener(ScoreActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess() {
    }
}
