/*
 * Collects a match's over count and hands it to the parent fragment. The generated binding copies
 * every edit of the overCount field into overCountText through handleTextChange(...) and routes
 * the next button to clickNextStep(). clickNextStep() rejects an empty or "0" entry with a toast
 * and otherwise calls the listener. The listener is taken from getParentFragment() in
 * onCreateView(...) and cleared in onDetach(), so input is delivered only while a listener is set.
 */
package com.brinerio.gsem.scoring;

import android.support.v4.app.Fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.brinerio.gsem.helpers.AppHelper;

public class MatchOverCountFragment extends Fragment {
    EditText overCount;

    TextView btnMatchNext;

    /**
     * Starts empty, so a click before any typing is rejected; handleTextChange(...) keeps it in
     * step with the field.
     */
    private String overCountText = "";
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String param1;
    private String param2;

    private OverCountListener listener;

    public MatchOverCountFragment() {
        // Required empty public constructor
    }

    /**
     * The toast is skipped when getContext() returns null.
     */
    private void showToast(String msg) {
        if (getContext() != null)
            Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onDetach() {
        super.onDetach();

        // Once cleared, clickNextStep ignores valid input until onCreateView(...) sets a listener again.
        listener = null;
    }




    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(com.brinerio.dya.R.layout.dialog_match_over_count, container, false);
        ButterKnife.bind(this, view);

        // The listener comes from getParentFragment() and must implement OverCountListener, or
        // setOverCountListener throws.
        setOverCountListener(getParentFragment());
        AppHelper.trackScreen(getActivity(), "Match Over Count");
        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

    }

    /**
     * A null fragment casts without error and leaves listener null, in which case clickNextStep()
     * reports nothing.
     */
    public void setOverCountListener(Fragment fragment) {
        try {
            listener = (OverCountListener) fragment;
        } catch (ClassCastException e) {
            throw new ClassCastException(fragment.toString()
                    + " must implement MatchOverCountSetInterface");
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
        // Only the exact strings "0" and "" are rejected. "00", " 3" or "abc" all pass, because no
        // parsing happens here.
        if (overCountText.equals("0") || overCountText.equals("")) {
            showToast("Enter over count");
        } else {
            if (this.listener != null) {
                // Both callbacks fire in this order. The first gets the cached text; the second
                // reads the EditText again, which the watcher keeps equal to it.
                this.listener.onOverCountEntered(overCountText);
                this.listener.onOverCountConfirmed(overCount.getText().toString());
            }
        }
    }

    /**
     * Called by the watcher that the binding attaches, on each change of the overCount text.
     */
    protected void handleTextChange(Editable s) {
        overCountText = s.toString();
    }

    /**
     * Implemented by the target fragment to receive the entered over count.
     */
    public interface OverCountListener {
        void onOverCountEntered(String overCount);

        void onOverCountConfirmed(String overCount);
    }
}
