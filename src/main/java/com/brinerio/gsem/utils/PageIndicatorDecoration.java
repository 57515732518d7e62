/*
 * Reserves a strip below each RecyclerView item and draws a row of page dots in it: first a faded
 * dot for every page, then one dark dot that slides between positions as the list scrolls. The
 * page count is the adapter's item count divided by AppHelper.pageFlag. The active dot's place
 * comes from the first visible item and how far it has scrolled left, eased by an
 * accelerate-decelerate interpolator. All sizes are dp values converted with the display density.
 */
package com.brinerio.gsem.utils;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Interpolator;

import com.brinerio.gsem.helpers.AppHelper;

public class PageIndicatorDecoration extends RecyclerView.ItemDecoration {
    /**
     * Density from the system resources, read once when the class loads.
     */
    private static final float density = Resources.getSystem().getDisplayMetrics().density;

    private int activeColor = 0xDE000000;
    private int inactiveColor = 0x33000000;

    private final int bottomPadding = (int) (16 * density);
    private final float strokeWidth = 4 * density;
    private final float dotDiameter = 4 * density;
    private final float dotSpacing = 8 * density;
    private final Interpolator interpolator = new AccelerateDecelerateInterpolator();

    private final Paint paint = new Paint();

    public PageIndicatorDecoration() {
        paint.setStrokeWidth(strokeWidth);
        paint.setStyle(Paint.Style.STROKE);
        paint.setAntiAlias(true);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // Each item gets bottomPadding below it; onDraw places the dots at half that height above
        // the parent's bottom edge.
        outRect.bottom = bottomPadding;
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(canvas, parent, state);

        int total = parent.getAdapter().getItemCount() / AppHelper.pageFlag;
        // Width of the dot row: e.g. 3 pages at density 2 gives 3 × 8 + 2 × 16 = 56 px, centred
        // horizontally by the next line.
        float totalLength = dotDiameter * total + dotSpacing * (Math.max(0, total - 1));
        float left = (parent.getWidth() - totalLength) / 2F;
        float top = parent.getHeight() - bottomPadding / 2F;

        drawInactiveDots(canvas, left, top, total);

        LinearLayoutManager layoutManager = ((LinearLayoutManager)parent.getLayoutManager());
        int activePosition = layoutManager.findFirstVisibleItemPosition();
        if (activePosition == RecyclerView.NO_POSITION) {
            return;
        }

        View activeChild = layoutManager.findViewByPosition(activePosition);
        int left1 = activeChild.getLeft();
        int width = activeChild.getWidth();
        int right = activeChild.getRight();

        // Fraction of the first visible item scrolled off to the left: a left edge at -300 on a
        // 1000 px item gives 0.3 before easing.
        float positionOffset = (float) (left1 * -1) / width;
        drawActiveDot(canvas, left, top, activePosition, interpolator.getInterpolation(positionOffset));
    }

    private void drawInactiveDots(Canvas canvas, float left, float top, int count) {
        paint.setColor(inactiveColor);
        float itemWidth = (dotDiameter + dotSpacing);
        for (int i = 0; i < count; i++) {
            // left is the circle centre and moves one pitch (diameter plus spacing) per dot.
            canvas.drawCircle(left, top, dotDiameter / 2, paint);
            left += itemWidth;
        }
    }

    private void drawActiveDot(Canvas canvas, float left, float top, int activePosition, float positionOffset) {
        paint.setColor(activeColor);
        float itemWidth = (dotDiameter + dotSpacing);
        if (positionOffset == 0) {
            left += itemWidth * activePosition;
            canvas.drawCircle(left, top, dotDiameter / 2, paint);
        } else {
            left += itemWidth * activePosition;
            // Slides the dot by the eased fraction of one pitch toward the next position; e.g.
            // offset 0.5 at density 2 adds (8 + 16) × 0.5 = 12 px.
            left += (dotDiameter * positionOffset) + (dotSpacing * positionOffset);
            canvas.drawCircle(left, top, dotDiameter / 2, paint);
        }
    }
}
