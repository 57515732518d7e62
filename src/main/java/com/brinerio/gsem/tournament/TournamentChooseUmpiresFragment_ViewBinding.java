package com.brinerio.gsem.tournament;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brinerio.dya.R;

/**
 * Created through ButterKnife.bind in the fragment. It assigns the six view fields the fragment
 * reads. The spinner and recycler are not bound here and are looked up by id in the fragment.
 * Each lookup names the id, field and widget class. The fragment can only use these views after
 * this constructor has run.
 */
public class TournamentChooseUmpiresFragment_ViewBinding implements Unbinder {
    private TournamentChooseUmpiresFragment target;

    public TournamentChooseUmpiresFragment_ViewBinding(TournamentChooseUmpiresFragment target, View source) {
        this.target = target;

        target.txt_selected = Utils.findRequiredViewAsType(source, R.id.txt_selected, "field 'txt_selected'", TextView.class);
        target.txt_clear_all = Utils.findRequiredViewAsType(source, R.id.txt_clear_all, "field 'txt_clear_all'", TextView.class);
        // The next button is bound as a field only; no click handler is wired here (the fragment
        // sets its own listener on it).
        target.nextBtn = Utils.findRequiredViewAsType(source, R.id.nextBtn, "field 'nextBtn'", TextView.class);
        target.backBtn = Utils.findRequiredViewAsType(source, R.id.backBtn, "field 'backBtn'", ImageView.class);
        target.progress_bar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progress_bar'", ProgressBar.class);
        target.cPlayerEdTxt = Utils.findRequiredViewAsType(source, R.id.cPlayerEdTxt, "field 'cPlayerEdTxt'", EditText.class);
    }

  @Override
  public void unbind() {
    TournamentChooseUmpiresFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txt_selected = null;
    target.txt_clear_all = null;
    target.nextBtn = null;
    target.backBtn = null;
    target.progress_bar = null;
    target.cPlayerEdTxt = null;
  }
}
