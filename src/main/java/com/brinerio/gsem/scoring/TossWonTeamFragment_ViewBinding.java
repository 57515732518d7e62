package com.brinerio.gsem.scoring;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.a.d_2;

import com.airbnb.lottie.LottieAnimationView;
import com.brinerio.dya.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Binds the toss dialog's views by id into the fragment's fields.
 */
public class TossWonTeamFragment_ViewBinding implements Unbinder {
    private TossWonTeamFragment target;
    private View refreshView;

    public TossWonTeamFragment_ViewBinding(final TossWonTeamFragment target, View root) {
        this.target = target;

        target.teamAName = d_2.b(root, R.id.teamAName, "field 'teamAName'", TextView.class);
        target.teamBName = d_2.b(root, R.id.teamBName, "field 'teamBName'", TextView.class);
        target.btnNext = d_2.b(root, R.id.btnNext, "field 'btnNext'", TextView.class);
        target.imgAAccept = d_2.b(root, R.id.imgAAccept, "field 'imgAAccept'", ImageView.class);
        target.imgBAccept = d_2.b(root, R.id.imgBAccept, "field 'imgBAccept'", ImageView.class);
        target.imgATeam = d_2.b(root, R.id.imgATeam, "field 'imgATeam'", CircleImageView.class);
        target.imgBTeam = d_2.b(root, R.id.imgBTeam, "field 'imgBTeam'", CircleImageView.class);
        target.coinToss = d_2.b(root, R.id.coinToss, "field 'coinToss'", LottieAnimationView.class);
        target.tossLay = d_2.b(root, R.id.tossLay, "field 'tossLay'", LinearLayout.class);
        // The refresh view fills the field and is also kept in refreshView. Its clicks go to
        // TossClickAction, and the description string names performToss as the handler.
        View view = d_2.a(root, R.id.refresh, "field 'refresh' and method 'performToss'");
        target.refresh = d_2.a(view, R.id.refresh, "field 'refresh'", ImageView.class);
        refreshView = view;
        view.setOnClickListener(new TossClickAction(this, target));
    }

}
