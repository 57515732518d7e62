/*
 * Shows the ball-type step of match creation as a radio group and reports the chosen label to the
 * parent fragment. onCreateView inflates the layout, binds the views through ButterKnife and casts
 * the parent fragment to BallTypeSelectListener. Radio clicks record the button's text in
 * selectedBallType, and clickNextStep forwards that text or shows a toast when nothing has been
 * picked. onDetach clears the listener, so a next-step click after detaching does nothing.
 */
package com.brinerio.gsem.match;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.brinerio.dya.R;
import com.brinerio.gsem.helpers.AppHelper;

public class MatchBallTypeFragment extends android.support.v4.app.Fragment {
    // the fragment initialization parameters
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private String param1;
    private String param2;
    private BallTypeSelectListener listener;
    RadioGroup ballTypeRadioGroup;
    RadioButton softTennisBall;
    RadioButton hardTennisBall;
    RadioButton rubberBall;
    RadioButton corkBall;
    RadioButton otherBall;
    TextView nextStep;
    String selectedBallType;


    public MatchBallTypeFragment() {
        // Required empty public constructor
    }

    /**
     * The toast is skipped whenever getContext() returns null.
     */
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
        View view = inflater.inflate(R.layout.dialog_match_ball_type, container, false);
        ButterKnife.bind(this, view);
        setParentListener(getParentFragment());
        AppHelper.trackScreen(getActivity(), "Match Ball Type");
        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    /**
     * Throws ClassCastException when parent does not implement BallTypeSelectListener, so any host
     * fragment must implement it before onCreateView runs; a null parent casts without error and
     * leaves listener null.
     */
    public void setParentListener(android.support.v4.app.Fragment parent) {
        try {
            listener = (BallTypeSelectListener) parent;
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
        // A label that was never set (null) and an empty label both count as no choice.
        if (selectedBallType == null || selectedBallType.equals("")) {
            showToast("Select Ball Type");
        } else if (listener != null) {
            listener.onBallTypeSelected(selectedBallType);
        }
    }

    public void onRadioButtonClicked(RadioButton view) {
        // Is the button now checked?
        boolean checked = view.isChecked();
        // Check which radio button was clicked
        int selectedId = view.getId();
        // The label is read from the view found by the clicked button's id in this fragment's
        // view, and it is stored as the choice that clickNextStep forwards.
        RadioButton radioButton = getView().findViewById(selectedId);
        selectedBallType = (String) radioButton.getText();
    }

    public interface BallTypeSelectListener {
        void onBallTypeSelected(String ballType);
    }
}
