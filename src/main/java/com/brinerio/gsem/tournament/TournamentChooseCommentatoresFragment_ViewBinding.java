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
 * Created through ButterKnife.bind in the fragment. It assigns the six view fields the fragment
 * reads. The spinner and recycler are not among them and are looked up by id in the fragment
 * instead.
 */
public class TournamentChooseCommentatoresFragment_ViewBinding implements Unbinder {
    private TournamentChooseCommentatoresFragment target;

    public TournamentChooseCommentatoresFragment_ViewBinding(TournamentChooseCommentatoresFragment target, View source) {
        this.target = target;

        target.txt_selected = d_2.b(source, R.id.txt_selected, "field 'txt_selected'", TextView.class);
        target.txt_clear_all = d_2.b(source, R.id.txt_clear_all, "field 'txt_clear_all'", TextView.class);
        target.nextBtn = d_2.b(source, R.id.nextBtn, "field 'nextBtn'", TextView.class);
        target.backBtn = d_2.b(source, R.id.backBtn, "field 'backBtn'", ImageView.class);
        target.progress_bar = d_2.b(source, R.id.progress_bar, "field 'progress_bar'", ProgressBar.class);
        target.cPlayerEdTxt = d_2.b(source, R.id.cPlayerEdTxt, "field 'cPlayerEdTxt'", EditText.class);
    }
}
