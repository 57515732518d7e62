/*
 * Binds the team-list views of CreateMatchFragment from the inflated layout and clears them on
 * unbind. Each field is looked up once by resource id, and unbind() may be called only once.
 */
package com.brinerio.gsem.match;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brinerio.dya.R;

public class CreateMatchFragment_ViewBinding implements Unbinder {
  private CreateMatchFragment target;

  public CreateMatchFragment_ViewBinding(CreateMatchFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.teamRecyclerview, "field 'recyclerView'", RecyclerView.class);
    target.noMatchLay = Utils.findRequiredViewAsType(source, R.id.noMatch, "field 'noMatchLay'", LinearLayout.class);
    // The layout id team_id is bound to teamLay, the container that populateTeams hides when no
    // teams are returned.
    target.teamLay = Utils.findRequiredViewAsType(source, R.id.team_id, "field 'teamLay'", LinearLayout.class);
    target.matchChallenge = Utils.findRequiredViewAsType(source, R.id.matchChallenge, "field 'matchChallenge'", TextView.class);
    target.matchPlay = Utils.findRequiredViewAsType(source, R.id.matchPlay, "field 'matchPlay'", TextView.class);
    target.creatTeam = Utils.findRequiredViewAsType(source, R.id.creatTeam, "field 'creatTeam'", TextView.class);
    target.loadTeams = Utils.findRequiredViewAsType(source, R.id.loadTeams, "field 'loadTeams'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    CreateMatchFragment target = this.target;
    // Clearing target first makes any later unbind() call throw instead of nulling the fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.noMatchLay = null;
    target.teamLay = null;
    target.matchChallenge = null;
    target.matchPlay = null;
    target.creatTeam = null;
    target.loadTeams = null;
  }
}
