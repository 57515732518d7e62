/*
 * Dialog that hosts one step of match editing as a child fragment and relays that step's result to
 * an EditMatchListener. newInstance stores the mode and an extra parameter in the arguments, and
 * onCreate and onCreateView read them back. onCreateView then calls showStep, which puts either
 * the date-time step or the players-count step into the container. The child steps report back
 * through the DateTimeSelectListener and PlayersCountListener callbacks, which this class forwards
 * to the listener given to newInstance. onResume sizes the dialog window to a fraction of the
 * screen width and centres it.
 */
package com.brinerio.gsem.match;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Point;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.brinerio.dya.R;
import com.brinerio.gsem.helpers.AppHelper;

public class EditMatchDialogFragment extends android.support.v4.app.DialogFragment implements DialogMatchDateTimeFragment.DateTimeSelectListener, DialogMatchPlayersCount.PlayersCountListener {

    /**
     * Static, so it holds the listener from the most recent newInstance call, shared by all
     * instances.
     */
    static EditMatchListener listener;
    /**
     * Set only by newInstance. A fragment the system recreates through the empty constructor has
     * it null, which is why both callbacks check for null.
     */
    private EditMatchListener editListener;
    LinearLayout progressBarLay;
    private String extraParam;
    private String mode = "select_team";
    /**
     * These hold the last date and time received from the picker step; all are 0 until
     * onDateTimeSet runs.
     */
    int hour = 0;
    int minute = 0;
    int day = 0;
    int month = 0;
    int year = 0;

    public EditMatchDialogFragment() {
        // Required empty public constructor
    }

    public static EditMatchDialogFragment newInstance(String mode, String param2, Bundle args, EditMatchListener edListener) {
        EditMatchDialogFragment fragment = new EditMatchDialogFragment();
        listener = edListener;
        fragment.editListener = edListener;

        // A caller's bundle is reused and gains the two parameter keys, so the child step later
        // receives these keys along with the caller's own.
        if (args == null) {
            args = new Bundle();
        }
        args.putString(ARG_PARAM1, mode);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);

        return fragment;
    }

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onDateTimeSet(int year, int month, int day, int hour, int minute) {
        this.hour = hour;
        this.minute = minute;
        this.year = year;
        this.month = month;
        this.day = day;

        if (editListener != null) {
            editListener.onDateTimeSelected(year, month, day, hour, minute);
        }
    }

    @Override
    public void onPlayersCountSet(String noOfPlayer) {
        if (editListener != null) {
            editListener.onSelectionChanged(noOfPlayer);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        Window window = getDialog().getWindow();

        if (window != null) {
            Point size = new Point();
            Display display = window.getWindowManager().getDefaultDisplay();
            display.getSize(size);

            // Example: on a display 1080 pixels wide, the dialog becomes (int) (1080 * 0.85) = 918
            // pixels wide.
            int width = size.x;

            // 85% of the screen width, height wraps the content
            window.setLayout((int) (width * 0.85), ViewGroup.LayoutParams.WRAP_CONTENT);
            window.setGravity(Gravity.CENTER);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_onboarding, container, false);
        ButterKnife.bind(this, view);
        if (getArguments() != null) {
            mode = getArguments().getString(ARG_PARAM1);
            extraParam = getArguments().getString(ARG_PARAM2);
        }

        showStep(mode, getArguments());


        // A transparent window background leaves only the inflated layout's own drawing visible.
        getDialog().getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        AppHelper.trackScreen(getActivity(), "Edit Match Dialog");


        return view;
    }

    void showStep(String stepName, Bundle args) {
        android.support.v4.app.FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        android.support.v4.app.Fragment targetFragment;
        int pos = -1;
        // Maps the mode name to a step index; any other name, including the default "select_team",
        // leaves pos at -1. stepName must not be null, since a switch on a null string throws
        // NullPointerException.
        switch (stepName) {

            case "create_match_time":
                pos = 0;
                break;
            case "create_match_players":
                pos = 1;
                break;

        }

        switch (pos) {

            case 0:
                targetFragment = new DialogMatchDateTimeFragment();
                break;
            case 1:
                targetFragment = new DialogMatchPlayersCount();
                break;
            // An index of -1 falls back to the date-time step.
            default:
                targetFragment = new DialogMatchDateTimeFragment();
        }

        if (args != null) {
            targetFragment.setArguments(args);
        }

        // replace removes whatever step is already in the container, so calling showStep again
        // swaps steps; commit schedules the change rather than running it at once.
        transaction.replace(R.id.container, targetFragment);
        transaction.commit();
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {
            mode = getArguments().getString(ARG_PARAM1);
            extraParam = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {

        super.onDismiss(dialog);
    }

    public interface EditMatchListener {
        void onSelectionChanged(String matchType);

        void onDateTimeSelected(int year, int month, int day, int hour, int minute);
    }


}
