/*
 * Connects the guest-player dialog layout to its fragment. The constructor looks up two text
 * inputs and three action views and stores them in the fragment's fields. It also attaches a
 * debounced click handler to each action view and to the close control, and each handler forwards
 * to one fragment method. unbind undoes this by nulling the fragment's fields and detaching each
 * handler. It works only once per binding and expects the constructor to have completed.
 */
package com.brinerio.gsem.onboarding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brinerio.dya.R;

/**
 * The four View fields keep the clicked views so that unbind can remove their listeners after the
 * fragment's own fields have been nulled.
 */
public class InviteGuestPlayerFragment_ViewBinding implements Unbinder {
  private InviteGuestPlayerFragment target;

  private View addGuestPlayerView;

  private View btnNextView;

  private View addFromContactsView;

  private View closeDialogView;

  public InviteGuestPlayerFragment_ViewBinding(final InviteGuestPlayerFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType both looks up the view and casts it, so the layout must contain this
    // id with an EditText-compatible view.
    target.guestPlayerName = Utils.findRequiredViewAsType(source, R.id.guest_player_name, "field 'guestPlayerName'", EditText.class);
    target.guestPlayerPhoneNo = Utils.findRequiredViewAsType(source, R.id.guest_player_phone_no, "field 'guestPlayerPhoneNo'", EditText.class);
    // The view is found once and reused for both the field and the click listener, so the same
    // view object is what unbind later detaches.
    view = Utils.findRequiredView(source, R.id.btn_add_guest_player, "field 'addGuestPlayer' and method 'openInvitePlayers'");
    target.addGuestPlayer = Utils.castView(view, R.id.btn_add_guest_player, "field 'addGuestPlayer'", TextView.class);
    addGuestPlayerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.openInvitePlayers();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_nxt, "field 'btnNext' and method 'getGuestPlayerName'");
    target.btnNext = Utils.castView(view, R.id.btn_nxt, "field 'btnNext'", TextView.class);
    btnNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.getGuestPlayerName();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_add_from_contacts, "field 'BtnAddFromContacts' and method 'openPhoneContacts'");
    target.BtnAddFromContacts = Utils.castView(view, R.id.btn_add_from_contacts, "field 'BtnAddFromContacts'", TextView.class);
    addFromContactsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.openPhoneContacts();
      }
    });
    // The close control only gets a click handler and fills no fragment field, so unbind only
    // detaches its listener.
    view = Utils.findRequiredView(source, R.id.close_dialog, "method 'closeDialogFrag'");
    closeDialogView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.closeDialogFrag();
      }
    });
  }

  @Override
  public void unbind() {
    InviteGuestPlayerFragment target = this.target;
    // A second unbind finds target already null and throws, so callers must unbind at most once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields are nulled, so even if a later step fails, a repeat
    // call is still refused.
    this.target = null;

    target.guestPlayerName = null;
    target.guestPlayerPhoneNo = null;
    target.addGuestPlayer = null;
    target.btnNext = null;
    target.BtnAddFromContacts = null;

    // Detaching the anonymous listeners drops their captured reference to the fragment, so the
    // views no longer keep it reachable.
    addGuestPlayerView.setOnClickListener(null);
    addGuestPlayerView = null;
    btnNextView.setOnClickListener(null);
    btnNextView = null;
    addFromContactsView.setOnClickListener(null);
    addFromContactsView = null;
    closeDialogView.setOnClickListener(null);
    closeDialogView = null;
  }
}
