/*
 * Fragment that asks for the number of overs per match. During view creation it treats its parent
 * fragment as the OverCountListener and pre-fills the field from the "tm_overcount" argument. Its
 * view binding sends the next button to overCountSelected, which hides the keyboard, checks the
 * entry lies between 3 and 50 and passes the value to the parent. The listener is dropped on
 * detach.
 */
package com.brinerio.gsem.tournament;

import android.support.v4.app.Fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.brinerio.dya.R;
import com.brinerio.gsem.helpers.AppHelper;

public class FragmentTournamentOver extends Fragment {
    EditText edtTmMatchOvers;
    private OverCountListener listener;
    public int overCount = 0;

    public FragmentTournamentOver() {
        // Required empty public constructor
    }

    public interface OverCountListener {
        void onOverCountSelected(int count);
    }

    /**
     * A parent that is not an OverCountListener makes this throw, with a message naming the
     * parent; a null parent casts without error and leaves the listener null, so submissions then
     * do nothing.
     */
    private void attachListener(Fragment parent) {
        try {
            listener = (OverCountListener) parent;
        } catch (ClassCastException e) {
            throw new ClassCastException(parent.toString()
                    + " must implement onTeamSelectListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Clearing the listener stops submissions from reaching a parent the fragment no longer
        // belongs to.
        listener = null;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            param1 = getArguments().getString(ARG_PARAM1);
            param2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_tournament_over, container, false);
        ButterKnife.bind(this, view);
        attachListener(getParentFragment());
        if (getArguments() != null) {
            // When the argument key is missing, the current overCount (initially 0) is kept.
            overCount = getArguments().getInt("tm_overcount", overCount);
        }
        // A count of 0 is shown as an empty field rather than "0".
        edtTmMatchOvers.setText(overCount == 0 ? "" : "" + overCount);
        AppHelper.trackScreen(getActivity(), "Tournament Over");
        return view;
    }

    private String param1;
    private String param2;
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    /**
     * Maps text that is not a valid int to a value outside the allowed range: "99999999999" or
     * "abc" give Integer.MAX_VALUE and are rejected as too many overs, while "-99999999999" gives
     * Integer.MIN_VALUE and is rejected as too few.
     */
    private static int parseOvers(String overs) {
        try {
            return Integer.parseInt(overs);
        } catch (NumberFormatException e) {
            return overs.startsWith("-") ? Integer.MIN_VALUE : Integer.MAX_VALUE;
        }
    }

    void overCountSelected() {
        String overs = edtTmMatchOvers.getText().toString().trim();
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(
                Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(edtTmMatchOvers.getWindowToken(), 0);
        // Accepts only 3 to 50 overs inclusive: "2" shows the too-few message, "51" shows the
        // too-many message and "20" is passed on.
        if (overs.equals(""))
            Toast.makeText(getContext(), "Enter No. of Overs", Toast.LENGTH_SHORT).show();
        else if(parseOvers(overs) <= 2){
            Toast.makeText(getActivity(), "atleast 3 over need", Toast.LENGTH_SHORT).show();
        }else if(parseOvers(overs) > 50){
            Toast.makeText(getActivity(), "maximum 50 over only", Toast.LENGTH_SHORT).show();
        }
        else {
          if (listener != null) {
            // Only reached when parseOvers returned a real number, because its fallback values
            // always fail the range checks above.
            listener.onOverCountSelected(Integer.parseInt(overs));
          }
        }
    }
}
