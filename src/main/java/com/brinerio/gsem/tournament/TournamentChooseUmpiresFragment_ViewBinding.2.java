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
 * Fills six fields of the target from source, naming each id, field and widget class. The fragment
 * can only use these views after this constructor has run.
 */
public class TournamentChooseUmpiresFragment_ViewBinding implements Unbinder {
    private TournamentChooseUmpiresFragment target;

    public TournamentChooseUmpiresFragment_ViewBinding(TournamentChooseUmpiresFragment target, View source) {
        this.target = target;

        target.txt_selected = d_2.b(source, R.id.txt_selected, "field 'txt_selected'", TextView.class);
        target.txt_clear_all = d_2.b(source, R.id.txt_clear_all, "field 'txt_clear_all'", TextView.class);
        // The next button is bound as a field only; no click handler is wired here.
        target.nextBtn = d_2.b(source, R.id.nextBtn,
                "field 'nextBtn'", TextView.class);
        target.backBtn = d_2.b(source, R.id.backBtn,
                "field 'backBtn'", ImageView.class);
        target.progress_bar = d_2.b(source, R.id.progress_bar,"field 'progress_bar'", ProgressBar.class);
        target.cPlayerEdTxt = d_2.b(source,R.id.cPlayerEdTxt,"field 'cPlayerEdTxt'", EditText.class);

    }
}
