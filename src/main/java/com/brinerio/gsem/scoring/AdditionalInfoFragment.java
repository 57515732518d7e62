package com.brinerio.gsem.scoring;

import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;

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

/**
 * Collects free text for a match status change and sends it to ScoreActivity.onAdditionalInfoSubmitted
 * together with forReason.
 */
public class AdditionalInfoFragment extends DialogFragment {
    EditText additionalInfo;
    String forReason;
    TextView pageTitle;

    /**
     * The page title is stored under the key "reason", and the match status under "forReason".
     */
    public static AdditionalInfoFragment newInstance(String pageTitle, String matchStatus) {
        AdditionalInfoFragment additionalInfoFragment = new AdditionalInfoFragment();
        Bundle bundle = new Bundle();
        bundle.putString("reason", pageTitle);
        bundle.putString("forReason", matchStatus);
        additionalInfoFragment.setArguments(bundle);
        return additionalInfoFragment;
    }

    /**
     * Expects the bundle from newInstance. It is unboxed without a null check.
     */
    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View view = layoutInflater.inflate(R.layout.fragment_addl_info, viewGroup, false);
        ButterKnife.bind(this, view);
        pageTitle.setText(getArguments().getString("reason"));
        forReason = getArguments().getString("forReason");
        AppHelper.trackScreen(getActivity(), "Additional Info");
        return view;
    }


    public void cancel() {
        dismiss();
    }

    /**
     * Empty text shows a toast and keeps the fragment open. Any non-empty text, whitespace
     * included, is forwarded only when the host is a ScoreActivity, and dismiss is called either way.
     */
    public void submitAddlInfo() {
        if (!additionalInfo.getText().toString().isEmpty()) {
            FragmentActivity activity = getActivity();
            if (activity instanceof ScoreActivity) {
                ((ScoreActivity) activity).onAdditionalInfoSubmitted(forReason, additionalInfo.getText().toString());
            }
            dismiss();
            return;
        }
        Toast.makeText(getActivity(), "Please Enter Abandon Info", Toast.LENGTH_SHORT).show();
    }
}
