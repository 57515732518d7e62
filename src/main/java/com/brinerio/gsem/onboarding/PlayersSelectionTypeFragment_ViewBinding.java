package com.brinerio.gsem.onboarding;

import android.view.View;

import butterknife.Unbinder;
import butterknife.a.d_2;

import com.brinerio.dya.R;

/**
 * Wires the two choice buttons. btn_invitie_player calls openInvitePlayers, and
 * btn_choose_guest_player calls openGuestPlayer.
 */
public class PlayersSelectionTypeFragment_ViewBinding implements Unbinder {
  private PlayersSelectionTypeFragment target;

  /**
   * The clicked views are kept in fields with the target.
   */
  private View inviteButtonView;

  private View guestButtonView;

  public PlayersSelectionTypeFragment_ViewBinding(final PlayersSelectionTypeFragment target,
      View source) {
    this.target = target;

    View view;
    view = d_2.a(source, R.id.btn_invitie_player, "method 'openInvitePlayers'");
    inviteButtonView = view;
    view.setOnClickListener(new InvitePlayersClickListener(this, target));
    view = d_2.a(source, R.id.btn_choose_guest_player, "method 'openGuestPlayer'");
    guestButtonView = view;
    view.setOnClickListener(new GuestPlayerClickListener(this, target));
  }
}
