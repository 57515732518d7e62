/*
 * Wires the four views of a playing-player row onto the view holder's fields and clears them again
 * on unbind. The constructor looks each view up by id and type. Unbind may run only once, because
 * it nulls target.
 */
package com.brinerio.gsem.tournamentToss;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brinerio.dya.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class ChoosePlayingPlayerAdapter$MyViewHolder_ViewBinding implements Unbinder {
    private ChoosePlayingPlayerAdapter.MyViewHolder target;

    public ChoosePlayingPlayerAdapter$MyViewHolder_ViewBinding(ChoosePlayingPlayerAdapter.MyViewHolder target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the row layout lacks the id or the view has another
        // type. The quoted field name is used in that error message.
        target.playerImage = Utils.findRequiredViewAsType(source, R.id.playerImage, "field 'playerImage'", CircleImageView.class);
        target.playerName = Utils.findRequiredViewAsType(source, R.id.playerName, "field 'playerName'", TextView.class);
        target.scorer_Image_Selected = Utils.findRequiredViewAsType(source, R.id.scorer_Image_Selected, "field 'scorer_Image_Selected'", ImageView.class);
        target.txtIndex = Utils.findRequiredViewAsType(source, R.id.txtIndex, "field 'txtIndex'", TextView.class);
    }

    @Override
    public void unbind() {
        ChoosePlayingPlayerAdapter.MyViewHolder target = this.target;
        // A second unbind call throws instead of passing silently, because the first call already
        // set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.playerImage = null;
        target.playerName = null;
        target.scorer_Image_Selected = null;
        target.txtIndex = null;
    }
}
