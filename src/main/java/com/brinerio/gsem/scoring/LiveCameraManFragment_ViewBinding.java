package com.brinerio.gsem.scoring;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.a.d_2;

import com.brinerio.dya.R;

/**
 * Copies views from the inflated layout into the fragment's fields. It is created when the
 * fragment calls ButterKnife.bind.
 */
public class LiveCameraManFragment_ViewBinding implements Unbinder {
    private LiveCameraManFragment target;

    public LiveCameraManFragment_ViewBinding(LiveCameraManFragment target, View source) {
        this.target = target;

        // Each view is looked up by id in source and cast to the given class. The quoted text
        // names the field for lookup errors.
        target.pageTitle = d_2.b(source, R.id.pageTitle, "field 'pageTitle'", TextView.class);
        target.scorePlayersProgress = d_2.b(source, R.id.scorePlayersProgress, "field 'scorePlayersProgress'", LinearLayout.class);
        target.topLay = d_2.b(source, R.id.topLay, "field 'topLay'", LinearLayout.class);
        target.cPlayerEdTxt = d_2.b(source, R.id.cPlayerEdTxt, "field 'cPlayerEdTxt'", EditText.class);
        target.txt_selected = d_2.b(source, R.id.txt_selected, "field 'txt_selected'", TextView.class);
        target.btnNextCameraMan = d_2.b(source, R.id.btnNextCameraMan, "field 'btnNextCameraMan'", TextView.class);
        target.txt_clear_all = d_2.b(source, R.id.txt_clear_all, "field 'txt_clear_all'", TextView.class);
        // Bound as a TextView. addExternalStream only reads its text.
        target.edtYoutubeUrl = d_2.b(source, R.id.edtYoutubeUrl, "field 'edtYoutubeUrl'", TextView.class);
        target.choosePlayerRecycler = d_2.b(source, R.id.choosePlayerRecycler, "field 'choosePlayerRecycler'", RecyclerView.class);
        target.radioLayout = d_2.b(source, R.id.radioLayout, "field 'radioLayout'", RadioGroup.class);
        target.radioCd = d_2.b(source, R.id.radioCd, "field 'radioCd'", RadioButton.class);
        target.radioProfessional = d_2.b(source, R.id.radioProfessional, "field 'radioProfessional'", RadioButton.class);
        target.layoutCD = d_2.b(source, R.id.layoutCD, "field 'layoutCD'", LinearLayout.class);
        target.layoutProfessional = d_2.b(source, R.id.layoutProfessional, "field 'layoutProfessional'", LinearLayout.class);
    }
}
