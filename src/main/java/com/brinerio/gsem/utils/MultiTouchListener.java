/*
 * Lets the user drag, pinch-scale and rotate the view it is attached to. Every event first goes to
 * a MoveGestureDetector, whose GestureListener turns each gesture step into a TransformInfo
 * (translation, scale factor, angle change, pivot and scale limits) and applies it through
 * applyTransformInfo. onTouch itself tracks one active pointer and drags the view by that pointer
 * only while the detector reports no gesture in progress. The public flags and scale limits are
 * read on every move, so changing them affects the next event.
 */
package com.brinerio.gsem.utils;

import android.view.MotionEvent;
import android.view.View;

public class MultiTouchListener implements View.OnTouchListener {
    public boolean rotateEnabled = true;
    public boolean translateEnabled = true;
    public boolean scaleEnabled = true;
    public float minScale = 0.5f;
    public float maxScale = 10.0f;


    /**
     * A single correction: inputs from -540 to 540 end in [-180, 180], e.g. 190 becomes -170 and
     * -200 becomes 160.
     */
    private static float normalizeAngle(float angle) {
        // keep angle between -180 and 180
        if (angle > 180)
            angle -= 360;
        else if (angle < -180)
            angle += 360;
        return angle;
    }

    private class GestureListener extends MoveGestureDetector.OnMoveGestureListener {
        /**
         * Move vector saved when the gesture begins; each onMove measures its angle change against
         * this saved vector.
         */
        private VectorPoint rotationTracker = new VectorPoint();
        /**
         * Focus point saved at gesture start; onMove takes translation deltas from it and also
         * uses it as the pivot.
         */
        private float lastFocusX, lastFocusY;

        @Override
        public boolean onMoveBegin(View view, MoveGestureDetector detector) {
            lastFocusX = detector.getFocusX();
            lastFocusY = detector.getFocusY();
            rotationTracker.set(detector.getMoveVector());
            return true;
        }

        @Override
        public boolean onMove(View view, MoveGestureDetector detector) {
            TransformInfo info = new TransformInfo();
            // Disabled parts fall back to identity values (scale 1, angle 0, no translation), so
            // applyTransformInfo can apply every field without checking the flags.
            info.deltaScale = scaleEnabled ? detector.getScaleFactor() : 1.0f;
            info.deltaAngle = rotateEnabled ? VectorPoint.angleBetween(rotationTracker, detector.getMoveVector()) : 0.0f;
            info.deltaX = translateEnabled ? detector.getFocusX() - lastFocusX : 0.0f;
            info.deltaY = translateEnabled ? detector.getFocusY() - lastFocusY : 0.0f;
            info.pivotX = lastFocusX;
            info.pivotY = lastFocusY;
            info.minScale = minScale;
            info.maxScale = maxScale;

            applyTransformInfo(view, info);
            return false;
        }
    }

    /**
     * One gesture step: the deltas to apply plus the pivot and scale limits, filled in onMove and
     * consumed by applyTransformInfo.
     */
    private class TransformInfo {
        public float deltaX;
        public float deltaY;
        public float deltaScale;
        public float deltaAngle;
        public float pivotX;
        public float pivotY;
        public float minScale;
        public float maxScale;
    }


    /**
     * mapVectors applies the view's scale and rotation but not its translation, turning a
     * view-local delta into parent space; e.g. a 10 px drag on a view scaled 2x moves it 20 px.
     */
    private static void moveView(View view, float deltaX, float deltaY) {
        float[] mappedPoint = new float[]{deltaX, deltaY};
        view.getMatrix().mapVectors(mappedPoint);
        view.setTranslationX(view.getTranslationX() + mappedPoint[0]);
        view.setTranslationY(view.getTranslationY() + mappedPoint[1]);
    }

    /**
     * Set pivot point and maintain view position.
     *
     * @param view view to manipulate
     * @param px pivot point x-coordinate.
     * @param py pivot point y-coordinate.
     */
    private static void setPivotPreservingPosition(View view, float px, float py) {
        // Nothing to correct when the pivot is unchanged.
        if (view.getPivotX() == px && view.getPivotY() == py)
            return;
        float[] pointToTarget = new float[2];
        // The view's local origin is mapped before and after the pivot changes, and translation is
        // shifted back by the difference, so the content stays where it was on screen.
        view.getMatrix().mapPoints(pointToTarget);
        view.setPivotX(px);
        view.setPivotY(py);
        float[] postMappedPoint = new float[2];
        view.getMatrix().mapPoints(postMappedPoint);
        view.setTranslationX(view.getTranslationX() - (postMappedPoint[0] - pointToTarget[0]));
        view.setTranslationY(view.getTranslationY() - (postMappedPoint[1] - pointToTarget[1]));
    }

    private static void applyTransformInfo(View view, TransformInfo info) {
        // The pivot is set first so the scale and rotation below turn around the gesture focus.
        setPivotPreservingPosition(view, info.pivotX, info.pivotY);
        moveView(view, info.deltaX, info.deltaY);

        float scale = view.getScaleX() * info.deltaScale;
        // Clamps the product, e.g. 8 × 1.5 = 12 becomes 10 with the default maxScale, and 0.6 ×
        // 0.5 = 0.3 becomes 0.5; scaleX feeds both axes so scaling stays uniform.
        scale = Math.max(info.minScale, Math.min(info.maxScale, scale));
        view.setScaleX(scale);
        view.setScaleY(scale);

        // The summed angle is wrapped back into [-180, 180].
        view.setRotation(normalizeAngle(view.getRotation() + info.deltaAngle));
    }

    private MoveGestureDetector moveDetector = new MoveGestureDetector(new GestureListener());
    /**
     * State for onTouch's own single-pointer drag, separate from the detector's state.
     */
    private float lastTouchX, lastTouchY;
    private int activePointerId = MotionEvent.INVALID_POINTER_ID;

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // The detector sees every event, even with translation off, so scaling and rotation still
        // work.
        moveDetector.onTouchEvent(view, event);
        // With translation off, pointer tracking is skipped but the event is still consumed.
        if (!translateEnabled)
            return true;

        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN: {
                // Save the pointer ID
                activePointerId = event.getPointerId(0);
                lastTouchX = event.getX();
                lastTouchY = event.getY();
                break;
            }

            case MotionEvent.ACTION_POINTER_UP: {
                // Pulls the index of the pointer that went up out of the action bits.
                int pointerIndex = (event.getAction() & MotionEvent.ACTION_POINTER_INDEX_MASK) >> MotionEvent.ACTION_POINTER_INDEX_SHIFT;
                if (event.getPointerId(pointerIndex) == activePointerId) {
                    // If the pointer has been lifted, choose a new active pointer and save its location
                    int newPointerIndex = 0;
                    // Picks the other of the first two pointers as the new active one: index 0
                    // unless index 0 is the one leaving.
                    if (pointerIndex == newPointerIndex)
                        newPointerIndex = 1;
                    lastTouchX = event.getX(newPointerIndex);
                    lastTouchY = event.getY(newPointerIndex);
                    // Save the new active pointer ID
                    activePointerId = event.getPointerId(newPointerIndex);
                }
                break;
            }

            case MotionEvent.ACTION_MOVE: {
                // Find the index of this active pointer and get its coordinates
                int pointerIndex = event.findPointerIndex(activePointerId);
                // findPointerIndex gives -1 when the saved id is not in this event, e.g. after
                // ACTION_UP set it to INVALID_POINTER_ID.
                if (pointerIndex == -1) break;

                float x = event.getX(pointerIndex);
                float y = event.getY(pointerIndex);

                // Only move if the gesture detector isn't processing a gesture
                if (!moveDetector.isInProgress()) {
                    // x and y are relative to the view, which moves with the finger, so the
                    // difference from the point saved at down is the drag still to apply.
                    moveView(view, x - lastTouchX, y - lastTouchY);
                }
                break;
            }

            // The gesture has ended, so reset the active pointer
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                activePointerId = MotionEvent.INVALID_POINTER_ID;
                break;

        }
        // Returning true claims the touch so the view keeps getting the rest of the gesture.
        return true;
    }
}
