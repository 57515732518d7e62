/*
 * Opens SecondaryActivity for a tapped tournament in SearchFragment's list. It passes page_type
 * 133, the tournament id and whether the user is that tournament's admin, and uses a
 * fade-in/fade-out transition.
 */
package com.brinerio.gsem.dashboard;

import android.app.ActivityOptions;
import android.content.Context;
import android.content.Intent;

import com.brinerio.dya.R;
import com.brinerio.gsem.SecondaryActivity;
import com.brinerio.gsem.adapters.TournamentAdapter;
import com.brinerio.gsem.model.Tournament;

class TournamentClickListener implements TournamentAdapter.OnTournamentClickListener {
    final SearchFragment fragment;
    final Context context;
    TournamentClickListener(SearchFragment fragment, Context context) {
        this.fragment = fragment;
        this.context = context;
    }

    @Override
    public void onTournamentClick(int position) {

        // The list is read at tap time, so the adapter position must index the current
        // fragment.tournaments.
        Tournament tournament = fragment.tournaments.get(position);

        Intent intent = new Intent(fragment.getContext(), SecondaryActivity.class);
        intent.putExtra("page_type", 133);
        intent.putExtra("TOURNAMENT_ID", tournament.getTournamentId());
        intent.putExtra("IS_TOURNAMENT_ADMIN", tournament.isAdmin());
        ActivityOptions options = ActivityOptions.makeCustomAnimation(context, R.anim.fade_in, R.anim.fade_out);
        // The intent is built with fragment.getContext() but started from the stored context.
        context.startActivity(intent, options.toBundle());
    }
}
