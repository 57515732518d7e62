/*
 * Looks up five views by id in the inflated sheet and stores them in the sheet's fields. unbind
 * clears them again. A missing view, or one of the wrong type, makes the lookup throw while
 * binding.
 */
package com.brinerio.gsem.dashboard;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brinerio.dya.R;

public class TournamentLisBottomSheetFragment_ViewBinding implements Unbinder {
  private TournamentLisBottomSheetFragment target;

  public TournamentLisBottomSheetFragment_ViewBinding(TournamentLisBottomSheetFragment target,
      View source) {
    this.target = target;

    // The ids differ from the field names. For example, R.id.recyclerView fills
    // recyclerTournaments and R.id.match_count_lay fills matchCountLayout.
    target.recyclerTournaments = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerTournaments'", RecyclerView.class);
    target.txtMsg = Utils.findRequiredViewAsType(source, R.id.txtMsg, "field 'txtMsg'", TextView.class);
    target.matchCountLayout = Utils.findRequiredViewAsType(source, R.id.match_count_lay, "field 'matchCountLayout'", LinearLayout.class);
    target.matchCount = Utils.findRequiredViewAsType(source, R.id.match_count, "field 'matchCount'", TextView.class);
    target.matchCountText = Utils.findRequiredViewAsType(source, R.id.matchCountText, "field 'matchCountText'", TextView.class);
  }

  @Override
  public void unbind() {
    TournamentLisBottomSheetFragment target = this.target;
    // target is nulled on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerTournaments = null;
    target.txtMsg = null;
    target.matchCountLayout = null;
    target.matchCount = null;
    target.matchCountText = null;
  }
}
