/*
 * Bottom-sheet dialog fragment whose menu list and progress bar are set by its view binding.
 */
package com.brinerio.gsem.cricspace;

import android.support.v7.widget.RecyclerView;
import android.widget.ProgressBar;

public class CricspaceMoreBottomSheet extends android.support.design.widget.BottomSheetDialogFragment {

    RecyclerView menuRecycler;

    ProgressBar progressBar;
}
