package com.brinerio.gsem.tournamentMatch;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.a.d_2;

import com.brinerio.dya.R;

/**
 * Binds the dialog's views onto the fragment's package-visible fields.
 */
public class MatchDrawDialogFragment_ViewBinding implements Unbinder {
  private MatchDrawDialogFragment target;

  public MatchDrawDialogFragment_ViewBinding(MatchDrawDialogFragment target, View source) {
    this.target = target;

    // Every id must exist in the inflated layout with the stated widget type.
    target.teamAImage = d_2.b(source, R.id.team_A_Image, "field 'teamAImage'", ImageView.class);
    target.teamBImage = d_2.b(source, R.id.team_B_Image, "field 'teamBImage'", ImageView.class);
    target.teamASelected = d_2.b(source, R.id.teamASelected, "field 'teamASelected'", ImageView.class);
    target.teamBSelected = d_2.b(source, R.id.teamBSelected, "field 'teamBSelected'", ImageView.class);
    target.teamAName = d_2.b(source, R.id.team_A_Name, "field 'teamAName'", TextView.class);
    target.teamBName = d_2.b(source, R.id.team_B_Name, "field 'teamBName'", TextView.class);
    // The close field is bound to the id cancel.
    target.dialogClose = d_2.b(source, R.id.cancel, "field 'dialogClose'", FrameLayout.class);
    // teamA and teamB are the tappable containers; the ImageView and TextView fields show each
    // team's image, name and score.
    target.teamA = d_2.b(source, R.id.team_A, "field 'teamA'", FrameLayout.class);
    target.teamB = d_2.b(source, R.id.team_B, "field 'teamB'", FrameLayout.class);
    target.teamAScore = d_2.b(source, R.id.team_A_Score, "field 'teamAScore'", TextView.class);
    target.teamBScore = d_2.b(source, R.id.team_B_Score, "field 'teamBScore'", TextView.class);
    target.complete = d_2.b(source, R.id.complete_btn, "field 'complete'", TextView.class);
    target.btnSuperOver = d_2.b(source, R.id.btnSuperOver, "field 'btnSuperOver'", TextView.class);
  }
}
