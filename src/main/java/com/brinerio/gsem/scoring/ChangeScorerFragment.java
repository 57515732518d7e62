/*
 * A DialogFragment subclass holding a RecyclerView field and a package-private scorerSelected
 * method.
 */
package com.brinerio.gsem.scoring;

import android.support.v4.app.DialogFragment;

import android.support.v7.widget.RecyclerView;

public class ChangeScorerFragment extends DialogFragment {

    RecyclerView recyclerView;


    void scorerSelected() {
        throw null;
    }

}
