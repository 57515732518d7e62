/*
 * Fills the overs fragment's input field from the layout and wires its next button to a listener
 * that calls overCountSelected, failing if either view is missing; unbind clears both.
 */
package com.brinerio.gsem.tournament;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brinerio.dya.R;

public class FragmentTournamentOver_ViewBinding implements Unbinder {
  private FragmentTournamentOver target;

  private View nextButtonView;

  public FragmentTournamentOver_ViewBinding(FragmentTournamentOver target,
      View source) {
    this.target = target;
    target.edtTmMatchOvers = Utils.findRequiredViewAsType(source, R.id.edtTmMatchOvers, "field 'edtTmMatchOvers'", EditText.class);
    nextButtonView = Utils.findRequiredView(source, R.id.txtTmOverNext, "method 'overCountSelected'");
    nextButtonView.setOnClickListener(new OverCountClickListener(this, target));
  }

  @Override
  public void unbind() {
    FragmentTournamentOver target = this.target;
    // Unbinding is allowed once; the target is nulled next, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtTmMatchOvers = null;

    // Removing the click listener keeps later taps from reaching a fragment whose field was just
    // nulled.
    nextButtonView.setOnClickListener(null);
    nextButtonView = null;
  }
}
