package app.view.compat;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

/**
 * Overlay for API levels without ViewOverlay: a view added last to the parent that draws the
 * added drawables above the parent's other children.
 */
class OverlayCompat extends View {
    private final ArrayList<Drawable> drawables = new ArrayList<>();

    OverlayCompat(Context context) {
        super(context);
    }

    /** The parent's overlay, created and added to it on first use. */
    static OverlayCompat get(ViewGroup parent) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            if (parent.getChildAt(i) instanceof OverlayCompat) return (OverlayCompat) parent.getChildAt(i);
        }
        OverlayCompat overlay = new OverlayCompat(parent.getContext());
        parent.addView(overlay, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return overlay;
    }

    void add(Drawable drawable) {
        if (!drawables.contains(drawable)) {
            drawables.add(drawable);
            drawable.setCallback(this);
            invalidate();
        }
    }

    void remove(Drawable drawable) {
        if (drawables.remove(drawable)) {
            drawable.setCallback(null);
            invalidate();
        }
    }

    @Override
    protected boolean verifyDrawable(Drawable who) {
        return super.verifyDrawable(who) || drawables.contains(who);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        for (Drawable d : drawables) d.draw(canvas);
    }
}
