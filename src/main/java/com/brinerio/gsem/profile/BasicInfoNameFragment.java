/*
 * Asks for a full name. onCreateView prefills the field from the "profileFullName" argument, reads
 * DEVICE_KEY from shared preferences and then wires the input listeners. Submit trims the text and
 * passes a non-empty name to the host's NameSubmitListener; an empty name gets a toast instead.
 */
package com.brinerio.gsem.profile;

import android.support.v4.app.Fragment;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.brinerio.dya.R;
import com.brinerio.gsem.helpers.AppHelper;

public class BasicInfoNameFragment extends Fragment {
    /**
     * Null when DEVICE_KEY has not been saved in preferences.
     */
    public String deviceKey;
    NameSubmitListener listener;
    TextView submitInfo;
    EditText fullName;
    ViewGroup transitionsContainer;
    private ProgressDialog progressDialog;

    private String stepName = "basicInformation";

    // Bind event listeners
    private void bindListeners(View view) {
        submitInfo.setOnClickListener(view1 -> {
            String name = fullName.getText().toString().trim();
            // Whitespace-only input trims to empty and gets the toast; the listener always
            // receives the trimmed name.
            if (!name.equals("")) {
                // Hide keyboard
                AppHelper.hideKeyboard(getActivity(), fullName);
                // Calling onNameSubmitted method to MainActivity
                listener.onNameSubmitted(name);
            } else {
                Toast.makeText(getActivity(), "Please enter your name", Toast.LENGTH_SHORT).show();
            }
        });

        // Editing event on fullName
        fullName.addTextChangedListener(new NameTextWatcher(this));

        fullName.setOnEditorActionListener(new NameEditorActionListener(this));
    }

    public static BasicInfoNameFragment newInstance(String profileFullName) {
        BasicInfoNameFragment fragment = new BasicInfoNameFragment();
        Bundle args = new Bundle();
        args.putString("profileFullName", profileFullName);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_basic_info_name, container, false);
        // Start binding views
        ButterKnife.bind(this, view);

        try {
            // With no arguments, getArguments returns null; the NullPointerException is caught and
            // the field is cleared instead.
            String prevFullName =  getArguments().getString("profileFullName", "");
            String currFullName = fullName.getText().toString();
            if(!prevFullName.equals(currFullName)) {
                fullName.setText(prevFullName);
            }
        } catch (NullPointerException err) {
            fullName.setText("");
        }

        // Setting Progressbar
        progressDialog = ProgressDialog.show(getActivity(), "", "Loading...", true);
        // Built and hidden at once, which leaves an instance ready to show.
        progressDialog.dismiss();

        // Fetch device unique key
        SharedPreferences preferences = getActivity().getSharedPreferences(AppHelper.PREFS_NAME, Context.MODE_PRIVATE);
        this.deviceKey = preferences.getString("DEVICE_KEY", null);

        // Runs after the prefill, so the setText above does not reach NameTextWatcher.
        bindListeners(view);

        AppHelper.trackScreen(getActivity(), "Basic Info Name");

        // Return
        return view;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        try {
            // A host that does not implement NameSubmitListener fails here with a
            // ClassCastException that carries its own message.
            listener = (NameSubmitListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString() + " must implement OnNameSubmitButtonClickListener");
        }
    }

    // Container Activity must implement this interface
    public interface NameSubmitListener {
        /**
         * Receives the trimmed, non-empty name from the submit button.
         */
        void onNameSubmitted(String name);
    }
}
