package com.brinerio.gsem.scoring;

import a.b.h.a.k;

import android.support.v7.widget.RecyclerView;

public class ChangeScorerFragment extends k {

    RecyclerView recyclerView;


    void scorerSelected() {
        throw null;
    }

}
