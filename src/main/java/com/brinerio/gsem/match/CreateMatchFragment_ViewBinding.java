package com.brinerio.gsem.match;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brinerio.dya.R;

/**
 * Binds seven widgets whose ids differ from their field names: recyclerView uses teamRecyclerview,
 * noMatchLay uses noMatch and teamLay uses team_id. A rename must update both sides.
 */
public class CreateMatchFragment_ViewBinding implements Unbinder {
  private CreateMatchFragment target;

  public CreateMatchFragment_ViewBinding(CreateMatchFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.b(source, R.id.teamRecyclerview, "field 'recyclerView'", RecyclerView.class);
    target.noMatchLay = Utils.b(source, R.id.noMatch, "field 'noMatchLay'", LinearLayout.class);
    target.teamLay = Utils.b(source, R.id.team_id, "field 'teamLay'", LinearLayout.class);
    target.matchChallenge = Utils.b(source, R.id.matchChallenge, "field 'matchChallenge'", TextView.class);
    target.matchPlay = Utils.b(source, R.id.matchPlay, "field 'matchPlay'", TextView.class);
    target.creatTeam = Utils.b(source, R.id.creatTeam, "field 'creatTeam'", TextView.class);
    target.loadTeams = Utils.b(source, R.id.loadTeams, "field 'loadTeams'", ProgressBar.class);
  }
}
