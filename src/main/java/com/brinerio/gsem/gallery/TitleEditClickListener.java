/*
 * Opens inline title editing for the image on the current page. It swaps the edit icon for the
 * text field and saves the current title in the activity's editedTitle so back can restore it. It
 * then prefills and focuses the field with the cursor at the end and asks for the soft keyboard.
 */
package com.brinerio.gsem.gallery;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;
import android.widget.Toast;

class TitleEditClickListener implements View.OnClickListener {
    final GalleryImageViewActivity activity;

    TitleEditClickListener(GalleryImageViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The toast branch keeps images.get from running when the list is empty.
        if (activity.images.size() == 0) {
            Toast.makeText(activity.getApplicationContext(), "No Images Found", Toast.LENGTH_SHORT).show();
        } else {
            activity.imgTitleTextEditor.setVisibility(View.VISIBLE);
            activity.titleEditor.setVisibility(View.GONE);
            int position = activity.viewPager.getCurrentItem();
            GalleryImage image = activity.images.get(position);
            activity.editedTitle = image.getTitle();
            activity.imgTitleTextEditor.setText(activity.editedTitle);
            activity.imgTitleTextEditor.requestFocus();
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(activity.imgTitleTextEditor, InputMethodManager.SHOW_IMPLICIT);
            activity.imgTitleTextEditor.setSelection(activity.imgTitleTextEditor.getText().length());
            // Pages are found by a tag equal to their position, so the pager's page views must be
            // tagged that way. The page's title is blanked while the text field shows it.
            TextView card = activity.viewPager.findViewWithTag(position);
            card.setText("");
        }
    }
}
