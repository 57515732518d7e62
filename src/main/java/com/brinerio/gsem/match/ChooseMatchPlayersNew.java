/*
 * Fragment that declares the view fields of a player-choosing screen; its binding class fills
 * every one of them from the layout. The nested NewPlayersListener interface declares no methods.
 */
package com.brinerio.gsem.match;

import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

public class ChooseMatchPlayersNew extends Fragment {

    TextView txt_selected;
    HorizontalScrollView scrollView;
    LinearLayout destination_container;
    LinearLayout destination_container1;
    TextView txt_clear_all;
    TextView nextBtn;
    RecyclerView choosePlayerRecycler;
    ImageView btnGoBack;
    TextView no_value;
    ImageView imgDummy;
    EditText cPlayerEdTxt;
    Spinner choosePlayerSinner;
    ProgressBar progress_bar;

    public interface NewPlayersListener {

    }

}
