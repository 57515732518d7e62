/*
 * onTouchEvent keeps inProgress true from an accepted onMoveBegin until a down, up, cancel or
 * pointer-up event, or an event with fewer than two pointers; then it calls onMoveEnd. The getters
 * read the fields set by the latest event, so listeners call them inside their callbacks.
 */
package com.brinerio.gsem.utils;

import android.view.MotionEvent;
import android.view.View;

/**
 * Two-finger gesture detector for MultiTouchListener: reports the focus point between the first
 * two pointers, the vector from the first to the second pointer, and the span ratio against the
 * previous accepted event. The previous event is replaced only when onMove returns true.
 */
public class MoveGestureDetector {

    /**
     * Default callbacks; override the ones needed.
     */
    public static class OnMoveGestureListener {
        public boolean onMoveBegin(View view, MoveGestureDetector detector) {
            return true;
        }

        public boolean onMove(View view, MoveGestureDetector detector) {
            return false;
        }

        public void onMoveEnd(View view, MoveGestureDetector detector) {
        }
    }

    private final OnMoveGestureListener listener;
    private boolean inProgress;
    private float focusX, focusY;
    private float vectorX, vectorY;
    private float prevSpan, currSpan;

    public MoveGestureDetector(OnMoveGestureListener listener) {
        this.listener = listener;
    }

    public boolean onTouchEvent(View view, MotionEvent event) {
        int action = event.getActionMasked();
        // The gesture ends as soon as either finger lifts; true is returned either way so the view
        // keeps getting events.
        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_UP
                || action == MotionEvent.ACTION_CANCEL || action == MotionEvent.ACTION_POINTER_UP
                || event.getPointerCount() < 2) {
            if (inProgress) {
                listener.onMoveEnd(view, this);
                inProgress = false;
            }
            return true;
        }

        // Only pointers 0 and 1 are used; any extra fingers are ignored.
        vectorX = event.getX(1) - event.getX(0);
        vectorY = event.getY(1) - event.getY(0);
        // Example: pointers at (100,200) and (300,200) give vector (200,0), focus (200,200) and
        // span 200.
        focusX = event.getX(0) + vectorX * 0.5f;
        focusY = event.getY(0) + vectorY * 0.5f;
        currSpan = (float) Math.sqrt(vectorX * vectorX + vectorY * vectorY);

        if (!inProgress) {
            // Starting from the current span makes the first scale factor 1.
            prevSpan = currSpan;
            // If onMoveBegin returns false, the next two-pointer event tries to begin again.
            inProgress = listener.onMoveBegin(view, this);
        } else if (action == MotionEvent.ACTION_MOVE) {
            if (listener.onMove(view, this)) {
                // A rejected move keeps the old span, so the scale keeps growing from the last
                // accepted event: spans 200, then 250 rejected, then 300 give 1.5.
                prevSpan = currSpan;
            }
        }
        return true;
    }

    public boolean isInProgress() {
        return inProgress;
    }

    public float getFocusX() {
        return focusX;
    }

    public float getFocusY() {
        return focusY;
    }

    public VectorPoint getMoveVector() {
        // A new VectorPoint is returned on each call.
        VectorPoint vector = new VectorPoint();
        vector.set(vectorX, vectorY);
        return vector;
    }

    public float getScaleFactor() {
        // A zero previous span, with both fingers at one point, gives 1 instead of dividing by
        // zero.
        return prevSpan > 0 ? currSpan / prevSpan : 1.0f;
    }
}
