/*
 * Lets the user set the number of players for a match and hands a checked count to the parent
 * fragment. onCreate reads the PlayerCount argument, onCreateView shows it in the text field and
 * takes the parent as PlayersCountListener, and clickNextStep parses the field and only passes on
 * a count from 3 to 16.
 */
package com.brinerio.gsem.match;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.brinerio.dya.R;
import com.brinerio.gsem.helpers.AppHelper;

public class DialogMatchPlayersCount extends android.support.v4.app.Fragment {

    EditText playersCount;

    TextView nextStep;

    public DialogMatchPlayersCount() {
    }

    private String playerCountArg;

    /**
     * Read from the param2 argument in onCreate and not used elsewhere in this class.
     */
    private String secondaryArg;

    /**
     * No toast is shown when getContext() returns null.
     */
    private void showToast(String text) {
        if (getContext() != null)
            Toast.makeText(getContext(), text, Toast.LENGTH_SHORT).show();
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


        setListener(getParentFragment());

        // The current count from the arguments is shown for editing; a missing argument leaves the
        // text as null.
        playersCount.setText(playerCountArg);
        nextStep.setText("Update");

        AppHelper.trackScreen(getActivity(), "Match Players Count");

        return view;
    }


    private PlayersCountListener listener;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

    }

    public void setListener(android.support.v4.app.Fragment fragment) {
        try {
            listener = (PlayersCountListener) fragment;
        } catch (ClassCastException e) {
            throw new ClassCastException(fragment.toString()
                    + " must implement onTeamSelectListener");
        }
    }

    public interface PlayersCountListener {
        void onPlayersCountSet(String playerCount);

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            playerCountArg = getArguments().getString("PlayerCount");
            secondaryArg = getArguments().getString("param2");
        }

    }

    public void clickNextStep() {

        // Starts at 0 so blank text or text that fails to parse falls below the minimum and shows
        // the first toast.
        int inputCount = 0;

        try {
            String inputText = playersCount.getText().toString().trim();

            if (!inputText.equals("")) {
                inputCount = Integer.parseInt(inputText);
            }
        } catch (Exception e) {
            Log.e("match player count", "err " + e.getMessage());
        }

        // Accepted counts run from 3 to 16 inclusive; 2 and 17 are both rejected with a toast.
        if (inputCount < 3) {
            showToast("Need atleast 3 players to continue");
            return;
        }

        if (inputCount > 16) {
            showToast("Enter upto 16 players to continue");
            return;
        }

        if (listener != null) {
            // The count goes back as text rebuilt from the parsed number, so input " 08 " is
            // passed as "8".
            listener.onPlayersCountSet("" + inputCount);
        }
    }

}
