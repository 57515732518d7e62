package com.brinerio.gsem.onboarding;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.a.d_2;

import com.brinerio.dya.R;

/**
 * Binds fields only. The team click and the create-team click are set up in
 * MyTeamsFragment.onCreateView.
 */
public class MyTeamsFragment_ViewBinding implements Unbinder {
  private MyTeamsFragment target;

  public MyTeamsFragment_ViewBinding(MyTeamsFragment target, View source) {
    this.target = target;

    target.recyclerView = d_2.b(source, R.id.teamRecyclerview, "field 'recyclerView'", RecyclerView.class);
    // noMatchLay and teamLay are the pair that parseTeams swaps when the team list is empty.
    target.noMatchLay = d_2.b(source, R.id.noMatch, "field 'noMatchLay'", LinearLayout.class);
    target.teamLay = d_2.b(source, R.id.team_id, "field 'teamLay'", LinearLayout.class);
    target.matchChallenge = d_2.b(source, R.id.matchChallenge, "field 'matchChallenge'", TextView.class);
    target.matchPlay = d_2.b(source, R.id.matchPlay, "field 'matchPlay'", TextView.class);
    target.progressBar = d_2.b(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.creatTeam = d_2.b(source, R.id.creatTeam, "field 'creatTeam'", TextView.class);
  }
}
