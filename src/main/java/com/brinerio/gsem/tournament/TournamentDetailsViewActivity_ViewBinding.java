/*
 * Connects the details activity's layout views to its fields and wires four click handlers. The
 * constructor finds each required view by id, casts it, and stores it in the activity field. For
 * the four clickable views, it also keeps the view and sets a listener built with this binder and
 * the activity. unbind reverses all of it, can run only once, and throws on a second call.
 */
package com.brinerio.gsem.tournament;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brinerio.dya.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class TournamentDetailsViewActivity_ViewBinding implements Unbinder {
  private TournamentDetailsViewActivity target;

  private View callBtnView;

  private View tournamentLocationView;

  private View msgBtnView;

  private View shareBtnView;

  /**
   * Each findRequiredView call throws with the given description if the id is missing from source.
   * So one absent view stops the whole binding.
   */
  public TournamentDetailsViewActivity_ViewBinding(final TournamentDetailsViewActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.callBtn, "field 'callBtn' and method 'callAdmin'");
    target.callBtn = Utils.castView(view, R.id.callBtn, "field 'callBtn'", ImageView.class);
    callBtnView = view;
    // Each click listener gets this binder and the target and forwards the click to the matching
    // activity method.
    view.setOnClickListener(new TournamentDetailsCallAdminListener(this, target));
    view = Utils.findRequiredView(source, R.id.msgBtn, "field 'msgBtn' and method 'chatWithAdmin'");
    target.msgBtn = Utils.castView(view, R.id.msgBtn, "field 'msgBtn'", ImageView.class);
    msgBtnView = view;
    view.setOnClickListener(new TournamentDetailsChatListener(this, target));
    view = Utils.findRequiredView(source, R.id.shareBtn, "field 'shareBtn' and method 'shareDetail'");
    target.shareBtn = Utils.castView(view, R.id.shareBtn, "field 'shareBtn'", ImageView.class);
    shareBtnView = view;
    view.setOnClickListener(new TournamentDetailsShareListener(this, target));
    // backBtn is only looked up here. Its click handler is set in the activity's onCreate.
    target.backBtn = Utils.findRequiredViewAsType(source, R.id.backBtn, "field 'backBtn'", ImageView.class);
    target.tournamentImage = Utils.findRequiredViewAsType(source, R.id.tournamentImage, "field 'tournamentImage'", CircleImageView.class);
    target.txtTournamentName = Utils.findRequiredViewAsType(source, R.id.txtTournamentName, "field 'txtTournamentName'", TextView.class);
    // The field name and the view id differ: teamsCount is filled from R.id.playerCount.
    target.teamsCount = Utils.findRequiredViewAsType(source, R.id.playerCount, "field 'teamsCount'", TextView.class);
    target.joinTournament = Utils.findRequiredViewAsType(source, R.id.joinTournament, "field 'joinTournament'", TextView.class);
    target.startDate = Utils.findRequiredViewAsType(source, R.id.startDate, "field 'startDate'", TextView.class);
    target.endDate = Utils.findRequiredViewAsType(source, R.id.endDate, "field 'endDate'", TextView.class);
    // A TextView that acts as a button: clicking it runs openTournamentLocation.
    view = Utils.findRequiredView(source, R.id.tournamentLocation, "field 'tournamentLocation' and method 'openTournamentLocation'");
    target.tournamentLocation = Utils.castView(view, R.id.tournamentLocation, "field 'tournamentLocation'", TextView.class);
    tournamentLocationView = view;
    view.setOnClickListener(new OpenLocationClickListener(this, target));
    target.entryAmount = Utils.findRequiredViewAsType(source, R.id.entryAmount, "field 'entryAmount'", TextView.class);
    target.noPrizeAwards = Utils.findRequiredViewAsType(source, R.id.noPrizeAwards, "field 'noPrizeAwards'", TextView.class);
    target.noRules = Utils.findRequiredViewAsType(source, R.id.noRules, "field 'noRules'", TextView.class);
    target.overPerMatch = Utils.findRequiredViewAsType(source, R.id.overPerMatch, "field 'overPerMatch'", TextView.class);
    target.playerPerTeam = Utils.findRequiredViewAsType(source, R.id.playerPerTeam, "field 'playerPerTeam'", TextView.class);
    target.tournamentType = Utils.findRequiredViewAsType(source, R.id.tournamentType, "field 'tournamentType'", TextView.class);
    target.lastDateEntry = Utils.findRequiredViewAsType(source, R.id.lastDateEntry, "field 'lastDateEntry'", TextView.class);
    target.prizeRecyclerview = Utils.findRequiredViewAsType(source, R.id.prizeRecyclerview, "field 'prizeRecyclerview'", RecyclerView.class);
    target.rulesRecyclerview = Utils.findRequiredViewAsType(source, R.id.rulesRecyclerview, "field 'rulesRecyclerview'", RecyclerView.class);
    target.progressBarLay = Utils.findRequiredViewAsType(source, R.id.progressBarLay, "field 'progressBarLay'", LinearLayout.class);
    target.teamListLayout = Utils.findRequiredViewAsType(source, R.id.teamListLayout, "field 'teamListLayout'", LinearLayout.class);
    target.teamListRecyclerView = Utils.findRequiredViewAsType(source, R.id.teamListRecyclerView, "field 'teamListRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    TournamentDetailsViewActivity target = this.target;
    // Clearing target first makes any later unbind call hit this check and throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.callBtn = null;
    target.msgBtn = null;
    target.shareBtn = null;
    target.backBtn = null;
    target.tournamentImage = null;
    target.txtTournamentName = null;
    target.teamsCount = null;
    target.joinTournament = null;
    target.startDate = null;
    target.endDate = null;
    target.tournamentLocation = null;
    target.entryAmount = null;
    target.noPrizeAwards = null;
    target.noRules = null;
    target.overPerMatch = null;
    target.playerPerTeam = null;
    target.tournamentType = null;
    target.lastDateEntry = null;
    target.prizeRecyclerview = null;
    target.rulesRecyclerview = null;
    target.progressBarLay = null;
    target.teamListLayout = null;
    target.teamListRecyclerView = null;

    // Listeners are removed as well as fields, so the views no longer point at listeners that hold
    // the activity.
    callBtnView.setOnClickListener(null);
    callBtnView = null;
    tournamentLocationView.setOnClickListener(null);
    tournamentLocationView = null;
    msgBtnView.setOnClickListener(null);
    msgBtnView = null;
    shareBtnView.setOnClickListener(null);
    shareBtnView = null;
  }
}
