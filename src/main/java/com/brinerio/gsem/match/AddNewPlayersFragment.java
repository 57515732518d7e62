/*
 * Fragment whose view fields and three action methods are filled in and called by its binding
 * class: a click on the invite or skip view, or a change in the search text.
 */
package com.brinerio.gsem.match;

import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

public class AddNewPlayersFragment extends Fragment {
    RecyclerView recyclerView;
    TextView btnInvitePlayers;
    EditText searchPlayer;
    TextView txtSkip;
    TextView txtMsg;

    void invitePlayers() {
        throw null;
    }

    void skipAll() {
        throw null;
    }

    public void searchPlayer(CharSequence key) {
        throw null;
    }
}
