package com.brinerio.gsem.cricspace;

import android.content.Intent;
import android.view.View;

/**
 * Opens the YoutubePlayer activity, passing the fragment's youtubeUrl as the "url" extra.
 */
class OpenYoutubeClickListener implements View.OnClickListener {
    final CommandForPostFragment fragment;
    OpenYoutubeClickListener(CommandForPostFragment frag)
    {
        fragment = frag;
    }
    @Override
    public void onClick(View view)
    {
        Intent intent = new Intent(fragment.O(), YoutubePlayer.class);
        intent.putExtra("url", fragment.youtubeUrl);
        fragment.O().startActivity(intent);
    }
}
