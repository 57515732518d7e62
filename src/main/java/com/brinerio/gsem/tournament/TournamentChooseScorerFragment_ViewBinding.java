package com.brinerio.gsem.tournament;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.a.d_2;

import com.brinerio.dya.R;

/**
 * Created through ButterKnife.bind in the fragment. It assigns the six view fields used for
 * progress, enabled state and the remaining count. The spinner and recycler are looked up
 * separately in the fragment.
 */
public class TournamentChooseScorerFragment_ViewBinding implements Unbinder {
    private TournamentChooseScorerFragment target;

    public TournamentChooseScorerFragment_ViewBinding(TournamentChooseScorerFragment target, View source) {
        this.target = target;

        target.txt_selected = d_2.b(source, R.id.txt_selected, "field 'txt_selected'", TextView.class);
        target.txt_clear_all = d_2.b(source, R.id.txt_clear_all, "field 'txt_clear_all'", TextView.class);
        target.nextBtn = d_2.b(source, R.id.nextBtn, "field 'nextBtn'", TextView.class);
        target.backBtn = d_2.b(source, R.id.backBtn, "field 'backBtn'", ImageView.class);
        target.progress_bar = d_2.b(source, R.id.progress_bar, "field 'progress_bar'", ProgressBar.class);
        target.cPlayerEdTxt = d_2.b(source, R.id.cPlayerEdTxt, "field 'cPlayerEdTxt'", EditText.class);
    }
}
