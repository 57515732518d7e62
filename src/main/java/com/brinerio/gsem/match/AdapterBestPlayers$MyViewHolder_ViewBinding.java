/*
 * Fills a MyViewHolder's two view fields from the row view when it is created, and nulls them
 * again on unbind. Unbinding clears the holder reference first, so the binding can be released
 * only once.
 */
package com.brinerio.gsem.match;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brinerio.dya.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class AdapterBestPlayers$MyViewHolder_ViewBinding implements Unbinder {
    private AdapterBestPlayers$MyViewHolder holder;


    /**
     * Each lookup is required: a missing view or a view of the wrong type throws, and the quoted
     * field name appears in that error.
     */
    public AdapterBestPlayers$MyViewHolder_ViewBinding(AdapterBestPlayers$MyViewHolder holder, View source) {
        this.holder = holder;

        holder.bst_player = Utils.findRequiredViewAsType(source, R.id.bst_player, "field 'bst_player'", CircleImageView.class);
        holder.txtTeamName = Utils.findRequiredViewAsType(source, R.id.bst_player_select_img, "field 'txtTeamName'", TextView.class);

    }

    @Override
    public void unbind() {
        AdapterBestPlayers$MyViewHolder holder = this.holder;
        // Clearing this.holder before the fields makes a second unbind call fail here instead of
        // silently doing nothing.
        if (holder == null) throw new IllegalStateException("Bindings already cleared.");
        this.holder = null;

        holder.bst_player = null;
        holder.txtTeamName = null;
    }
}
