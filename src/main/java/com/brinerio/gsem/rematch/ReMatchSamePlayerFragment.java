/*
 * Asks whether the rematch keeps the same players: rematchSamePlayer calls the host's onCancel and
 * rematchDifferPlayer reports result 19, both through interactionListener, which is set in
 * onAttach and cleared in onDetach. The ViewBinding attaches the click listeners but sets no
 * field, so onCreateView looks up samePlayerButton itself.
 */
package com.brinerio.gsem.rematch;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.brinerio.dya.R;
import com.brinerio.gsem.helpers.AppHelper;

public class ReMatchSamePlayerFragment extends RematchFragmentBase {
    private String firstParam;
    private String secondParam;
    TextView samePlayerButton;


    @Override
    public void onDetach() {
        super.onDetach();
        interactionListener = null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_re_match__same_player_, container, false);
        ButterKnife.bind(this, view);
        // Needed because the binding sets no field, and rematchSamePlayer disables and later
        // re-enables this view.
        samePlayerButton = view.findViewById(R.id.btn_re_match_same_player);
        AppHelper.trackScreen(getActivity(), "ReMatch Same Player");
        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof RematchInteractionListener) {
            // A host that does not implement RematchInteractionListener fails here with a
            // RuntimeException.
            interactionListener = (RematchInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            firstParam = getArguments().getString("param1");
            secondParam = getArguments().getString("param2");
        }
    }

    void rematchDifferPlayer() {
        // Code 19 with an empty string as the payload.
        interactionListener.onResultReceived(19, "");
    }

    void rematchSamePlayer() {
        // The button is disabled before onCancel, so a second tap cannot reach the host while the
        // first one is handled.
        samePlayerButton.setEnabled(false);
        interactionListener.onCancel();
        // re-enable the button after a short delay to block double taps
        new Handler().postDelayed(() -> {
            try {
                if (samePlayerButton != null) {
                    samePlayerButton.setEnabled(true);
                }
            } catch (Exception e) {
                Log.e("Error", e.toString());
            }

        }, 3000);
    }
}
