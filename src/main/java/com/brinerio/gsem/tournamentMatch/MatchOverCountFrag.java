/*
 * Collects a match's over count from a text field and passes it on through the listener inherited
 * from InteractionFragment. onCreate reads the param1 and param2 arguments, and onCreateView
 * inflates and binds the layout. clickNextStep validates the text before reporting it.
 */
package com.brinerio.gsem.tournamentMatch;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.brinerio.dya.R;
import com.brinerio.gsem.model.MatchModel;

public class MatchOverCountFrag extends InteractionFragment{

    EditText overCount;
    TextView btnMatchNext;

    private String overCountValue = "";
    private String matchKey;
    private String matchTitle;

    /**
     * Sent unchanged as the first argument of every onMatchUpdated call from this fragment.
     */
    int resultCode = 16;

    private void showToast(String message){
        // getContext returns null once the fragment is detached, so no toast is shown then.
        if (getContext()!=null){
            Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
        }
    }


    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_match_over_count, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            matchKey = getArguments().getString("param1");
            matchTitle = getArguments().getString("param2");
        }
    }

    public void clickNextStep(){
        overCountValue = overCount.getText().toString().trim();

        // The checks compare trimmed text, so ' 0 ' is rejected but '00' passes through.
        if (overCountValue.equals("0") || overCountValue.equals("")){
            showToast("Enter over count");
        }else {

            if (listener != null) {
                MatchModel match = new MatchModel();
                // The over count travels in the match-status field of a new MatchModel, and
                // nothing is sent when no listener is set.
                match.setMatchStatus(overCountValue);
                listener.onMatchUpdated(resultCode, match);

            }
        }

    }

}
