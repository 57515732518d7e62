package com.brinerio.gsem.scoring;

import a.b.h.a.n;

import android.support.v7.widget.RecyclerView;

/**
 * Holds only the recycler list that its ViewBinding assigns.
 */
public class ChooseScorerInCDFragment extends n {

  RecyclerView recyclerView;
}
