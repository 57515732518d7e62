package com.brinerio.gsem.tournament;

import a.b.h.a.n;

import android.widget.TextView;

/**
 * Success popup whose message and OK button are bound by its view binding.
 */
public class FragmentTournamentCreatedPopUp extends n {
    TextView successMsg;

    void btnOKClicked() {
        throw null;
    }

    public interface PopUpListener {
    }
}
