/*
 * Shows the shake demo screen and, as soon as its view is built, stores sp_shake_demo_done as true
 * in the app's shared preferences. Its Get Started button forwards to the parent fragment through
 * DemoShakeListener. That listener is taken from the parent in onCreateView and cleared in
 * onDetach.
 */
package com.brinerio.gsem.onboarding;

import android.support.v4.app.Fragment;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.brinerio.dya.R;
import com.brinerio.gsem.helpers.AppHelper;

public class DemoShakeFragment extends Fragment {
    private String firstParam;
    private String secondParam;
    DemoShakeListener listener;

    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }

    public interface DemoShakeListener {
        public void getStarted();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.dialog_demo_shake, container, false);
        ButterKnife.bind(this, rootView);
        attachListener(getParentFragment());
        // The flag is written before the user taps anything. apply saves it in the background
        // without blocking the UI thread.
        SharedPreferences pref = getContext().getSharedPreferences(AppHelper.PREFS_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        editor.putBoolean("sp_shake_demo_done", true);
        editor.apply();
        AppHelper.trackScreen(getActivity(), "Demo Shake");
        return rootView;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    /**
     * The cast throws ClassCastException when the parent fragment does not implement
     * DemoShakeListener.
     */
    public void attachListener(Fragment fragment) {
        try {
            listener = (DemoShakeListener) fragment;
        } catch (ClassCastException e) {
            throw new ClassCastException(fragment.toString() + " must implement onTeamSelectListener");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            firstParam = getArguments().getString("param1");
            secondParam = getArguments().getString("param2");
        }
    }

    /**
     * Does nothing once onDetach has cleared the listener.
     */
    void getStarted(){
        if(listener != null){
            listener.getStarted();
        }
    }
}
