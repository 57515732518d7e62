/*
 * Connects TournamentCreateFragment to its layout. The constructor looks up each required view in
 * source, stores it on the fragment's fields and attaches click listeners to the icon view and the
 * Next view; unbind reverses all of this. The clicked views are kept in fields of their own so
 * that unbind can still remove their listeners after the fragment's fields are cleared.
 * progressBar is not set here, because the fragment looks it up itself.
 */
package com.brinerio.gsem.tournament;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brinerio.dya.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class TournamentCreateFragment_ViewBinding implements Unbinder {
  private TournamentCreateFragment target;

  private View imageClickView;

  private View nextClickView;

  public TournamentCreateFragment_ViewBinding(final TournamentCreateFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with this description string if the id is absent, so the layout must
    // contain every id used here.
    view = Utils.findRequiredView(source, R.id.imgTournamentImage, "field 'tournamentTeamImage' and method 'onImageClick'");
    target.tournamentTeamImage = Utils.castView(view, R.id.imgTournamentImage, "field 'tournamentTeamImage'", CircleImageView.class);
    imageClickView = view;
    view.setOnClickListener(new CreateImageClickListener(this, target));

    target.edtTournamentName = Utils.findRequiredViewAsType(source, R.id.edtTournamentName, "field 'edtTournamentName'", EditText.class);
    target.tournamentCondition = Utils.findRequiredViewAsType(source, R.id.tournamentCondition, "field 'tournamentCondition'", TextView.class);
    target.card = Utils.findRequiredViewAsType(source,R.id.card,"field 'card'",LinearLayout.class);

    view = Utils.findRequiredView(source, R.id.txtCreateNext, "method 'onClickNext'");
    nextClickView = view;
    view.setOnClickListener(new CreateNextClickListener(this, target));
  }

  @Override
  public void unbind() {
    TournamentCreateFragment target = this.target;
    // A binding can be unbound only once; because target is already cleared, a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tournamentTeamImage = null;
    target.edtTournamentName = null;
    target.tournamentCondition = null;
    target.card = null;

    imageClickView.setOnClickListener(null);
    imageClickView = null;
    nextClickView.setOnClickListener(null);
    nextClickView = null;
  }
}
