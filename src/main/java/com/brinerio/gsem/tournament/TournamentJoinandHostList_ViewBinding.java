/*
 * Binds the list fragment's scroll view and message text from its inflated layout, and fails if
 * either id is missing or has another type. onCreateView relies on recyclerTournaments being set
 * here before it attaches the adapter. unbind nulls both fields and throws if called a second
 * time.
 */
package com.brinerio.gsem.tournament;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brinerio.dya.R;
import com.yarolegovich.discretescrollview.DiscreteScrollView;

public class TournamentJoinandHostList_ViewBinding implements Unbinder {
  private TournamentJoinandHostList target;

  public TournamentJoinandHostList_ViewBinding(TournamentJoinandHostList target, View source) {
    this.target = target;

    target.recyclerTournaments = Utils.findRequiredViewAsType(source, R.id.recyclerTournaments, "field 'recyclerTournaments'", DiscreteScrollView.class);
    target.txtMsg = Utils.findRequiredViewAsType(source, R.id.txtMsg, "field 'txtMsg'", TextView.class);
  }

  @Override
  public void unbind() {
    TournamentJoinandHostList target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerTournaments = null;
    target.txtMsg = null;
  }
}
