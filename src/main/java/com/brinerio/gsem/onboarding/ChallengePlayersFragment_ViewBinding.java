/*
 * Connects ChallengePlayersFragment's view fields to its layout and sends taps on the clear-all
 * and invite views to clearAll and invitePlayers. The constructor finds each required id in the
 * inflated view, assigns it and attaches the click handlers. unbind nulls the fields and handlers
 * and forgets the target, so a second unbind throws IllegalStateException. Taps pass through
 * DebouncingOnClickListener, which drops taps that come in quick succession.
 */
package com.brinerio.gsem.onboarding;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brinerio.dya.R;

public class ChallengePlayersFragment_ViewBinding implements Unbinder {
  private ChallengePlayersFragment target;

  /**
   * The clickable views are kept so unbind can remove their click listeners.
   */
  private View viewClearAll;

  private View viewInvitePlayers;

  public ChallengePlayersFragment_ViewBinding(final ChallengePlayersFragment target, View source) {
    this.target = target;

    View view;
    target.txtSelectedCount = Utils.findRequiredViewAsType(source, R.id.txt_selected, "field 'txtSelectedCount'", TextView.class);
    // findRequiredView fails when the id is missing from the layout; the description string names
    // the field and method in that error.
    view = Utils.findRequiredView(source, R.id.txt_clear_all, "field 'txtClearAll' and method 'clearAll'");
    target.txtClearAll = Utils.castView(view, R.id.txt_clear_all, "field 'txtClearAll'", TextView.class);
    viewClearAll = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View v) {
        target.clearAll();
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btnInvitePlayers, "field 'btnInvitePlayers' and method 'invitePlayers'");
    target.btnInvitePlayers = Utils.castView(view, R.id.btnInvitePlayers, "field 'btnInvitePlayers'", TextView.class);
    viewInvitePlayers = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View v) {
        target.invitePlayers();
      }
    });
    target.txtMsg = Utils.findRequiredViewAsType(source, R.id.txtMsg, "field 'txtMsg'", TextView.class);
  }

  @Override
  public void unbind() {
    ChallengePlayersFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtSelectedCount = null;
    target.txtClearAll = null;
    target.recyclerView = null;
    target.btnInvitePlayers = null;
    target.txtMsg = null;

    viewClearAll.setOnClickListener(null);
    viewClearAll = null;
    viewInvitePlayers.setOnClickListener(null);
    viewInvitePlayers = null;
  }
}
