/*
 * Shows a non-cancelable dialog with four extras switches (wide, no ball, byes, leg byes) for one
 * match, built from the match id and show_popup flag that newInstance puts in the arguments. When
 * show_popup is true, onCreateDialog asks get-scorecard-settings for the stored values through an
 * AddScoreSettingsCallback. showSwitchStates and applySwitchStates then show values read-only:
 * they hide the update button and make the switches unclickable. Otherwise each switch click flips
 * one Boolean field, and updateRules posts all seven fields to add-scorecard-settings. Both
 * requests share one tag, and onDestroyView cancels it, so the view binding in onCreateDialog must
 * run before any switch method.
 */
package com.brinerio.gsem.scoring;

import android.support.v4.app.DialogFragment;

import android.app.Dialog;
import android.content.Context;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.brinerio.dya.R;
import com.brinerio.gsem.helpers.AppHelper;
import com.brinerio.gsem.helpers.RequestManager;

import org.json.JSONException;
import org.json.JSONObject;

public class AddScoreSettingsDialogFragment extends DialogFragment {
    /**
     * All seven settings start true. Nothing in this class changes the three wagon fields, yet
     * updateRules still sends them.
     */
    Boolean wideSetting = Boolean.valueOf(true);
    Boolean noBallSetting = Boolean.valueOf(true);
    Boolean byesSetting = Boolean.valueOf(true);
    Boolean legByesSetting = Boolean.valueOf(true);
    Boolean wagonWheelSetting = Boolean.valueOf(true);
    Boolean wagonRunsSetting = Boolean.valueOf(true);
    Boolean wagonZeroSetting = Boolean.valueOf(true);
    /**
     * Read from the arguments in onCreate, and left at 0 when there are none.
     */
    private int matchId;
    /**
     * Both posted requests carry this tag, and it is also passed to the request queue in onDestroyView.
     */
    private String tag = "score settings";
    /**
     * Only onCreate sets this, from the arguments newInstance writes. It is unboxed with
     * booleanValue() in onCreateDialog and closeDialog, so the fragment needs those arguments, or
     * a null here throws NullPointerException.
     */
    private Boolean showPopup;
    /**
     * These view fields are filled by the view binding in onCreateDialog and set to null again by
     * its unbind.
     */
    Switch wideSwitch;
    Switch noBallSwitch;
    Switch byesSwitch;
    Switch legByesSwitch;
    TextView updateButton;
    /**
     * Set only when the host context implements SettingsCallback, and cleared in onDetach. It may be
     * null.
     */
    SettingsCallback listener;

    /**
     * A host activity is stored as listener in onAttach only if it implements this.
     */
    public interface SettingsCallback {
        void onSettingsClosed();
    }

    /**
     * Once a switch is not clickable, its click listener no longer runs, so the matching toggle
     * method cannot change its field. setChecked from code still works.
     */
    private void disableSwitches() {
        wideSwitch.setClickable(false);
        noBallSwitch.setClickable(false);
        byesSwitch.setClickable(false);
        legByesSwitch.setClickable(false);
    }

    /**
     * Sends only the device key and match id. If building the JSON fails, the request still goes
     * out with an empty body.
     */
    private void fetchSettings() {
        String body;
        try {
            JSONObject request = new JSONObject();
            request.put("DEVICE_KEY", AppHelper.getDeviceKey(getContext()));
            request.put("MATCH_ID", matchId);
            body = request.toString();
        } catch (JSONException e) {
            e.printStackTrace();
            body = "";
        }
        // The callback gets this fragment, and the tag links the request to the cancelAll in
        // onDestroyView.
        AppHelper.callApi("MatchScore", "get-scorecard-settings", body, tag, getContext(), new AddScoreSettingsCallback(this));
    }

    /**
     * bool is unboxed by putBoolean, so passing null throws NullPointerException here rather than
     * later.
     */
    public static AddScoreSettingsDialogFragment newInstance(int matchId, Boolean bool) {
        AddScoreSettingsDialogFragment addScoreSettingsDialogFragment = new AddScoreSettingsDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("match_id", matchId);
        bundle.putBoolean("show_popup", bool);
        addScoreSettingsDialogFragment.setArguments(bundle);
        return addScoreSettingsDialogFragment;
    }

    /**
     * Static entry point that lets code elsewhere in the package apply fetched values to a given
     * fragment instance.
     */
    static void showSwitchStates(AddScoreSettingsDialogFragment fragment, Boolean wideVal, Boolean noBallVal, Boolean byesVal, Boolean legByesVal) {
        fragment.applySwitchStates(wideVal, noBallVal, byesVal, legByesVal);
    }

    /**
     * Shows the switches read-only. Only checked switches get the settingsTint thumb and trackTint
     * track, and unchecked ones keep their current drawables. The Boolean fields are not changed,
     * and a null argument throws when it is unboxed.
     */
    void applySwitchStates(Boolean wideVal, Boolean noBallVal, Boolean byesVal, Boolean legByesVal) {
        updateButton.setVisibility(View.GONE);
        disableSwitches();
        if (wideVal) {
            wideSwitch.setChecked(true);
            wideSwitch.getThumbDrawable().setColorFilter(android.support.v4.content.ContextCompat.getColor(getContext(), R.color.settingsTint), PorterDuff.Mode.SRC_IN);
            wideSwitch.getTrackDrawable().setColorFilter(android.support.v4.content.ContextCompat.getColor(getContext(), R.color.trackTint), PorterDuff.Mode.SRC_IN);
        } else {
            wideSwitch.setChecked(false);
        }
        if (noBallVal) {
            noBallSwitch.setChecked(true);
            noBallSwitch.getThumbDrawable().setColorFilter(android.support.v4.content.ContextCompat.getColor(getContext(), R.color.settingsTint), PorterDuff.Mode.SRC_IN);
            noBallSwitch.getTrackDrawable().setColorFilter(android.support.v4.content.ContextCompat.getColor(getContext(), R.color.trackTint), PorterDuff.Mode.SRC_IN);
        } else {
            noBallSwitch.setChecked(false);
        }
        if (byesVal) {
            byesSwitch.setChecked(true);
            byesSwitch.getThumbDrawable().setColorFilter(android.support.v4.content.ContextCompat.getColor(getContext(), R.color.settingsTint), PorterDuff.Mode.SRC_IN);
            byesSwitch.getTrackDrawable().setColorFilter(android.support.v4.content.ContextCompat.getColor(getContext(), R.color.trackTint), PorterDuff.Mode.SRC_IN);
        } else {
            byesSwitch.setChecked(false);
        }
        if (legByesVal) {
            legByesSwitch.setChecked(true);
            legByesSwitch.getThumbDrawable().setColorFilter(android.support.v4.content.ContextCompat.getColor(getContext(), R.color.settingsTint), PorterDuff.Mode.SRC_IN);
            legByesSwitch.getTrackDrawable().setColorFilter(android.support.v4.content.ContextCompat.getColor(getContext(), R.color.trackTint), PorterDuff.Mode.SRC_IN);
            // The return skips the setChecked(false) below, the same as an else branch.
            return;
        }
        legByesSwitch.setChecked(false);
    }

    @Override
    public void onDestroyView() {
        // Cancels every request carrying this tag on the shared queue before the view is
        // destroyed, so pending settings calls are dropped together with the dialog's views.
        RequestManager.getInstance(getActivity()).getRequestQueue().cancelAll(tag);
        super.onDestroyView();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Dropping the reference means a detached fragment no longer holds its host activity.
        listener = null;
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // Only delegates to the superclass. The dialog's content comes from onCreateDialog.
        return super.onCreateView(layoutInflater, viewGroup, bundle);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A host that does not implement SettingsCallback leaves listener null.
        if (context instanceof SettingsCallback) {
            listener = (SettingsCallback) context;
        }
    }

    /**
     * Flips the field without reading the switch, so the field follows the switch only as long as
     * both start in the same state. For example, a switch that starts unchecked would leave the
     * field true after the first click turns it on, then false.
     */
    void byesEnabled() {
        byesSetting = Boolean.valueOf(!byesSetting.booleanValue());
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        if (getArguments() != null) {
            matchId = getArguments().getInt("match_id");
            showPopup = getArguments().getBoolean("show_popup");
        }
    }

    /**
     * When showPopup is true, tints the wide thumb primaryRed and calls dismiss without asking.
     * Otherwise it asks for confirmation, with separate yes and No handlers.
     */
    void closeDialog() {
        if (showPopup.booleanValue()) {
            // The thumb tint is changed just before the dialog is dismissed.
            wideSwitch.getThumbDrawable().setColorFilter(android.support.v4.content.ContextCompat.getColor(getContext(), R.color.primaryRed), PorterDuff.Mode.SRC_IN);
            dismiss();
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setTitle("Match settings");
        builder.setMessage("Are You Sure Want To Close?");
        // The confirmation prompt cannot be cancelled, so it closes only through its yes (neutral)
        // or No (negative) button. Each listener receives this fragment.
        builder.setInverseBackgroundForced(true).setCancelable(false).setNeutralButton("yes", new AddScoreSettingsResetListener(this));
        builder.setNegativeButton("No", new AddScoreSettingsCancelListener(this)).create().show();
    }

    void legByesEnabled() {
        legByesSetting = Boolean.valueOf(!legByesSetting.booleanValue());
    }

    void noBallEnabled() {
        noBallSetting = Boolean.valueOf(!noBallSetting.booleanValue());
    }

    @Override
    public Dialog onCreateDialog(Bundle bundle) {
        // The view is inflated with a null parent because the AlertDialog supplies its own.
        // ButterKnife.bind has to come before fetchSettings, because the fetch result is applied
        // to the bound switches.
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        View view = getActivity().getLayoutInflater().inflate(R.layout.fragment_add_score_settings_dialog, null);
        ButterKnife.bind(this, view);
        builder.setView(view);
        builder.setCancelable(false);
        // Without show_popup nothing is fetched, so the switches start from the layout's state and
        // stay editable.
        if (showPopup.booleanValue()) {
            fetchSettings();
        }
        AppHelper.trackScreen(getActivity(), "Add Score Settings");
        return builder.create();
    }

    /**
     * Builds a body such as {"DEVICE_KEY":…, "MATCH_ID":12, "SCORE_SETTINGS":{"WIDE":true,"NO
     * BALL":false,…}}, keys with spaces included. If building fails, an empty body is sent.
     */
    void updateRules() {
        String body;
        try {
            JSONObject request = new JSONObject();
            JSONObject settings = new JSONObject();
            request.put("DEVICE_KEY", AppHelper.getDeviceKey(getContext()));
            request.put("MATCH_ID", matchId);
            settings.put("WIDE", wideSetting);
            settings.put("NO BALL", noBallSetting);
            settings.put("BYES", byesSetting);
            settings.put("LEG BYES", legByesSetting);
            settings.put("WAGON WHEEL", wagonWheelSetting);
            settings.put("WAGON RUNS", wagonRunsSetting);
            settings.put("WAGON ZERO", wagonZeroSetting);
            request.put("SCORE_SETTINGS", settings);
            body = request.toString();
        } catch (JSONException e) {
            e.printStackTrace();
            body = "";
        }
        AppHelper.callApi("MatchScore", "add-scorecard-settings", body, tag, getContext(), new SaveScoreSettingsCallback(this));
    }

    /**
     * Same blind toggle as byesEnabled: each click inverts wideSetting whatever the switch shows.
     */
    void wideEnabled() {
        wideSetting = Boolean.valueOf(!wideSetting.booleanValue());
    }
}
