/*
 * Each click builds a fresh PopupMenu anchored to the clicked view and fills it from
 * R.menu.live_video_menu. Item clicks go to a new LiveVideoMenuItemListener that keeps a reference
 * back to this listener.
 */
package com.brinerio.gsem.cricspace;

import android.support.v7.widget.PopupMenu;
import android.view.MenuInflater;
import android.view.View;

import com.brinerio.dya.R;

class LiveVideoMenuClickListener implements View.OnClickListener {
    final LiveVideosFragment fragment;

    LiveVideoMenuClickListener(LiveVideosFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        PopupMenu popup= new PopupMenu(fragment.getContext(),v);

        MenuInflater m = popup.getMenuInflater();
        m.inflate(R.menu.live_video_menu, popup.getMenu());
        popup.setOnMenuItemClickListener(new LiveVideoMenuItemListener(this));
        popup.show();
    }
}
