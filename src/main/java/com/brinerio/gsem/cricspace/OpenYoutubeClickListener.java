/*
 * Opens the YoutubePlayer activity with the fragment's youtubeUrl as the "url" extra, which
 * YoutubePlayer.onCreate turns into a video id before initializing its player.
 */
package com.brinerio.gsem.cricspace;

import android.content.Intent;
import android.view.View;

class OpenYoutubeClickListener implements View.OnClickListener {
    final CommandForPostFragment fragment;
    OpenYoutubeClickListener(CommandForPostFragment frag)
    {
        fragment = frag;
    }
    @Override
    public void onClick(View view)
    {
        Intent intent = new Intent(fragment.getActivity(), YoutubePlayer.class);
        intent.putExtra("url", fragment.youtubeUrl);
        fragment.getActivity().startActivity(intent);
    }
}
