/*
 * Toggles a post video's sound on click: soundOn picks which holder call runs and which icon is
 * shown, then flips so the next click takes the other branch.
 */
package com.brinerio.gsem.cricspace.CricSpaceFeed;

import android.view.View;
import android.widget.ImageView;

import com.brinerio.dya.R;

class MuteToggleClickListener implements View.OnClickListener {
    final MainAdapter mainAdapter;
    final MainAdapter.PostViewHolder postViewHolder;

    MuteToggleClickListener(MainAdapter mainAdapter, MainAdapter.PostViewHolder postViewHolder) {
        this.mainAdapter = mainAdapter;
        this.postViewHolder = postViewHolder;
    }

    @Override
    public void onClick(View view) {
        ImageView imageView;
        int iconRes;
        // Read before the flip: true runs unmuteVideo() and shows ic_unmute, false runs
        // muteVideo() and shows ic_mute; soundOn then becomes the opposite of what it was.
        if (this.postViewHolder.soundOn) {
            this.postViewHolder.unmuteVideo();
            imageView = this.postViewHolder.volumeButton;
            iconRes = R.drawable.ic_unmute;
        } else {
            this.postViewHolder.muteVideo();
            imageView = this.postViewHolder.volumeButton;
            iconRes = R.drawable.ic_mute;
        }
        imageView.setImageResource(iconRes);
        this.postViewHolder.soundOn = !this.postViewHolder.soundOn;
    }
}
