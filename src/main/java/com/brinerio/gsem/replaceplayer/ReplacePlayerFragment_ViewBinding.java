/*
 * Binds ReplacePlayerFragment's view fields to views found by id in the inflated layout. It
 * attaches a click listener to the invite button and a text watcher to the search field, both
 * built with this binding and the fragment. unbind reverses this: it clears the fragment's view
 * fields, removes both listeners and drops the references kept here.
 */
package com.brinerio.gsem.replaceplayer;

import android.support.v7.widget.RecyclerView;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brinerio.dya.R;

public class ReplacePlayerFragment_ViewBinding implements Unbinder
{
    private ReplacePlayerFragment target;
    /**
     * The raw views are kept so that unbind detaches the listeners from the same view objects.
     */
    private View invitePlayersView;
    private View searchPlayerView;
    private TextWatcher searchPlayerTextWatcher;

    public ReplacePlayerFragment_ViewBinding(ReplacePlayerFragment target, View source)
    {
        this.target = target;

        // Butter Knife's required-view lookup throws an exception naming the field when the id is
        // missing from the layout.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);

        View invitePlayers;
        target.btnInvitePlayers = Utils.castView(invitePlayers = Utils.findRequiredView(source, R.id.btnInvitePlayers, "field 'btnInvitePlayers' and method 'invitePlayers'"), R.id.btnInvitePlayers, "field 'btnInvitePlayers'", TextView.class);
        invitePlayersView = invitePlayers;
        invitePlayers.setOnClickListener(new InvitePlayersClickListener(ReplacePlayerFragment_ViewBinding.this, target));

        View searchPlayer;
        target.searchPlayer = Utils.castView(searchPlayer = Utils.findRequiredView(source, R.id.searchPlayer, "field 'searchPlayer' and method 'searchPlayer'"), R.id.searchPlayer, "field 'searchPlayer'", EditText.class);
        searchPlayerView = searchPlayer;
        searchPlayerTextWatcher = new SearchTextWatcher(ReplacePlayerFragment_ViewBinding.this, target);
        ((TextView)searchPlayerView).addTextChangedListener(searchPlayerTextWatcher);

        target.showProgress = Utils.findRequiredViewAsType(source, R.id.show_progress_view, "field 'showProgress'", ProgressBar.class);
        target.txtMsg = Utils.findRequiredViewAsType(source, R.id.txtMsg, "field 'txtMsg'", TextView.class);
    }

    public void unbind() {
        // target is copied to a local and the field is cleared at the start, so each binding is
        // meant to be unbound once.
        ReplacePlayerFragment target = this.target;
        this.target = null;
        target.recyclerView = null;
        target.btnInvitePlayers = null;
        target.searchPlayer = null;

        // The text watcher and the click listener are removed from their views.
        ((TextView)this.searchPlayerView).removeTextChangedListener(this.searchPlayerTextWatcher);
        this.searchPlayerTextWatcher = null;
        this.searchPlayerView = null;
        this.invitePlayersView.setOnClickListener(null);
        this.invitePlayersView = null;
        target.showProgress = null;
        target.txtMsg = null;
    }
}
