package com.brinerio.gsem.tournament;

import a.b.h.a.k;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Holds only view fields. All six are set and cleared by
 * TournamentChooseCoachFragment_ViewBinding.
 */
public class TournamentChooseCoachFragment extends k {
    TextView txt_selected;
    TextView txt_clear_all;
    TextView nextBtn;
    ImageView backBtn;
    ProgressBar progress_bar;
    EditText cPlayerEdTxt;
}
