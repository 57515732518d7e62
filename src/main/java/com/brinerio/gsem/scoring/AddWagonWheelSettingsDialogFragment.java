/*
 * Shows a non-cancelable dialog with the match's three wagon-wheel switches. On creation it always
 * fetches the stored settings, showing the progress bar and hiding the settings container while
 * the request runs. applySwitchStates sets the three switches and hides the runs and zero switches
 * when the main switch is off. Clicks copy each switch's checked state into its field, and
 * updateRules posts all seven fields to add-scorecard-settings. Pending requests are cancelled in
 * onPause, but only while the activity is finishing.
 */
package com.brinerio.gsem.scoring;

import android.support.v4.app.DialogFragment;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.brinerio.dya.R;
import com.brinerio.gsem.helpers.AppHelper;
import com.brinerio.gsem.helpers.RequestManager;

import org.json.JSONException;
import org.json.JSONObject;

public class AddWagonWheelSettingsDialogFragment extends DialogFragment {
    private int matchId;
    /**
     * AddScoreSettingsDialogFragment uses the same tag string, so on a shared queue cancelAll with
     * it also matches that dialog's requests.
     */
    private String tag = "score settings";
    WagonSettingsListener listener;
    ProgressBar loaderWagonSettings;
    LinearLayout wagonSettings;
    TextView updateButton;
    Switch wagonWheelSwitch;
    Switch wagonWheelRunsSwitch;
    Switch wagonWheelZeroSwitch;

    /**
     * Declares no methods.
     */
    public interface WagonSettingsHost {
    }

    public interface WagonSettingsListener {
        void onWagonSettingsClosed();
    }

    /**
     * Only the three wagon fields change in this class. The four extras fields stay true and are
     * sent that way by updateRules.
     */
    Boolean wagonWheelSetting = Boolean.valueOf(true);
    Boolean wagonRunsSetting = Boolean.valueOf(true);
    Boolean wagonZeroSetting = Boolean.valueOf(true);
    Boolean wideSetting = Boolean.valueOf(true);
    Boolean noBallSetting = Boolean.valueOf(true);
    Boolean byesSetting = Boolean.valueOf(true);
    Boolean legByesSetting = Boolean.valueOf(true);

    /**
     * Shows the loader and hides the settings container before the request. Nothing in this class
     * makes them visible again.
     */
    private void fetchSettings() {
        String body;
        this.loaderWagonSettings.setVisibility(View.VISIBLE);
        this.wagonSettings.setVisibility(View.GONE);
        try {
            JSONObject request = new JSONObject();
            request.put("DEVICE_KEY", AppHelper.getDeviceKey(getContext()));
            request.put("MATCH_ID", this.matchId);
            body = request.toString();
        } catch (JSONException e) {
            e.printStackTrace();
            body = "";
        }
        AppHelper.callApi("MatchScore", "get-scorecard-settings", body, this.tag, getContext(), new WagonWheelSettingsCallback(this));
    }

    static void showSwitchStates(AddWagonWheelSettingsDialogFragment fragment, Boolean wagonWheelVal, Boolean wagonRunsVal, Boolean wagonZeroVal) {
        fragment.applySwitchStates(wagonWheelVal, wagonRunsVal, wagonZeroVal);
    }

    /**
     * i becomes 0 (View.VISIBLE) or 8 (View.GONE). For example (false, true, true) checks the runs
     * and zero switches but hides them. The setting fields are not touched, so updateRules sends
     * their current values until a switch is clicked.
     */
    void applySwitchStates(Boolean wagonWheelVal, Boolean wagonRunsVal, Boolean wagonZeroVal) {
        int i;
        this.wagonWheelSwitch.setChecked(wagonWheelVal);
        this.wagonWheelRunsSwitch.setChecked(wagonRunsVal);
        this.wagonWheelZeroSwitch.setChecked(wagonZeroVal);
        if (wagonWheelVal) {
            i = 0;
        } else {
            i = 8;
        }
        this.wagonWheelRunsSwitch.setVisibility(i);
        this.wagonWheelZeroSwitch.setVisibility(i);
    }

    /**
     * Stores only the match id. Unlike the score settings dialog, there is no popup flag.
     */
    public static AddWagonWheelSettingsDialogFragment newInstance(int mId) {
        AddWagonWheelSettingsDialogFragment fragment = new AddWagonWheelSettingsDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("match_id", mId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        this.listener = null;
    }

    @Override
    public void onPause() {
        super.onPause();
        try {
            if (getActivity().isFinishing()) {
                RequestManager.getInstance(getActivity()).getRequestQueue().cancelAll(this.tag);
            }
        } catch (Exception e) {
            Log.e(this.tag, e.toString());
        }
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        return super.onCreateView(layoutInflater, viewGroup, bundle);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof WagonSettingsListener) {
            this.listener = (WagonSettingsListener) context;
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        if (getArguments() != null) {
            this.matchId = getArguments().getInt("match_id");
        }
    }

    /**
     * Dismisses at once, with no confirmation and no call to listener.
     */
    void closeDialog() {
        dismiss();
    }

    @Override
    public Dialog onCreateDialog(Bundle bundle) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        View view = getActivity().getLayoutInflater().inflate(R.layout.fragment_add_wagon_wheel_settings_dialog, null);
        ButterKnife.bind(this, view);
        builder.setView(view);
        builder.setCancelable(false);
        fetchSettings();
        AppHelper.trackScreen(getActivity(), "Add Score Settings");
        return builder.create();
    }

    /**
     * Builds the same body shape as the score settings dialog and hands the response to
     * WagonWheelSaveCallback.
     */
    void updateRules() {
        String body;
        try {
            JSONObject request = new JSONObject();
            JSONObject settings = new JSONObject();
            request.put("DEVICE_KEY", AppHelper.getDeviceKey(getContext()));
            request.put("MATCH_ID", this.matchId);
            settings.put("WIDE", this.wideSetting);
            settings.put("NO BALL", this.noBallSetting);
            settings.put("BYES", this.byesSetting);
            settings.put("LEG BYES", this.legByesSetting);
            settings.put("WAGON WHEEL", this.wagonWheelSetting);
            settings.put("WAGON RUNS", this.wagonRunsSetting);
            settings.put("WAGON ZERO", this.wagonZeroSetting);
            request.put("SCORE_SETTINGS", settings);
            body = request.toString();
        } catch (JSONException e) {
            e.printStackTrace();
            body = "";
        }
        AppHelper.callApi("MatchScore", "add-scorecard-settings", body, this.tag, getContext(), new WagonWheelSaveCallback(this));
    }

    /**
     * Reads the switch rather than toggling the field. setChecked on the runs and zero switches
     * does not update wagonRunsSetting or wagonZeroSetting, so this method sets them alongside;
     * otherwise they change when their own switches are clicked.
     */
    void wagonWheelEnabled() {
        this.wagonWheelSetting = Boolean.valueOf(this.wagonWheelSwitch.isChecked());
        if (this.wagonWheelSetting.booleanValue()) {
            this.wagonWheelRunsSwitch.setVisibility(View.VISIBLE);
            this.wagonWheelZeroSwitch.setVisibility(View.VISIBLE);
            this.wagonWheelRunsSwitch.setChecked(true);
            this.wagonWheelZeroSwitch.setChecked(true);
            this.wagonRunsSetting = Boolean.valueOf(true);
            this.wagonZeroSetting = Boolean.valueOf(true);
            return;
        }
        this.wagonWheelRunsSwitch.setVisibility(View.GONE);
        this.wagonWheelZeroSwitch.setVisibility(View.GONE);
        this.wagonWheelRunsSwitch.setChecked(false);
        this.wagonWheelZeroSwitch.setChecked(false);
        this.wagonRunsSetting = Boolean.valueOf(false);
        this.wagonZeroSetting = Boolean.valueOf(false);
    }

    /**
     * These two read the switch after the click, so the field matches what the user sees.
     */
    void wagonWheelRunsEnabled() {
        this.wagonRunsSetting = Boolean.valueOf(this.wagonWheelRunsSwitch.isChecked());
    }

    void wagonWheelZeroEnabled() {
        this.wagonZeroSetting = Boolean.valueOf(this.wagonWheelZeroSwitch.isChecked());
    }
}
