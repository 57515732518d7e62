package com.brinerio.gsem.cricspace;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.View;

/**
 * Opens the post's first link in a viewer, as the feed card's link preview does.
 */
class OpenUrlClickListener implements View.OnClickListener {
    final CommandForPostFragment fragment;

    OpenUrlClickListener(CommandForPostFragment frag) {
        fragment = frag;
    }

    @Override
    public void onClick(View view) {
        if (fragment.post == null) return;
        try {
            fragment.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(fragment.post.getFirstUrl())));
        } catch (ActivityNotFoundException e) {
            Log.e("exc", "activity not found" + e);
        }
    }
}
