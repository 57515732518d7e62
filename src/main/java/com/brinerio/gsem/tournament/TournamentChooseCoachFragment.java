/*
 * DialogFragment that holds only the six view fields its ButterKnife binding fills, with no
 * lifecycle or request code of its own.
 */
package com.brinerio.gsem.tournament;

import android.support.v4.app.DialogFragment;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

public class TournamentChooseCoachFragment extends DialogFragment {
    TextView txt_selected;
    TextView txt_clear_all;
    TextView nextBtn;
    ImageView backBtn;
    ProgressBar progress_bar;
    EditText cPlayerEdTxt;
}
