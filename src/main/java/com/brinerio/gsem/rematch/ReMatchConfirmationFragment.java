/*
 * Shows the rematch confirmation screen with two buttons bound by its ViewBinding: confirming
 * reports result 17 to the host's RematchInteractionListener, and declining finishes the activity.
 * The listener is stored in interactionListener in onAttach and removed in onDetach.
 */
package com.brinerio.gsem.rematch;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.brinerio.dya.R;
import com.brinerio.gsem.helpers.AppHelper;

public class ReMatchConfirmationFragment extends RematchFragmentBase {
    TextView rematchNotConfirm;
    TextView rematchConfirm;

    private String firstParam;
    private String secondParam;


    @Override
    public void onDetach() {
        super.onDetach();
        // From here on interactionListener is null, so reMatchConfirm may only run while the
        // fragment is attached.
        interactionListener = null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_re_match_confirmation, container, false);
        ButterKnife.bind(this, view);
        AppHelper.trackScreen(getActivity(), "ReMatch Confirmation");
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

    public void reMatchConfirm() {
        // Passes the literal text "null", not a null reference, along with code 17.
        interactionListener.onResultReceived(17, "null");

    }

    public void reMatchNotConfirm() {
        // Ends the hosting activity rather than going back one step.
        getActivity().finish();

    }
}
