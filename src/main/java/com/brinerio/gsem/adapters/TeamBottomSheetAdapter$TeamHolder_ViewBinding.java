/*
 * Attaches the views of one inflated team card to a TeamBottomSheetAdapter.TeamHolder, and later
 * detaches them. The constructor finds each of the holder's 30 view fields by resource id inside
 * the row view and assigns it straight into the holder. Because of that, those fields must stay
 * visible to this package. unbind clears exactly the same fields. The TeamHolder constructor
 * reaches this class through ButterKnife.bind, so every field is filled before the holder attaches
 * its image click listener.
 */
package com.brinerio.gsem.adapters;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brinerio.dya.R;

public class TeamBottomSheetAdapter$TeamHolder_ViewBinding implements Unbinder {
  /**
   * The holder being filled. It is set to null by unbind, and that null is how a second unbind is
   * detected.
   */
  private TeamBottomSheetAdapter.TeamHolder target;

  /**
   * Each lookup searches source for the id, casts the view to the given class, and throws if the
   * view is missing or has another type. The quoted field name appears in the error message. Every
   * id listed here must therefore exist in the card layout, or building the holder fails.
   */
  public TeamBottomSheetAdapter$TeamHolder_ViewBinding(TeamBottomSheetAdapter.TeamHolder target, View source) {
    this.target = target;

    target.teamName = Utils.findRequiredViewAsType(source, R.id.teamName, "field 'teamName'", TextView.class);
    target.teamAddress = Utils.findRequiredViewAsType(source, R.id.teamAddress, "field 'teamAddress'", TextView.class);
    target.followers = Utils.findRequiredViewAsType(source, R.id.followers, "field 'followers'", TextView.class);
    target.matchesCount = Utils.findRequiredViewAsType(source, R.id.matchesCount, "field 'matchesCount'", TextView.class);
    target.winnerCount = Utils.findRequiredViewAsType(source, R.id.winnerCount, "field 'winnerCount'", TextView.class);
    target.runnerCount = Utils.findRequiredViewAsType(source, R.id.runnerCount, "field 'runnerCount'", TextView.class);
    target.txtRating = Utils.findRequiredViewAsType(source, R.id.txtRating, "field 'txtRating'", TextView.class);
    target.followBtn = Utils.findRequiredViewAsType(source, R.id.followBtn, "field 'followBtn'", TextView.class);
    target.followBtnLayout = Utils.findRequiredViewAsType(source, R.id.followBtnLayout, "field 'followBtnLayout'", LinearLayout.class);
    target.followLoader = Utils.findRequiredViewAsType(source, R.id.followLoader, "field 'followLoader'", LinearLayout.class);
    target.ratingBar = Utils.findRequiredViewAsType(source, R.id.ratingBar, "field 'ratingBar'", RatingBar.class);
    target.ratingLoader = Utils.findRequiredViewAsType(source, R.id.ratingLoader, "field 'ratingLoader'", ProgressBar.class);
    target.palyersId = Utils.findRequiredViewAsType(source, R.id.palyersId, "field 'palyersId'", LinearLayout.class);
    target.sendRequest = Utils.findRequiredViewAsType(source, R.id.sendRequest, "field 'sendRequest'", LinearLayout.class);
    target.receivedRequest = Utils.findRequiredViewAsType(source, R.id.receivedRequest, "field 'receivedRequest'", LinearLayout.class);
    target.exitTeam = Utils.findRequiredViewAsType(source, R.id.exitTeam, "field 'exitTeam'", LinearLayout.class);
    target.cancelRequest = Utils.findRequiredViewAsType(source, R.id.cancelRequest, "field 'cancelRequest'", LinearLayout.class);
    target.commonLoader = Utils.findRequiredViewAsType(source, R.id.commonLoader, "field 'commonLoader'", LinearLayout.class);
    target.teamImage = Utils.findRequiredViewAsType(source, R.id.teamImage, "field 'teamImage'", ImageView.class);
    target.playerTxt = Utils.findRequiredViewAsType(source, R.id.playerTxt, "field 'playerTxt'", TextView.class);
    target.SendTxt = Utils.findRequiredViewAsType(source, R.id.SendTxt, "field 'SendTxt'", TextView.class);
    target.ReceiveTxt = Utils.findRequiredViewAsType(source, R.id.ReceiveTxt, "field 'ReceiveTxt'", TextView.class);
    target.exitTxt = Utils.findRequiredViewAsType(source, R.id.exitTxt, "field 'exitTxt'", TextView.class);
    target.cancelTxt = Utils.findRequiredViewAsType(source, R.id.cancelTxt, "field 'cancelTxt'", TextView.class);
    target.playerImg = Utils.findRequiredViewAsType(source, R.id.playerImg, "field 'playerImg'", ImageView.class);
    target.SendImg = Utils.findRequiredViewAsType(source, R.id.SendImg, "field 'SendImg'", ImageView.class);
    target.ReceiveImg = Utils.findRequiredViewAsType(source, R.id.ReceiveImg, "field 'ReceiveImg'", ImageView.class);
    target.exitImg = Utils.findRequiredViewAsType(source, R.id.exitImg, "field 'exitImg'", ImageView.class);
    target.cancelImg = Utils.findRequiredViewAsType(source, R.id.cancelImg, "field 'cancelImg'", ImageView.class);
    target.editProfile = Utils.findRequiredViewAsType(source, R.id.editProfile, "field 'editProfile'", FrameLayout.class);
  }

  /**
   * Releases the holder's references to the card's views, so the holder no longer keeps them
   * alive.
   */
  @Override
  public void unbind() {
    // Works on a local copy because the field is cleared before the holder's fields are nulled.
    TeamBottomSheetAdapter.TeamHolder target = this.target;
    // A repeated call ends here with "Bindings already cleared." and does not touch the holder a
    // second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.teamName = null;
    target.teamAddress = null;
    target.followers = null;
    target.matchesCount = null;
    target.winnerCount = null;
    target.runnerCount = null;
    target.txtRating = null;
    target.followBtn = null;
    target.followBtnLayout = null;
    target.followLoader = null;
    target.ratingBar = null;
    target.ratingLoader = null;
    target.palyersId = null;
    target.sendRequest = null;
    target.receivedRequest = null;
    target.exitTeam = null;
    target.cancelRequest = null;
    target.commonLoader = null;
    target.teamImage = null;
    target.playerTxt = null;
    target.SendTxt = null;
    target.ReceiveTxt = null;
    target.exitTxt = null;
    target.cancelTxt = null;
    target.playerImg = null;
    target.SendImg = null;
    target.ReceiveImg = null;
    target.exitImg = null;
    target.cancelImg = null;
    target.editProfile = null;
  }
}
