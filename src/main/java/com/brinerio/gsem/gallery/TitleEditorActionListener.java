/*
 * Confirms an inline title edit when the Enter key or the IME done action arrives. It hides the
 * keyboard, sends the new title through updateImageTitle and closes the text field. It then writes
 * the title to the tagged page view and the image, and rebuilds the pager.
 */
package com.brinerio.gsem.gallery;

import android.content.Context;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

class TitleEditorActionListener implements TextView.OnEditorActionListener {
    final GalleryImageViewActivity activity;

    TitleEditorActionListener(GalleryImageViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // event is null for IME actions, so it is checked before its key code is read.
        if ((event != null && (event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) || (actionId == EditorInfo.IME_ACTION_DONE)) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(activity.imgTitleTextEditor.getWindowToken(), 0);
            activity.updateImageTitle(activity.imgTitleTextEditor.getText().toString());
            activity.imgTitleTextEditor.setVisibility(View.GONE);
            activity.titleEditor.setVisibility(View.VISIBLE);
            int position = activity.viewPager.getCurrentItem();
            String newTitle = activity.imgTitleTextEditor.getText().toString();
            // Uses the same position-tag lookup as TitleEditClickListener; the tagged view must be
            // among the pager's current pages.
            TextView card = activity.viewPager.findViewWithTag(position);
            card.setText(newTitle);
            activity.images.get(position).setTitle(newTitle);
            activity.refreshPager();
        }
        // Returning false lets the default editor handling run after the title is saved.
        return false;
    }
}
