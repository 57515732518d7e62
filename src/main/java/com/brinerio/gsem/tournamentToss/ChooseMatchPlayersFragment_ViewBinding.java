/*
 * Connects the views in ChooseMatchPlayersFragment's layout to the fragment's fields and click
 * handlers, and undoes this in unbind. The constructor looks up each required view in source and
 * assigns it to target. btnNext and btnBack also get click listeners built from this binding and
 * the fragment. unbind may run once: it clears every field and listener, and any later call
 * throws.
 */
package com.brinerio.gsem.tournamentToss;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;

import com.brinerio.dya.R;

public class ChooseMatchPlayersFragment_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind sets it to null, which is how a second call is detected.
   */
  private ChooseMatchPlayersFragment target;

  /**
   * Kept so that unbind can remove the listener this binding installed.
   */
  private View nextButtonView;

  private View backButtonView;

  public ChooseMatchPlayersFragment_ViewBinding(final ChooseMatchPlayersFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing from the layout or the view has another
    // type, and the quoted text names the field in that error.
    target.batsmanRecyclerView = butterknife.internal.Utils.findRequiredViewAsType(source,
        R.id.batsmanRecyclerView, "field 'batsmanRecyclerView'", RecyclerView.class);
    // The description names both the field and updatePlayers, because this one view serves as the
    // field and as the click source.
    view = butterknife.internal.Utils.findRequiredView(source, R.id.btnNext, "field 'btnNext' and method 'updatePlayers'");
    target.btnNext = butterknife.internal.Utils.castView(view, R.id.btnNext, "field 'btnNext'", TextView.class);
    nextButtonView = view;
    view.setOnClickListener(new UpdatePlayersClickListener(this, target));
    target.selectedCountText = butterknife.internal.Utils.findRequiredViewAsType(source,
        R.id.selectedCount, "field 'selectedCountText'", TextView.class);
    target.teamNameAction = butterknife.internal.Utils.findRequiredViewAsType(source,
        R.id.teamName, "field 'teamNameAction'", TextView.class);
    target.teamSelection = butterknife.internal.Utils.findRequiredViewAsType(source,
        R.id.teamSelection, "field 'teamSelection'", TextView.class);
    target.topLay = butterknife.internal.Utils.findRequiredViewAsType(source,
        R.id.topLay, "field 'topLay'", LinearLayout.class);
    target.progressBar = butterknife.internal.Utils.findRequiredViewAsType(source,
        R.id.show_progress, "field 'progressBar'", ProgressBar.class);
    view = butterknife.internal.Utils.findRequiredView(source, R.id.btnBack, "method 'onBackPressed'");
    backButtonView = view;
    view.setOnClickListener(new BackButtonClickListener(this, target));
  }

  @Override
  public void unbind() {
    ChooseMatchPlayersFragment target = this.target;
    // A second unbind throws rather than repeating the clean-up.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.batsmanRecyclerView = null;
    target.btnNext = null;
    target.selectedCountText = null;
    target.teamNameAction = null;
    target.teamSelection = null;
    target.topLay = null;
    target.progressBar = null;

    // Removing the listeners drops the views' references to listener objects that hold the
    // fragment.
    nextButtonView.setOnClickListener(null);
    nextButtonView = null;
    backButtonView.setOnClickListener(null);
    backButtonView = null;
  }
}
