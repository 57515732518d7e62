/*
 * Connects an AddNewPlayersFragment to its layout: it finds five required views, stores them in
 * the fragment's fields, and routes two clicks and one text change to the fragment's methods. The
 * raw views that carry listeners are also kept here, because unbind needs them to detach those
 * listeners after the fragment's fields have been cleared. Calls must come in order: construct
 * once per inflated view, then unbind at most once.
 */
package com.brinerio.gsem.match;

import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brinerio.dya.R;

public class AddNewPlayersFragment_ViewBinding  implements Unbinder {
    private AddNewPlayersFragment target;

    private View invitePlayersView;

    private View searchPlayerView;

    private TextWatcher searchPlayerTextWatcher;

    private View skipView;

    /**
     * Every lookup is required and throws if the id is missing or the view has the wrong type, so
     * the layout must contain all five ids.
     */
    public AddNewPlayersFragment_ViewBinding(final AddNewPlayersFragment target, View source) {
        this.target = target;

        View view;
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        // findRequiredView is used and then castView, not a single typed lookup, because the
        // untyped view is kept in invitePlayersView to remove its listener later.
        view = Utils.findRequiredView(source, R.id.btnInvitePlayers, "field 'btnInvitePlayers' and method 'invitePlayers'");
        target.btnInvitePlayers = Utils.castView(view, R.id.btnInvitePlayers, "field 'btnInvitePlayers'", TextView.class);
        invitePlayersView = view;
        // DebouncingOnClickListener ignores repeat taps that arrive before the main thread has
        // handled the first, so a quick double tap calls invitePlayers once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.invitePlayers();
            }
        });

        view = Utils.findRequiredView(source, R.id.searchPlayer, "field 'searchPlayer' and method 'searchPlayer'");
        target.searchPlayer = Utils.castView(view, R.id.searchPlayer, "field 'searchPlayer'", EditText.class);
        searchPlayerView = view;
        // Only onTextChanged forwards anything: each edit passes the full current text to
        // searchPlayer, for example typing "ab" calls it with "a" and then with "ab".
        searchPlayerTextWatcher = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                target.searchPlayer(s);
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        };
        ((TextView) view).addTextChangedListener(searchPlayerTextWatcher);

        view = Utils.findRequiredView(source, R.id.txtSkip, "field 'txtSkip' and method 'skipAll'");
        target.txtSkip = Utils.castView(view, R.id.txtSkip, "field 'txtSkip'", TextView.class);
        skipView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.skipAll();
            }
        });

        target.txtMsg = Utils.findRequiredViewAsType(source, R.id.txtMsg, "field 'txtMsg'", TextView.class);
    }

    @Override
    public void unbind() {
        // Works like the holder binding: the stored target is taken, checked and cleared first, so
        // a second unbind throws IllegalStateException.
        AddNewPlayersFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.btnInvitePlayers = null;
        target.searchPlayer = null;
        target.txtSkip = null;
        target.txtMsg = null;

        // Listeners are detached from the views kept in this class, since the fragment's own
        // fields were nulled just above. Without this step, a later tap or edit would still call
        // into the unbound fragment.
        invitePlayersView.setOnClickListener(null);
        invitePlayersView = null;
        ((TextView) searchPlayerView).removeTextChangedListener(searchPlayerTextWatcher);
        searchPlayerTextWatcher = null;
        searchPlayerView = null;
        skipView.setOnClickListener(null);
        skipView = null;
    }
}
