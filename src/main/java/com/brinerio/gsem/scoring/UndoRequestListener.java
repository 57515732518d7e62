package com.brinerio.gsem.scoring;

import android.util.Log;

import com.brinerio.gsem.helpers.ResponseListener;

import org.json.JSONObject;

/**
 * Handles the server reply to an undo request for the current over.
 */
class UndoRequestListener implements ResponseListener {
    final CurrentOverAdapter adapter;

    UndoRequestListener(CurrentOverAdapter currentOverAdapter) {
        this.adapter = currentOverAdapter;
    }

    @Override // com.brinerio.gsem.helpers.ResponseListener
    public void onError(String errorMessage) {
        Log.e("undo onFail", errorMessage);
    }

    @Override // com.brinerio.gsem.helpers.ResponseListener
    public void onMessage(String message) {
        Log.e("undo onError", message);
    }

    /**
     * Drops the last recorded ball, then calls notifyDataSetChanged() and notifies undoListener, in that order. If
     * overBalls is empty, remove(-1) throws IndexOutOfBoundsException, which is caught and logged,
     * so neither later call runs.
     */
    @Override // com.brinerio.gsem.helpers.ResponseListener
    public void onSuccess(JSONObject response) {
        try {
            this.adapter.overBalls.remove(this.adapter.overBalls.size() - 1);
            this.adapter.notifyDataSetChanged();
            this.adapter.undoListener.onUndo();
        } catch (Exception e) {
            Log.e("undo excep", e.toString());
        }
    }
}
