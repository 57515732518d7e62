/*
 * Attaches click listeners to the invite-player and guest-player buttons of
 * PlayersSelectionTypeFragment and keeps both views so that unbind can remove those listeners. No
 * fragment fields are assigned, so unbind only clears its own references, and it throws when
 * called twice.
 */
package com.brinerio.gsem.onboarding;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brinerio.dya.R;

public class PlayersSelectionTypeFragment_ViewBinding implements Unbinder {
  private PlayersSelectionTypeFragment target;

  private View inviteButtonView;

  private View guestButtonView;

  public PlayersSelectionTypeFragment_ViewBinding(final PlayersSelectionTypeFragment target,
      View source) {
    this.target = target;

    View view;
    // Throws when the layout lacks this button id, and the quoted text names the bound method in
    // that error.
    view = Utils.findRequiredView(source, R.id.btn_invitie_player, "method 'openInvitePlayers'");
    inviteButtonView = view;
    view.setOnClickListener(new PlayersSelectionInviteClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.btn_choose_guest_player, "method 'openGuestPlayer'");
    guestButtonView = view;
    view.setOnClickListener(new OpenGuestPlayerClickListener(this, target));
  }

  @Override
  public void unbind() {
    PlayersSelectionTypeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;


    inviteButtonView.setOnClickListener(null);
    inviteButtonView = null;
    guestButtonView.setOnClickListener(null);
    guestButtonView = null;
  }
}
