/*
 * Fragment whose only state is a RecyclerView filled in by its binding.
 */
package com.brinerio.gsem.scoring;

import android.support.v4.app.Fragment;

import android.support.v7.widget.RecyclerView;

public class ChooseScorerInCDFragment extends Fragment {

  RecyclerView recyclerView;
}
