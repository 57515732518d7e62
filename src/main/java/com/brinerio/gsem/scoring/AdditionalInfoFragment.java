package com.brinerio.gsem.scoring;

import a.b.h.a.k;
import a.b.h.a.q;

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
 * Collects free text for a match status change and sends it to ScoreActivity.onMatchStatusChanged
 * together with forReason.
 */
public class AdditionalInfoFragment extends k {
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
        additionalInfoFragment.n(bundle);
        return additionalInfoFragment;
    }

    /**
     * Expects the bundle from newInstance. It is unboxed without a null check.
     */
    @Override
    public View a(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View view = layoutInflater.inflate(R.layout.fragment_addl_info, viewGroup, false);
        ButterKnife.a(this, view);
        pageTitle.setText(T().getString("reason"));
        forReason = T().getString("forReason");
        AppHelper.trackScreen(O(), "Additional Info");
        return view;
    }


    public void cancel() {
        Sa();
    }

    /**
     * Empty text shows a toast and keeps the fragment open. Any non-empty text, whitespace
     * included, is forwarded only when the host is a ScoreActivity, and Sa is called either way.
     */
    public void submitAddlInfo() {
        if (!additionalInfo.getText().toString().isEmpty()) {
            q activity = O();
            if (activity instanceof ScoreActivity) {
                ((ScoreActivity) activity).onMatchStatusChanged(forReason, additionalInfo.getText().toString());
            }
            Sa();
            return;
        }
        Toast.makeText(O(), "Please Enter Abandon Info", Toast.LENGTH_SHORT).show();
    }
}
