/*
 * A variant of the player-count step that accepts 3 to 16 players and can prefill the field.
 * onCreateView binds the shared players-count layout, relabels and recolours the next-step view
 * and sets the heading. It then casts the parent to PlayersCountNewListener, sends it a fixed
 * message code and copies any PlayerCount argument into the field. clickNextStep hides the
 * keyboard, parses the trimmed text and forwards a count within the range as a string; otherwise
 * it shows a toast.
 */
package com.brinerio.gsem.match;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.brinerio.dya.R;
import com.brinerio.gsem.helpers.AppHelper;

public class MatchPlayersCountNew extends android.support.v4.app.Fragment {
    // the fragment initialization parameters
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private String param1;
    private String param2;
    private PlayersCountNewListener listener;
    EditText playersCount;
    TextView nextStep;
    TextView createMatchPlayersCountHead;


    public MatchPlayersCountNew() {
        // Required empty public constructor
    }

    private void showToast(String msg) {
        if (getContext() != null)
            Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                  Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_match_players_count, container, false);
        ButterKnife.bind(this, view);

        // This is the same layout that MatchPlayersCount inflates; the label, colour, background
        // tint and heading set here apply only to this fragment's copy.
        nextStep.setText("Next");
        nextStep.setTextColor(Color.parseColor("#ffffff"));
        nextStep.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(getActivity(), R.color.background_tint_black)));
        createMatchPlayersCountHead.setText("Number of Players");
        setParentListener(getParentFragment());

        setParentListener(getParentFragment());
        // showMessage relies on listener, which setParentListener has just set from the parent
        // fragment.
        listener.showMessage("create_match_players_new");
        if (getArguments() != null) {
            // Without a PlayerCount entry, the default leaves the field blank.
            String c = getArguments().getString("PlayerCount", "");
            playersCount.setText(c);
        }

        AppHelper.trackScreen(getActivity(), "Match Players Count New");
        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    public void setParentListener(android.support.v4.app.Fragment parent) {
        try {
            listener = (PlayersCountNewListener) parent;
        } catch (ClassCastException e) {
            throw new ClassCastException(parent.toString() + " must implement onTeamSelectListener");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            param1 = getArguments().getString(ARG_PARAM1);
            param2 = getArguments().getString(ARG_PARAM2);
        }
    }

    public void clickNextStep() {
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        // getSystemService may return null, hence the check before hiding the keyboard.
        if (imm != null) {
            imm.hideSoftInputFromWindow(playersCount.getWindowToken(), 0);
        }

        int value = 0;
        try {
            String entered = playersCount.getText().toString().trim();
            // Blank input is skipped, and non-numeric or overflowing input throws into the catch;
            // both leave value at 0.
            if (!entered.equals(""))
                value = Integer.parseInt(entered);
        } catch (Exception ex) {
            Log.e("match player count", "err " + ex.getMessage());
        }

        // The accepted range is 3 to 16 inclusive. For example, 2 shows the minimum toast, 16 is
        // forwarded as "16", and 17 shows the upper-limit toast.
        if (value < 3)
            showToast("Need atleast 3 players to continue");
        else if (value <= 16) {
            if (listener != null) {
                listener.onPlayersCountChosen(value + "");
            }
        } else {
            showToast("Enter upto 16 players to continue");
        }
    }


    public interface PlayersCountNewListener {
        void showMessage(String code);

        void onPlayersCountChosen(String value);
    }
}
