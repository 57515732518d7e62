/*
 * Shows the player-count step of match creation and reports an entered count of at least three to
 * the parent fragment. onCreateView inflates and binds the layout, casts the parent to
 * PlayersCountListener and at once calls its showMessage with a fixed code. clickNextStep hides
 * the keyboard and briefly disables the button. It then parses the text and either shows a toast
 * or forwards the count as a string.
 */
package com.brinerio.gsem.match;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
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

public class MatchPlayersCount extends android.support.v4.app.Fragment {
    // the fragment initialization parameters
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private String param1;
    private String param2;
    private PlayersCountListener listener;
    EditText playersCount;
    TextView nextStep;


    public MatchPlayersCount() {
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
        setParentListener(getParentFragment());
        // Runs right after setParentListener, so the parent's showMessage receives this code every
        // time the view is created.
        listener.showMessage("create_match_players");
        AppHelper.trackScreen(getActivity(), "Match Players Count");
        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    /**
     * Throws ClassCastException unless parent implements PlayersCountListener.
     */
    public void setParentListener(android.support.v4.app.Fragment parent) {
        try {
            listener = (PlayersCountListener) parent;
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
        imm.hideSoftInputFromWindow(playersCount.getWindowToken(), 0);
        // Disable the button for three seconds to avoid repeated taps
        nextStep.setVisibility(View.INVISIBLE);
        nextStep.setClickable(false);
        // The Handler is created on the calling thread, which is the UI thread for a click, so the
        // button is restored there about 3000 ms later even when the count is rejected.
        new Handler().postDelayed(() -> {
            nextStep.setVisibility(View.VISIBLE);
            nextStep.setClickable(true);
        }, 3000);

        int value = 0;
        try {
            String entered = playersCount.getText().toString().trim();
            Bundle bb = new Bundle();
            // This parse runs before the empty check, so empty or non-numeric text throws into the
            // catch and value stays 0. For example, " 5 " trims to "5" and gives 5, while blank
            // text leaves 0 and shows the toast.
            bb.putInt("playerValue1", Integer.parseInt(entered));
            if (!entered.equals(""))
                value = Integer.parseInt(entered);
        } catch (Exception ex) {
            Log.e("match player count", "err " + ex.getMessage());
        }

        // Any count below 3 is rejected, including the 0 left by bad input; there is no upper
        // bound at this step.
        if (value < 3)
            showToast("Need atleast 3 players to continue");
        else {
            if (listener != null) {
                listener.onPlayersCountEntered(value + "");
            }
        }
    }


    public interface PlayersCountListener {
        void showMessage(String code);

        void onPlayersCountEntered(String value);
    }
}
