/*
 * On click, shares the fragment's match through AppHelper.shareMatch, passing the match id and
 * match type as strings and the match title as they are at click time.
 */
package com.brinerio.gsem.dashboard;

import android.view.View;

import com.brinerio.gsem.helpers.AppHelper;

class ShareClickListener implements android.view.View.OnClickListener {
    final MatchDetailsViewFragment fragment;

    ShareClickListener(MatchDetailsViewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        AppHelper.shareMatch(fragment.getContext(), (new StringBuilder()).append(fragment.matchId).append("").toString(), (new StringBuilder()).append(fragment.matchType).append("").toString(), fragment.matchTitle);
    }
}
