package com.brinerio.gsem.livescore;

import a.b.h.a.n;

import android.support.v4.view.ViewPager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Holds view references only; InternationalMatchesFragment_ViewBinding fills and clears them.
 */
public class InternationalMatchesFragment extends n {

    ViewPager recyclerSlide;
    TextView emptyMatches;
    LinearLayout liveMatchesLayout;
    FrameLayout matchLoader;
    LinearLayout youtubeliveVideo;
}
