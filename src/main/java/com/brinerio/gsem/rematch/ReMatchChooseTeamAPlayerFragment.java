/*
 * Declares the thirteen widget fields of the choose-player screen on a RematchFragmentBase
 * subclass, with no methods of its own. ReMatchChooseTeamAPlayerFragment_ViewBinding fills and
 * clears every one of them.
 */
package com.brinerio.gsem.rematch;

import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

public class ReMatchChooseTeamAPlayerFragment extends RematchFragmentBase {

    ImageView btnGoBack;

    TextView nextBtn;

    RecyclerView choosePlayerRecycler;

    /**
     * Bound from the layout id cPlayerSpinner, not from an id matching the field name.
     */
    Spinner choosePlayerSinner;

    TextView teamName;

    TextView txt_selected;

    TextView txt_clear_all;

    EditText cPlayerEdTxt;

    ProgressBar progress_bar;

    TextView no_value;

    LinearLayout destination_container1;

    LinearLayout destination_container;

    HorizontalScrollView scrollView;

}
