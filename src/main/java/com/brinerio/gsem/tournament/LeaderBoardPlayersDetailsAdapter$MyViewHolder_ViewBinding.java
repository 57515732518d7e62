/*
 * Binds and releases the two views of a leaderboard player row holder. The holder's constructor
 * reaches this class through ButterKnife.bind.
 */
package com.brinerio.gsem.tournament;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brinerio.dya.R;

public class LeaderBoardPlayersDetailsAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private LeaderBoardPlayersDetailsAdapter.MyViewHolder target;

  public LeaderBoardPlayersDetailsAdapter$MyViewHolder_ViewBinding(LeaderBoardPlayersDetailsAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the row or the view has another
    // type; the quoted field name appears in the message.
    target.textPlayer = Utils.findRequiredViewAsType(source, R.id.txt_players, "field 'textPlayer'", TextView.class);
    target.typePlayerImage = Utils.findRequiredViewAsType(source, R.id.typePlayerImage, "field 'typePlayerImage'", ImageView.class);
  }

  @Override
  public void unbind() {
    LeaderBoardPlayersDetailsAdapter.MyViewHolder target = this.target;
    // A second call to unbind throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textPlayer = null;
    target.typePlayerImage = null;
  }
}
