/*
 * Shows the rematch success screen; rematchSuccess, named in the ViewBinding as the button's click
 * method, asks the host to close through onClose. The host is kept in this class's own private
 * listener, set in onAttach and cleared in onDetach, rather than in the inherited
 * interactionListener.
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

public class ReMatchSuccessFragment extends RematchFragmentBase {
    TextView rematchSuccess;

    private String firstParam;
    private String secondParam;
    private RematchInteractionListener listener;


    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_re_match_success, container, false);
        ButterKnife.bind(this, view);
        AppHelper.trackScreen(getActivity(), "ReMatch Success");
        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof RematchInteractionListener) {
            // A host that does not implement RematchInteractionListener fails here with a
            // RuntimeException.
            listener = (RematchInteractionListener) context;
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

    public void rematchSuccess() {
        // Needs the fragment attached, because listener is null after onDetach.
        listener.onClose();
    }


}
