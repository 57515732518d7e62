/*
 * Connects the invite-players layout to InvitePlayersFragment. The constructor fills seven view
 * fields on the fragment. It gives the clear-all, invite and skip views click listener objects
 * that call clearAll, invitePlayers and skipAll, and it attaches a text watcher that runs
 * searchPlayer on every edit. unbind nulls the fragment's fields, removes the listeners and the
 * watcher, and refuses to run a second time.
 */
package com.brinerio.gsem.onboarding;

import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brinerio.dya.R;

public class InvitePlayersFragment_ViewBinding implements Unbinder {
  private InvitePlayersFragment target;

  private View txtClearAllView;

  private View btnInvitePlayersView;

  private View searchPlayerView;

  private View txtSkipView;

  /**
   * The watcher instance is kept because removeTextChangedListener needs the same object that was
   * added.
   */
  private TextWatcher searchPlayerTextWatcher;

  public InvitePlayersFragment_ViewBinding(final InvitePlayersFragment target, View source) {
    this.target = target;

    View view;
    target.txtSelectedCount = Utils.findRequiredViewAsType(source, R.id.txtSelectedCount, "field 'txtSelectedCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.txtClearAll, "field 'txtClearAll' and method 'clearAll'");
    target.txtClearAll = Utils.castView(view, R.id.txtClearAll, "field 'txtClearAll'", TextView.class);
    txtClearAllView = view;
    // The listener gets both the binding and the fragment but only calls the fragment's clearAll.
    view.setOnClickListener(new ClearAllClickListener(this, target));
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btnInvitePlayers, "field 'btnInvitePlayers' and method 'invitePlayers'");
    target.btnInvitePlayers = Utils.castView(view, R.id.btnInvitePlayers, "field 'btnInvitePlayers'", TextView.class);
    btnInvitePlayersView = view;
    view.setOnClickListener(new InvitePlayersClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.searchPlayer, "field 'searchPlayer' and method 'searchPlayer'");
    target.searchPlayer = Utils.castView(view, R.id.searchPlayer, "field 'searchPlayer'", EditText.class);
    searchPlayerView = view;
    searchPlayerTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Runs on every change to the text, so each keystroke clears the list and starts a new
        // search request while a teamId is set.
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
    txtSkipView = view;
    view.setOnClickListener(new SkipAllClickListener(this, target));
    target.txtMsg = Utils.findRequiredViewAsType(source, R.id.txtMsg, "field 'txtMsg'", TextView.class);
  }

  @Override
  public void unbind() {
    InvitePlayersFragment target = this.target;
    // A second unbind throws because target is already null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtSelectedCount = null;
    target.txtClearAll = null;
    target.recyclerView = null;
    target.btnInvitePlayers = null;
    target.searchPlayer = null;
    target.txtSkip = null;
    target.txtMsg = null;

    txtClearAllView.setOnClickListener(null);
    txtClearAllView = null;
    btnInvitePlayersView.setOnClickListener(null);
    btnInvitePlayersView = null;
    ((TextView) searchPlayerView).removeTextChangedListener(searchPlayerTextWatcher);
    searchPlayerTextWatcher = null;
    searchPlayerView = null;
    txtSkipView.setOnClickListener(null);
    txtSkipView = null;
  }
}
