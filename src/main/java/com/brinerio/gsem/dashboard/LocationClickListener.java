package com.brinerio.gsem.dashboard;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * Opens the match venue, from the coordinates and address of the last details reply, in a map
 * app.
 */
class LocationClickListener implements View.OnClickListener {
    final MatchDetailsViewFragment fragment;

    LocationClickListener(MatchDetailsViewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        Uri uri = Uri.parse("geo:" + fragment.latitude + "," + fragment.longitude + "?q="
                + fragment.latitude + "," + fragment.longitude + "(" + Uri.encode(String.valueOf(fragment.matchAddress)) + ")");
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        fragment.startActivity(intent);
    }
}
