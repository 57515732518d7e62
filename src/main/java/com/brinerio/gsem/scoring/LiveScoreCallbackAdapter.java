/*
 * Holds a live score dialog fragment so it can act as a current-over adapter's undo listener.
 */
package com.brinerio.gsem.scoring;

class LiveScoreCallbackAdapter implements CurrentOverAdapter.UndoListener {
    final LiveScoreDialogFragment fragment;

    LiveScoreCallbackAdapter(LiveScoreDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onUndo() {
    }
}
