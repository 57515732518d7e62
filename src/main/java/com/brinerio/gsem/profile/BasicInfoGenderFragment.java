/*
 * Onboarding screen where the user picks Male, Female or Other by tapping one of three image
 * layouts, then confirms with a submit button. One onClick serves all four views: an option tap
 * moves a tick ImageView into the tapped layout and records gender, while the submit tap checks
 * gender and hands it to the hosting Activity's OnGenderSubmitListener. A previously chosen value
 * arrives as the "selectedGender" argument and is restored by simulating a tap on the matching
 * layout.
 */
package com.brinerio.gsem.profile;

import android.support.v4.app.Fragment;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.transitionseverywhere.TransitionManager;

import com.brinerio.dya.R;
import com.brinerio.gsem.helpers.AppHelper;

public class BasicInfoGenderFragment extends Fragment implements View.OnClickListener {
    FrameLayout femaleImageLayout;
    /**
     * Current choice; empty means none. Set from the argument in onCreateView and by option taps
     * in onClick.
     */
    public String gender = "";
    BasicInfoGenderFragment.OnGenderSubmitListener listener;
    FrameLayout maleImageLayout;
    /**
     * The tick view; rebuilt on every option tap and found again by the R.id.imageSelected id so
     * the old one can be removed.
     */
    public ImageView selectedImage;
    public TextView submitButton;
    final String tag = BasicInfoGenderFragment.class.getSimpleName();
    FrameLayout transImageLayout;
    ViewGroup transitionsContainer;

    public interface OnGenderSubmitListener {
        void onGenderSubmit(String gender);
    }

    private void restoreSelection() {
        if (!this.gender.isEmpty()) {
            String savedGender = this.gender;
            int index = -1;
            // The hash switch only narrows to a candidate; each case confirms with equals, and a
            // value that matches none keeps index -1 so nothing is selected.
            switch (savedGender.hashCode()) {
                case 2390573:
                    if (savedGender.equals("Male")) {
                        index = 0;
                        break;
                    }
                    break;
                case 76517104:
                    if (savedGender.equals("Other")) {
                        index = 2;
                        break;
                    }
                    break;
                case 2100660076:
                    if (savedGender.equals("Female")) {
                        index = 1;
                        break;
                    }
                    break;
            }
            switch (index) {
                case 0:
                    // performClick goes through onClick, so a restore reuses the same tick-moving
                    // code as a real tap; this only works once bindListeners has run.
                    this.maleImageLayout.performClick();
                    return;
                case 1:
                    this.femaleImageLayout.performClick();
                    return;
                case 2:
                    this.transImageLayout.performClick();
                    return;
                default:
                    return;
            }
        }
    }

    private void scheduleRestore() {
        // Called from onAttach, which runs before onCreateView has created the views;
        // GenderImagesRunnable runs 1000 ms later on the UI thread's looper.
        new Handler().postDelayed(new GenderImagesRunnable(this), 1000);
    }

    private void bindListeners() {
        this.maleImageLayout.setOnClickListener(this);
        this.femaleImageLayout.setOnClickListener(this);
        this.transImageLayout.setOnClickListener(this);
        this.submitButton.setOnClickListener(this);
    }

    public static BasicInfoGenderFragment newInstance(String selectedGender) {
        BasicInfoGenderFragment basicInfoGenderFragment = new BasicInfoGenderFragment();
        Bundle args = new Bundle();
        args.putString("selectedGender", selectedGender);
        basicInfoGenderFragment.setArguments(args);
        return basicInfoGenderFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_basic_info_gender, container, false);
        ButterKnife.bind(this, view);
        // Read before restoreSelection so it sees the saved value.
        this.gender = getArguments().getString("selectedGender");
        // Looked up by findViewById rather than by the binding, and must be set before
        // bindListeners attaches this fragment as its click listener.
        this.submitButton = view.findViewById(R.id.submitGenderBtn);
        this.transitionsContainer = view.findViewById(R.id.transitions_container);
        bindListeners();
        // Must follow bindListeners, since performClick reaches onClick only through a registered
        // listener.
        restoreSelection();
        AppHelper.trackScreen(getActivity(), "Basic Info Gender");
        return view;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            this.listener = (BasicInfoGenderFragment.OnGenderSubmitListener) activity;
            // Scheduled only after the cast succeeds.
            scheduleRestore();
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString() + " must implement OnGenderSubmitButtonClickListener");
        }
    }

    @Override
    public void onClick(View v) {
        if (v != this.submitButton) {
            // Move the check mark to the tapped gender option
            this.selectedImage = getActivity().findViewById(R.id.imageSelected);
            this.maleImageLayout.removeView(this.selectedImage);
            this.femaleImageLayout.removeView(this.selectedImage);
            this.transImageLayout.removeView(this.selectedImage);
            // A fresh tick gets the same id so the next tap can find and remove it.
            this.selectedImage = new ImageView(getActivity());
            this.selectedImage.setId(R.id.imageSelected);
            this.selectedImage.setImageResource(R.drawable.selected_tick);
            if (v == this.maleImageLayout) {
                this.gender = "Male";
                this.maleImageLayout.addView(this.selectedImage);
            } else if (v == this.femaleImageLayout) {
                this.gender = "Female";
                this.femaleImageLayout.addView(this.selectedImage);
            } else if (v == this.transImageLayout) {
                this.gender = "Other";
                this.transImageLayout.addView(this.selectedImage);
            }
            // Params are set after addView, replacing the ones the FrameLayout gave the tick; the
            // left margin is 25 pixels.
            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(-2, -1);
            lp.gravity = 1;
            lp.leftMargin = 25;
            this.selectedImage.setLayoutParams(lp);
            // After 200 ms a transition on transitionsContainer animates submitButton, which is
            // shown when gender is set and hidden when it is empty.
            new Handler().postDelayed(() -> {
                TransitionManager.beginDelayedTransition(BasicInfoGenderFragment.this.transitionsContainer);
                BasicInfoGenderFragment.this.submitButton.setVisibility(BasicInfoGenderFragment.this.gender.isEmpty() ? View.GONE : View.VISIBLE);
            }, 200);
        } else if (this.gender.isEmpty() || this.gender.toLowerCase().trim().equals("null")) {
            Toast.makeText(getActivity().getApplicationContext(), "Please select your gender", Toast.LENGTH_LONG).show();
        } else {
            // The listener is the hosting Activity, set in onAttach.
            this.listener.onGenderSubmit(this.gender);
        }
    }
}
