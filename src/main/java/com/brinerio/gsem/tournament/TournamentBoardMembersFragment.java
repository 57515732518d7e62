/*
 * DialogFragment that only declares the six view fields its ButterKnife binding fills; it has no
 * lifecycle code, so the DialogFragment defaults apply.
 */
package com.brinerio.gsem.tournament;

import android.support.v4.app.DialogFragment;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

public class TournamentBoardMembersFragment extends DialogFragment {
    TextView nextBtn;
    ImageView backBtn;
    ProgressBar progress_bar;
    Spinner selectPlayerMode;
    EditText cPlayerEdTxt;
    TextView noBoardMember;
}
