/*
 * Wires MyProfileFragment to its layout in the ButterKnife binding style: the constructor finds
 * each required view under the source view, casts it to the declared widget type and stores it in
 * the fragment's field. For clickable views it also attaches a debounced listener that calls the
 * matching fragment method. Views that carry a listener are additionally kept in private fields
 * here, because unbind must detach those listeners after it has cleared the fragment's fields. The
 * constructor binds one view hierarchy, and unbind may run only once afterwards; a second call
 * throws.
 */
package com.brinerio.gsem.dashboard;

import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brinerio.dya.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class MyProfileFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being bound; unbind sets it to null, which is how a repeated unbind is detected.
   */
  private MyProfileFragment target;

  /**
   * Each of these View fields holds a view that received a click listener, so unbind can remove it
   * later.
   */
  private View viewImgPlayer;

  private View viewDownMenuBtn;

  private View viewFrameback;

  private View viewFrameIcon;

  private View viewTextFollowers;

  private View viewTextFollowing;

  private View viewBadgeSelection;

  private View viewBtnFollow;

  private View viewTextForMoney;

  private View viewTextForCoinLayout;

  public MyProfileFragment_ViewBinding(final MyProfileFragment target, View source) {
    this.target = target;

    // Reused scratch reference for every view that needs both a field cast and a click listener.
    View view;
    // findRequiredView fails with an error naming this description string when the id is absent
    // from source, so every id bound here must exist in the inflated layout.
    view = Utils.findRequiredView(source, R.id.imgPlayer, "field 'imgPlayer' and method 'onClick'");
    // castView checks that the found view is a CircleImageView before storing it, so a layout with
    // another widget type for this id fails here rather than later.
    target.imgPlayer = Utils.castView(view, R.id.imgPlayer, "field 'imgPlayer'", CircleImageView.class);
    viewImgPlayer = view;
    // Debouncing drops clicks that arrive before the first one has been processed on the main
    // thread, so a fast double tap on the player image calls onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
    // These are display-only views: they are bound to fields but get no listener, so unbind only
    // nulls them.
    target.textPlayerName = Utils.findRequiredViewAsType(source, R.id.txtPlayerName, "field 'textPlayerName'", TextView.class);
    target.txtPlayerAge = Utils.findRequiredViewAsType(source, R.id.txtPlayerAge, "field 'txtPlayerAge'", TextView.class);
    target.txtAddress = Utils.findRequiredViewAsType(source, R.id.txtAddress, "field 'txtAddress'", TextView.class);
    target.txtPlayerType = Utils.findRequiredViewAsType(source, R.id.txtPlayerType, "field 'txtPlayerType'", TextView.class);
    target.txtFollowing = Utils.findRequiredViewAsType(source, R.id.txtFollowing, "field 'txtFollowing'", TextView.class);
    target.txtFollowers = Utils.findRequiredViewAsType(source, R.id.txtFollowers, "field 'txtFollowers'", TextView.class);
    target.txtRuns = Utils.findRequiredViewAsType(source, R.id.txtRuns, "field 'txtRuns'", TextView.class);
    target.runText = Utils.findRequiredViewAsType(source, R.id.run_txt, "field 'runText'", TextView.class);
    target.layoutCareer = Utils.findRequiredViewAsType(source, R.id.layoutCareer, "field 'layoutCareer'", LinearLayout.class);
    target.txtCDRank = Utils.findRequiredViewAsType(source, R.id.txtCDRank, "field 'txtCDRank'", TextView.class);
    target.txtTotalMatches = Utils.findRequiredViewAsType(source, R.id.txtTotalMatches, "field 'txtTotalMatches'", TextView.class);
    target.matchText = Utils.findRequiredViewAsType(source, R.id.match_txt, "field 'matchText'", TextView.class);
    target.txtHS = Utils.findRequiredViewAsType(source, R.id.txtHS, "field 'txtHS'", TextView.class);
    target.highScoreText = Utils.findRequiredViewAsType(source, R.id.high_score_txt, "field 'highScoreText'", TextView.class);
    target.moreText = Utils.findRequiredViewAsType(source, R.id.moreText, "field 'moreText'", TextView.class);
    target.textDot = Utils.findRequiredViewAsType(source, R.id.textDot, "field 'textDot'", ImageView.class);
    target.appLogo = Utils.findRequiredViewAsType(source, R.id.appLogo, "field 'appLogo'", ImageView.class);
    target.notificationsCount = Utils.findRequiredViewAsType(source, R.id.notificationsCount, "field 'notificationsCount'", TextView.class);
    target.textForCoin = Utils.findRequiredViewAsType(source, R.id.textForCoin, "field 'textForCoin'", TextView.class);
    target.textForCash = Utils.findRequiredViewAsType(source, R.id.textForCash, "field 'textForCash'", TextView.class);
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.mNestedScrollView, "field 'nestedScrollView'", NestedScrollView.class);
    // The menu button both fills downMenuBtn and calls onRequest when tapped.
    view = Utils.findRequiredView(source, R.id.downMenuBtn, "field 'downMenuBtn' and method 'onRequest'");
    target.downMenuBtn = Utils.castView(view, R.id.downMenuBtn, "field 'downMenuBtn'", FrameLayout.class);
    viewDownMenuBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onRequest();
      }
    });
    // frameback calls onGoToBack with no arguments, while frameIcon below passes the clicked view
    // to onGoToEditProfileActivity.
    view = Utils.findRequiredView(source, R.id.frameback, "field 'frameback' and method 'onGoToBack'");
    target.frameback = Utils.castView(view, R.id.frameback, "field 'frameback'", FrameLayout.class);
    viewFrameback = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onGoToBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.frameIcon, "field 'frameIcon' and method 'onGoToEditProfileActivity'");
    target.frameIcon = Utils.castView(view, R.id.frameIcon, "field 'frameIcon'", FrameLayout.class);
    viewFrameIcon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onGoToEditProfileActivity(v);
      }
    });
    // textFollowers and textFollowing are the tappable labels, whereas txtFollowers and
    // txtFollowing above are bound without any listener.
    view = Utils.findRequiredView(source, R.id.textFollowers, "field 'textFollowers' and method 'onGoToFollowers'");
    target.textFollowers = Utils.castView(view, R.id.textFollowers, "field 'textFollowers'", TextView.class);
    viewTextFollowers = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onGoToFollowers();
      }
    });
    view = Utils.findRequiredView(source, R.id.textFollowing, "field 'textFollowing' and method 'onGoToFollowing'");
    target.textFollowing = Utils.castView(view, R.id.textFollowing, "field 'textFollowing'", TextView.class);
    viewTextFollowing = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onGoToFollowing();
      }
    });
    // Tapping the badge selection label calls setBadgeSelection with no arguments.
    view = Utils.findRequiredView(source, R.id.badge_selection, "field 'badgeSelection' and method 'setBadgeSelection'");
    target.badgeSelection = Utils.castView(view, R.id.badge_selection, "field 'badgeSelection'", TextView.class);
    viewBadgeSelection = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.setBadgeSelection();
      }
    });
    target.badgeRecycler = Utils.findRequiredViewAsType(source, R.id.badge_recycler, "field 'badgeRecycler'", RecyclerView.class);
    target.moreLayout = Utils.findRequiredViewAsType(source, R.id.moreLayout, "field 'moreLayout'", LinearLayout.class);
    target.skeletonRootView = Utils.findRequiredViewAsType(source, R.id.skeletonRootView, "field 'skeletonRootView'", LinearLayout.class);
    target.badgelayout = Utils.findRequiredViewAsType(source, R.id.badgelayout, "field 'badgelayout'", FrameLayout.class);
    // viewDot is kept as a plain View, so it uses findRequiredView without a type check.
    target.viewDot = Utils.findRequiredView(source, R.id.viewDot, "field 'viewDot'");
    target.txtComma = Utils.findRequiredViewAsType(source, R.id.txtComma, "field 'txtComma'", TextView.class);
    // btnFollow is a TextView used as a button; its taps go to followAdmin.
    view = Utils.findRequiredView(source, R.id.btnFollow, "field 'btnFollow' and method 'followAdmin'");
    target.btnFollow = Utils.castView(view, R.id.btnFollow, "field 'btnFollow'", TextView.class);
    viewBtnFollow = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.followAdmin();
      }
    });
    target.badgeCard = Utils.findRequiredViewAsType(source, R.id.badge_card, "field 'badgeCard'", LinearLayout.class);
    // textForMoney and textForCoinLayout have no fragment field, only a click action, so the sole
    // reference to each is kept here for unbind; textForMoney calls onGoToWallet and
    // textForCoinLayout calls onGoToWalletMoney.
    view = Utils.findRequiredView(source, R.id.textForMoney, "method 'onGoToWallet'");
    viewTextForMoney = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onGoToWallet();
      }
    });
    view = Utils.findRequiredView(source, R.id.textForCoinLayout, "method 'onGoToWalletMoney'");
    viewTextForCoinLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onGoToWalletMoney();
      }
    });
  }

  /**
   * Clears the fragment's view fields, then removes every listener attached in the constructor, so
   * that neither the fragment nor the views keep references to each other after the view is
   * destroyed.
   */
  @Override
  public void unbind() {
    MyProfileFragment target = this.target;
    // A second call finds target already null and throws IllegalStateException instead of doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first marks the binding as spent before any field is touched.
    this.target = null;

    target.imgPlayer = null;
    target.textPlayerName = null;
    target.txtPlayerAge = null;
    target.txtAddress = null;
    target.txtPlayerType = null;
    target.txtFollowing = null;
    target.txtFollowers = null;
    target.txtRuns = null;
    target.runText = null;
    target.layoutCareer = null;
    target.txtCDRank = null;
    target.txtTotalMatches = null;
    target.matchText = null;
    target.txtHS = null;
    target.highScoreText = null;
    target.moreText = null;
    target.textDot = null;
    target.appLogo = null;
    target.notificationsCount = null;
    target.textForCoin = null;
    target.textForCash = null;
    target.nestedScrollView = null;
    target.downMenuBtn = null;
    target.frameback = null;
    target.frameIcon = null;
    target.textFollowers = null;
    target.textFollowing = null;
    target.badgeSelection = null;
    target.badgeRecycler = null;
    target.moreLayout = null;
    target.skeletonRootView = null;
    target.badgelayout = null;
    target.viewDot = null;
    target.txtComma = null;
    target.btnFollow = null;
    target.badgeCard = null;

    // Each listener is set to null before its view reference is dropped, because the anonymous
    // listeners capture the fragment and would otherwise keep it reachable from the views.
    viewImgPlayer.setOnClickListener(null);
    viewImgPlayer = null;
    viewDownMenuBtn.setOnClickListener(null);
    viewDownMenuBtn = null;
    viewFrameback.setOnClickListener(null);
    viewFrameback = null;
    viewFrameIcon.setOnClickListener(null);
    viewFrameIcon = null;
    viewTextFollowers.setOnClickListener(null);
    viewTextFollowers = null;
    viewTextFollowing.setOnClickListener(null);
    viewTextFollowing = null;
    viewBadgeSelection.setOnClickListener(null);
    viewBadgeSelection = null;
    viewBtnFollow.setOnClickListener(null);
    viewBtnFollow = null;
    viewTextForMoney.setOnClickListener(null);
    viewTextForMoney = null;
    viewTextForCoinLayout.setOnClickListener(null);
    viewTextForCoinLayout = null;
  }
}
