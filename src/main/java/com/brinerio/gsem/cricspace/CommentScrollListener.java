/*
 * Asks CommandForPostFragment to load more comments when a downward scroll reaches the bottom of
 * the NestedScrollView.
 */
package com.brinerio.gsem.cricspace;

import android.support.v4.widget.NestedScrollView;

/**
 * Scroll Listener that loads more comments when scrolling down to the bottom.
 */
class CommentScrollListener implements NestedScrollView.OnScrollChangeListener {

    final CommandForPostFragment fragment;

    CommentScrollListener(CommandForPostFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrollChange(NestedScrollView scrollView, int x, int y, int oldX, int oldY) {
        if (scrollView.getChildAt(scrollView.getChildCount() - 1) != null) {


            // The bottom is reached when y is at least the last child's height minus the view's
            // height, and only while y grows. For example, content 2000 tall in an 800 view fires
            // at y of 1200 or more.
            if (y >= (scrollView.getChildAt(scrollView.getChildCount() - 1).getMeasuredHeight() - scrollView.getMeasuredHeight()) &&
                y > oldY) {

                try {
                    // Exceptions from loading are swallowed so scrolling keeps working.
                    fragment.loadComments();
                } catch (Exception e) {
                }

            }
        }
    }
}
