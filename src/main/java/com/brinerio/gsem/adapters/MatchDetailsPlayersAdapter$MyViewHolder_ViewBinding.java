/*
 * Wires a player row's views into MatchDetailsPlayersAdapter.MyViewHolder and releases them again.
 * The constructor looks up each view by id in the row layout and stores it on the holder. unbind()
 * nulls those fields and its own holder reference, so it may run only once.
 */
package com.brinerio.gsem.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brinerio.dya.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class MatchDetailsPlayersAdapter$MyViewHolder_ViewBinding implements Unbinder {

	private MatchDetailsPlayersAdapter.MyViewHolder target;

	public MatchDetailsPlayersAdapter$MyViewHolder_ViewBinding(MatchDetailsPlayersAdapter.MyViewHolder target, View source) {
		this.target = target;

		// Each lookup throws if the id is absent from source or the view found is not of the given
		// type.
		target.playerName = Utils.findRequiredViewAsType(source, R.id.playerName, "field 'playerName'", TextView.class);
		target.playerImage = Utils.findRequiredViewAsType(source, R.id.playerImage, "field 'playerImage'", CircleImageView.class);
		target.playerRemove = Utils.findRequiredViewAsType(source, R.id.player_remove, "field 'playerRemove'", TextView.class);
		target.menuImage = Utils.findRequiredViewAsType(source, R.id.three_dot_icon, "field 'menuImage'", ImageView.class);
	}

	@Override
	public void unbind() {
		MatchDetailsPlayersAdapter.MyViewHolder target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");


		target.playerName = null;
		target.playerImage = null;
		target.playerRemove = null;
		target.menuImage = null;

		this.target = null;
	}
}
