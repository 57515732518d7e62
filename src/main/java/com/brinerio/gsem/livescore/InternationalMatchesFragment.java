/*
 * Holds five view references that InternationalMatchesFragment_ViewBinding fills from the layout
 * and clears on unbind; the fragment adds no behaviour of its own.
 */
package com.brinerio.gsem.livescore;

import android.support.v4.app.Fragment;

import android.support.v4.view.ViewPager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

public class InternationalMatchesFragment extends Fragment {

    ViewPager recyclerSlide;
    TextView emptyMatches;
    LinearLayout liveMatchesLayout;
    FrameLayout matchLoader;
    LinearLayout youtubeliveVideo;
}
