/*
 * A dialog that lets the scorer change the total overs of a match. newInstance packs the match id,
 * the overs and the current ball into the fragment arguments. onCreateView reads them back after
 * view binding has filled the view fields, and pre-fills the input. The confirm button calls
 * editMatchOvers, which validates the input, swaps the button for a spinner and posts the update
 * through AppHelper.callApi. Every dismissal asks a hosting ScoreActivity to reload its match
 * info.
 */
package com.brinerio.gsem.scoring;

import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.transitionseverywhere.TransitionManager;
import com.transitionseverywhere.TransitionSet;
import com.transitionseverywhere.Fade;
import com.transitionseverywhere.extra.Scale;

import com.brinerio.gsem.helpers.AppHelper;

import org.json.JSONException;
import org.json.JSONObject;

public class EditOverFragment extends DialogFragment
{

    TextView editOvers;
    /**
     * Over-and-ball position of the match; its whole part is the over in progress, and the new
     * total must exceed it.
     */
    Float currentBall;
    int matchId;
    int overs;
    ProgressBar pageLoading;
    EditText totalOvers;
    ViewGroup transitionsContainer;
    private String tag = "EditOvers";

    /**
     * Builds a JSON body with the device key, the match id as a string and the overs text as
     * typed, then sends it; EditOverResponseListener gets this fragment so it can act on the
     * reply, and tag labels the request.
     */
    private void sendOversUpdate()
    {
        JSONObject request;
        String params = "";
        try {

            request = new JSONObject();
            request.put("DEVICE_KEY", AppHelper.getDeviceKey(getContext()));
            request.put("MATCH_ID", String.valueOf(this.matchId));
            request.put("OVERS", this.totalOvers.getText().toString());
            params = request.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        AppHelper.callApi("MatchScore", "update-match-overs", params, this.tag, getContext(), new EditOverResponseListener(this));
    }
    /**
     * Values travel in the arguments Bundle rather than in fields, because Android recreates
     * fragments through the no-argument constructor and restores only the arguments.
     */
    public static EditOverFragment newInstance(int matchId, int overs, Float currentBall)
    {
        EditOverFragment fragment = new EditOverFragment();
        Bundle args = new Bundle();
        args.putInt("matchId", matchId);
        args.putInt("overs", overs);
        args.putFloat("currentBall", currentBall);

        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View view = inflater.inflate(com.brinerio.dya.R.layout.fragment_edit_overs, container, false);
        ButterKnife.bind(this, view);
        this.matchId = getArguments().getInt("matchId");
        this.overs = getArguments().getInt("overs");
        this.currentBall = getArguments().getFloat("currentBall");
        this.totalOvers.setText(String.valueOf(this.overs));
        AppHelper.trackScreen(getActivity(), "Edit Over");
        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
    }

    /**
     * cancelScreen and closeEditScreen both just dismiss; they exist as separate targets for the
     * cancel and close buttons wired in the binding.
     */
    public void cancelScreen()
    {
        this.dismiss();
    }

    public void closeEditScreen()
    {
        this.dismiss();
    }

    /**
     * The emptiness check short-circuits, so an empty field never reaches Integer.valueOf.
     * Example: currentBall 12.3 floors to 12; entering 15 passes (12 < 15), while entering 12
     * fails and shows the toast.
     */
    public void editMatchOvers()
    {
        if ((!this.totalOvers.getText().toString().isEmpty()) && (Integer.valueOf((int)Math.floor(this.currentBall.floatValue())).intValue() < Integer.valueOf(this.totalOvers.getText().toString()).intValue())) {
            TransitionSet transition = new TransitionSet();
            transition.addTransition(new Scale(0.3F));
            transition.addTransition(new Fade());
            transition.setInterpolator(new android.support.v4.view.animation.FastOutSlowInInterpolator());
            // The transition is started before the visibility changes so that the
            // button-to-spinner swap inside transitionsContainer is animated with the scale and
            // fade.
            TransitionManager.beginDelayedTransition(this.transitionsContainer, transition);
            this.editOvers.setVisibility(View.GONE);
            this.pageLoading.setVisibility(View.VISIBLE);
            sendOversUpdate();
        } else {
            showToast("Overs must be greater than the ongoing over");
        }
    }

    /**
     * Runs for every dismissal, including the cancel and close paths, so a ScoreActivity host
     * reloads match info; hosts of any other type are skipped.
     */
    @Override
    public void onDismiss(DialogInterface dialog)
    {
        super.onDismiss(dialog);
        FragmentActivity activity = getActivity();
        if ((activity instanceof ScoreActivity))
            ((ScoreActivity)activity).loadMatchInfo();
    }

    void showToast(String message)
    {
        Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
    }
}
