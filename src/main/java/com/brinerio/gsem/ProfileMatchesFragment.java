/*
 * Declares the match list views that ProfileMatchesFragment_ViewBinding fills in, the two methods
 * named in that binding, and an empty ProfileMatchesCallback interface.
 */
package com.brinerio.gsem;

import android.support.v4.app.Fragment;

import android.support.v7.widget.RecyclerView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

public class ProfileMatchesFragment extends Fragment {

    RecyclerView recyclerPlayerTeams;

    TextView textCreateMatch;

    FrameLayout linearLayoutForMatchList;

    TextView noMatch;

    ProgressBar progressBar;

    LinearLayout filterLayout;

    TextView txtMsg;

    public void onClick() {
        throw null;
    }

    public void filterMatches() {
        throw null;
    }

    public interface ProfileMatchesCallback {
    }
}
