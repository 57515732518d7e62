/*
 * Fragment holding the success message view; its view binding wires the OK button to btnOKClicked.
 */
package com.brinerio.gsem.tournament;

import android.support.v4.app.Fragment;

import android.widget.TextView;

public class FragmentTournamentCreatedPopUp extends Fragment {
    TextView successMsg;

    void btnOKClicked() {
        throw null;
    }

    public interface PopUpListener {
    }
}
