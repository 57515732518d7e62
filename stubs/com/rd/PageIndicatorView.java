// Stand-in for PageIndicatorView (com.romandanylyk:pageindicatorview), which no registry reachable here serves.
package com.rd;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/** Draws count dots in a row, the selected one filled. */
public class PageIndicatorView extends View {
    private int count;
    private int selection;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float radius;
    private final float padding;

    public PageIndicatorView(Context context) {
        this(context, null);
    }

    /**
     * No piv_ XML attributes are read here and the colours are fixed, unlike PageIndicatorView,
     * whose colours, radius and padding come from attributes or setters.
     */
    public PageIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        radius = 3 * density;
        padding = 8 * density;
    }

    public void setCount(int count) {
        this.count = Math.max(0, count);
        if (selection >= this.count) selection = Math.max(0, this.count - 1);
        requestLayout();
        invalidate();
    }

    public int getCount() {
        return count;
    }

    public void setSelection(int position) {
        if (position < 0 || position >= count) return;
        selection = position;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int w = (int) (count * radius * 2 + Math.max(0, count - 1) * padding) + getPaddingLeft() + getPaddingRight();
        int h = (int) (radius * 2) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(w, widthMeasureSpec), resolveSize(h, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float y = getPaddingTop() + radius;
        for (int i = 0; i < count; i++) {
            float x = getPaddingLeft() + radius + i * (radius * 2 + padding);
            paint.setColor(i == selection ? 0xFF3F51B5 : 0x553F51B5);
            canvas.drawCircle(x, y, radius, paint);
        }
    }
}
