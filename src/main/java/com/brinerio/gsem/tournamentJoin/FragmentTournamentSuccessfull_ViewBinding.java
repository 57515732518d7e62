package com.brinerio.gsem.tournamentJoin;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.brinerio.dya.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Binds the tick image and the next text view, and routes clicks on that view to onClickNext.
 */
public class FragmentTournamentSuccessfull_ViewBinding implements Unbinder {
    private FragmentTournamentSuccessfull target;

    private View nextView;

    public FragmentTournamentSuccessfull_ViewBinding(FragmentTournamentSuccessfull target, View source) {
        this.target = target;

        View view;
        target.tournamentPaynmentTick = butterknife.a.d_2.b(source, R.id.tournamentTick, "field 'tournamentPaynmentTick'", CircleImageView.class);
        // The same view is both stored as txtTmNext and given the click handler.
        view = butterknife.a.d_2.a(source, R.id.txtTmNext, "field 'txtTmNext' and method 'onClickNext'");
        target.txtTmNext = butterknife.a.d_2.a(view, R.id.txtTmNext, "field 'txtTmNext'", TextView.class);
        nextView = view;
        view.setOnClickListener(new butterknife.a.b_2() {
            @Override
            public void a(View v) {
                target.onClickNext();
            }
        });
    }
}
