package com.brinerio.gsem.scoring;

import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;

import android.content.Context;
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

/**
 * Dialog for changing a match's total overs. The new count is sent to the server, and a
 * ScoreActivity host reloads its match info when the dialog closes.
 */
public class EditOverFragment extends DialogFragment
{

    TextView editOvers;
    Float currentBall;
    int matchId;
    int overs;
    ProgressBar pageLoading;
    EditText totalOvers;
    ViewGroup transitionsContainer;
    private String tag = "EditOvers";

    /**
     * Device key, match id and overs are all sent as strings. If building the JSON fails, the
     * request still goes out with an empty body.
     */
    private void sendOversUpdate()
    {
        JSONObject localJSONObject;
        String str2;
        String str3;
        String str1 = "";
        try {

            localJSONObject = new JSONObject();
            localJSONObject.put("DEVICE_KEY", AppHelper.getDeviceKey(getContext()));
            localJSONObject.put("MATCH_ID", String.valueOf(this.matchId));
            localJSONObject.put("OVERS", this.totalOvers.getText().toString());
            str1 = localJSONObject.toString();
        } catch (JSONException localJSONException) {
            localJSONException.printStackTrace();
        }
        str2 = "MatchScore";
        str3 = "update-match-overs";
        String tag = this.tag;
        Context context = getContext();
        EditOverResponseListener listener = new EditOverResponseListener(this);
        AppHelper.callApi(str2, str3, str1, tag, context, listener);
    }
    /**
     * Arguments are read back in onCreateView. currentBall must not be null, because it is unboxed
     * when stored.
     */
    public static EditOverFragment newInstance(int matchId, int overs, Float currentBall)
    {
        EditOverFragment localDialogScoringFragment = new EditOverFragment();
        Bundle localBundle = new Bundle();
        localBundle.putInt("matchId", matchId);
        localBundle.putInt("overs", overs);
        localBundle.putFloat("currentBall", currentBall);

        localDialogScoringFragment.setArguments(localBundle);
        return localDialogScoringFragment;
    }

    @Override
    public View onCreateView(LayoutInflater paramLayoutInflater, ViewGroup paramViewGroup, Bundle paramBundle)
    {
        View localView = paramLayoutInflater.inflate(com.brinerio.dya.R.layout.fragment_edit_overs, paramViewGroup, false);
        ButterKnife.bind(this, localView);
        this.matchId = getArguments().getInt("matchId");
        this.overs = getArguments().getInt("overs");
        this.currentBall = getArguments().getFloat("currentBall");
        // Starts from the current overs so the user edits the existing value.
        this.totalOvers.setText(String.valueOf(this.overs));
        AppHelper.trackScreen(getActivity(), "Edit Over");
        return localView;
    }

    @Override
    public void onCreate(Bundle paramBundle)
    {
        super.onCreate(paramBundle);
    }

    public void cancelScreen()
    {
        this.dismiss();
    }

    public void closeEditScreen()
    {
        this.dismiss();
    }

    public void editMatchOvers()
    {
        // Accepted only when the whole-over part of currentBall is below the entered count. For
        // example, 5.3 floors to 5, so 6 passes and 5 is refused. A non-numeric entry throws
        // NumberFormatException.
        if ((!this.totalOvers.getText().toString().isEmpty()) && (Integer.valueOf((int)Math.floor(this.currentBall.floatValue())).intValue() < Integer.valueOf(this.totalOvers.getText().toString()).intValue())) {
            TransitionSet localTotalPlayersUpdateCallback = new TransitionSet();
            localTotalPlayersUpdateCallback.addTransition(new Scale(0.3F));
            localTotalPlayersUpdateCallback.addTransition(new Fade());
            localTotalPlayersUpdateCallback.setInterpolator(new android.support.v4.view.animation.FastOutSlowInInterpolator());
            TransitionManager.beginDelayedTransition(this.transitionsContainer, localTotalPlayersUpdateCallback);
            // The button gives way to the progress bar while the update is sent, animated by the
            // scale transition.
            this.editOvers.setVisibility(View.GONE);
            this.pageLoading.setVisibility(View.VISIBLE);
            sendOversUpdate();
        } else {
            showToast("Overs must be greater than the ongoing over");
        }
    }

    @Override
    public void onDismiss(DialogInterface paramDialogInterface)
    {
        super.onDismiss(paramDialogInterface);
        FragmentActivity localHostActivity = getActivity();
        // Only a ScoreActivity host reloads match info; any other host just sees the dialog close.
        if ((localHostActivity instanceof ScoreActivity))
            ((ScoreActivity)localHostActivity).loadMatchInfo();
    }

    void showToast(String paramString)
    {
        // Duration 0 is Toast.LENGTH_SHORT.
        Toast.makeText(getContext(), paramString, 0).show();
    }
}
