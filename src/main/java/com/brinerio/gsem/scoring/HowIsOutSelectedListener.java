/*
 * Reacts to a choice in the fragment's howIsOut spinner by changing which pickers the wicket form
 * shows. Each selection sets the visibility of the two player pickers and of the fielder list and
 * label. It also writes playerOneSelected and playerTwoSelected on the fragment, so later code
 * that reads those flags sees the state of the latest choice.
 */
package com.brinerio.gsem.scoring;

import android.view.View;
import android.widget.AdapterView;

class HowIsOutSelectedListener implements AdapterView.OnItemSelectedListener {
    final WicketFragmentNew fragment;

    HowIsOutSelectedListener(WicketFragmentNew fragment) {
        this.fragment = fragment;
    }

    /**
     * Reads the text of howIsOut's selected item, not position or parent, and matches it exactly
     * and case-sensitively; any text not named in the first three branches falls to the last one.
     */
    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Bowled, Hit the ball twice, LBW and Hit wicket: only the first player picker shows and
        // its flag is set, with no fielder choice.
        if (fragment.howIsOut.getSelectedItem().toString().equals("Bowled") || fragment.howIsOut.getSelectedItem().toString().equals("Hit the ball twice") ||
                fragment.howIsOut.getSelectedItem().toString().equals("LBW") ||
                fragment.howIsOut.getSelectedItem().toString().equals("Hit wicket")) {
            fragment.selectPlayerOne.setVisibility(View.VISIBLE);
            fragment.selectPlayerTwo.setVisibility(View.GONE);
            fragment.playerOneSelected = true;
            fragment.playerTwoSelected = false;
            fragment.whoIsFielderRecycler.setVisibility(View.GONE);
            fragment.fielder.setVisibility(View.GONE);

        } else if (fragment.howIsOut.getSelectedItem().toString().equals("Handling the ball") || fragment.howIsOut.getSelectedItem().toString().equals("Obstructing the Field") ||
                fragment.howIsOut.getSelectedItem().toString().equals("Timed Out")) {
            // Handling the ball, Obstructing the Field and Timed Out: neither picker nor fielder
            // shows, and both flags are cleared.
            fragment.selectPlayerOne.setVisibility(View.GONE);
            fragment.selectPlayerTwo.setVisibility(View.GONE);
            fragment.playerOneSelected = false;
            fragment.playerTwoSelected = false;
            fragment.whoIsFielderRecycler.setVisibility(View.GONE);
            fragment.fielder.setVisibility(View.GONE);

        } else if (fragment.howIsOut.getSelectedItem().toString().equals("Caught") || fragment.howIsOut.getSelectedItem().toString().equals("Stumped")) {
            // Caught and Stumped: the first player picker and the fielder list both show.
            fragment.selectPlayerOne.setVisibility(View.VISIBLE);
            fragment.selectPlayerTwo.setVisibility(View.GONE);
            fragment.playerOneSelected = true;
            fragment.playerTwoSelected = false;
            fragment.whoIsFielderRecycler.setVisibility(View.VISIBLE);
            fragment.fielder.setVisibility(View.VISIBLE);
        } else {
            // Any other text hides both player pickers but still shows the fielder list.
            fragment.selectPlayerOne.setVisibility(View.GONE);
            fragment.selectPlayerTwo.setVisibility(View.GONE);
            fragment.playerOneSelected = false;
            fragment.playerTwoSelected = false;
            fragment.whoIsFielderRecycler.setVisibility(View.VISIBLE);
            fragment.fielder.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Leaves the views and flags as the last selection set them.
     */
    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }
}
