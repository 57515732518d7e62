// Stand-in for discrete-scrollview (com.yarolegovich:discrete-scrollview), which no registry reachable here serves.
package com.yarolegovich.discretescrollview;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.PagerSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;

import com.yarolegovich.discretescrollview.transform.DiscreteScrollItemTransformer;

import java.util.ArrayList;
import java.util.List;

/**
 * A horizontal RecyclerView that snaps one item to the centre, transforms the items by their
 * distance from it and reports scroll start / progress / end with the centred holder.
 */
public class DiscreteScrollView extends RecyclerView {
    private final LinearLayoutManager layoutManager;
    private final PagerSnapHelper snapHelper = new PagerSnapHelper();
    private DiscreteScrollItemTransformer itemTransformer;
    private final List<ScrollStateChangeListener> scrollStateChangeListeners = new ArrayList<>();
    private int currentPosition = NO_POSITION;

    public DiscreteScrollView(Context context) {
        this(context, null);
    }

    public DiscreteScrollView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DiscreteScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // This stub lays items out with a plain horizontal LinearLayoutManager and snaps them with
        // a PagerSnapHelper. The library instead uses its own layout manager, which can also be
        // set to a vertical orientation.
        layoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        super.setLayoutManager(layoutManager);
        snapHelper.attachToRecyclerView(this);
        addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                ViewHolder holder = getViewHolder(getCurrentItem());
                if (newState == SCROLL_STATE_DRAGGING) {
                    for (ScrollStateChangeListener l : scrollStateChangeListeners) l.onScrollStart(holder, currentPosition);
                } else if (newState == SCROLL_STATE_IDLE) {
                    currentPosition = getCurrentItem();
                    ViewHolder now = getViewHolder(currentPosition);
                    for (ScrollStateChangeListener l : scrollStateChangeListeners) l.onScrollEnd(now, currentPosition);
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                applyItemTransformation();
                if (dx == 0) return;
                int newPosition = getCurrentItem();
                float progress = Math.max(-1f, Math.min(1f, dx / (float) Math.max(1, getWidth())));
                for (ScrollStateChangeListener l : scrollStateChangeListeners)
                    l.onScroll(progress, currentPosition, newPosition, getViewHolder(currentPosition), getViewHolder(newPosition));
            }
        });
        addOnLayoutChangeListener((v, l, t, r, b, ol, ot, or, ob) -> applyItemTransformation());
    }

    @Override
    public void setLayoutManager(LayoutManager layout) {
        if (layout != layoutManager) throw new IllegalArgumentException("You should not set LayoutManager on DiscreteScrollView.class instance. Library uses a special one. Just don't call the method.");
        super.setLayoutManager(layout);
    }

    public void setItemTransformer(DiscreteScrollItemTransformer transformer) {
        itemTransformer = transformer;
        applyItemTransformation();
    }

    /** Position of the child whose centre is nearest the view's centre. */
    public int getCurrentItem() {
        View snap = snapHelper.findSnapView(layoutManager);
        return snap == null ? NO_POSITION : getChildAdapterPosition(snap);
    }

    public ViewHolder getViewHolder(int position) {
        if (position == NO_POSITION) return null;
        return findViewHolderForAdapterPosition(position);
    }

    private void applyItemTransformation() {
        if (itemTransformer == null) return;
        float center = getWidth() / 2f;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            float childCenter = (child.getLeft() + child.getRight()) / 2f;
            float width = Math.max(1, child.getWidth());
            float position = Math.max(-1f, Math.min(1f, (childCenter - center) / width));
            itemTransformer.transformItem(child, position);
        }
    }

    public void addScrollStateChangeListener(@NonNull ScrollStateChangeListener<?> listener) {
        scrollStateChangeListeners.add(listener);
    }

    public void removeScrollStateChangeListener(@NonNull ScrollStateChangeListener<?> listener) {
        scrollStateChangeListeners.remove(listener);
    }

    public interface ScrollStateChangeListener<T extends ViewHolder> {
        void onScrollStart(@NonNull T currentItemHolder, int adapterPosition);

        void onScrollEnd(@NonNull T currentItemHolder, int adapterPosition);

        void onScroll(float scrollPosition, int currentPosition, int newPosition, T currentHolder, T newCurrent);
    }
}
