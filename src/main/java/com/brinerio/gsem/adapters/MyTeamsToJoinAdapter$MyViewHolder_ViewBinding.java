/*
 * Stores a row's team image and name views onto MyTeamsToJoinAdapter.MyViewHolder, and throws at
 * construction if either id is missing or has the wrong type. unbind() clears both fields and the
 * holder reference; a second call throws IllegalStateException.
 */
package com.brinerio.gsem.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brinerio.dya.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class MyTeamsToJoinAdapter$MyViewHolder_ViewBinding implements Unbinder {

	private MyTeamsToJoinAdapter.MyViewHolder target;

	public MyTeamsToJoinAdapter$MyViewHolder_ViewBinding(MyTeamsToJoinAdapter.MyViewHolder target, View source) {
		this.target = target;

		target.teamImage = Utils.findRequiredViewAsType(source, R.id.teamImage, "field 'teamImage'", CircleImageView.class);
		target.teamName = Utils.findRequiredViewAsType(source, R.id.teamName, "field 'teamName'", TextView.class);
	}

	@Override
	public void unbind() {
		MyTeamsToJoinAdapter.MyViewHolder target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");


		target.teamImage = null;
		target.teamName = null;

		this.target = null;
	}
}
