/*
 * Onboarding screen that collects a date of birth. onCreateView inflates the layout, binds views
 * with ButterKnife, then prefills txtDob from the "selectedDob" argument when it holds a parseable
 * date, also moving the calendar field to that date. After binding click and text listeners it
 * rotates dobImage and, one second later, runs DobRevealRunnable. The hosting Activity must
 * implement OnDobSubmitListener, which onAttach enforces.
 */
package com.brinerio.gsem.profile;

import android.support.v4.app.Fragment;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.transitionseverywhere.Slide;
import com.transitionseverywhere.TransitionManager;
import com.transitionseverywhere.Rotate;

import com.brinerio.dya.R;
import com.brinerio.gsem.helpers.AppHelper;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class BasicInfoDobFragment extends Fragment {
    public Calendar calendar;
    ImageView dobImage;
    /**
     * Set in onAttach by casting the hosting Activity.
     */
    BasicInfoDobFragment.OnDobSubmitListener listener;
    LinearLayout linearCenterDob;
    final String tag = BasicInfoGenderFragment.class.getSimpleName();
    TextView txtDob;
    ViewGroup transitionsContainer;

    /**
     * Callback the hosting Activity must implement; onAttach throws ClassCastException when it
     * does not.
     */
    public interface OnDobSubmitListener {
        void onDobSubmit(String dob);
    }

    private void startEntranceAnimation() {
        // beginDelayedTransition captures the current rotation, so the setRotation that follows
        // animates to 360 degrees instead of jumping.
        TransitionManager.beginDelayedTransition(transitionsContainer, new Rotate());
        dobImage.setRotation(360f);
        // DobRevealRunnable runs after 1000 ms on the looper of the thread that built the Handler,
        // which is the UI thread because onCreateView calls this method.
        new Handler().postDelayed(new DobRevealRunnable(this), 1000L);
    }

    private void bindListeners() {
        this.txtDob.setOnClickListener(new DobPickerClickListener(this));
        this.txtDob.addTextChangedListener(new DobTextWatcher(this));
    }

    void showDate(int year, int month, int day) {
        // No zero padding and a trailing space: (1990, 5, 3) shows "3/5/1990 ".
        this.txtDob.setText(day + "/" + month + "/" + year + " ");
    }

    /**
     * The value is stored in the arguments Bundle so it survives fragment recreation; onCreateView
     * reads it back under the same "selectedDob" key.
     */
    public static BasicInfoDobFragment newInstance(String selectedDob) {
        BasicInfoDobFragment basicInfoDobFragment = new BasicInfoDobFragment();
        Bundle args = new Bundle();
        args.putString("selectedDob", selectedDob);
        basicInfoDobFragment.setArguments(args);
        return basicInfoDobFragment;
    }

    private void applySavedDate(String selectedDob) {
        try {
            // Expects a Date.toString-style text such as "Tue Mar 05 12:00:00 +0000 1990";
            // anything else throws, is logged below, and leaves calendar and txtDob as they were.
            Date date = new SimpleDateFormat("EEE MMM dd hh:mm:ss Z yyyy", Locale.ENGLISH).parse(selectedDob);
            // Reformats to dd/MM/yyyy, e.g. "05/03/1990", which is both split into parts and shown
            // in txtDob.
            selectedDob = new SimpleDateFormat("dd/MM/yyyy").format(date);
            String[] splittedDate = selectedDob.split("/");
            // Guards the three index reads below.
            if (splittedDate.length > 2) {
                String selectedDay = splittedDate[0].trim();
                String selectedMonth = splittedDate[1].trim();
                String selectedYear = splittedDate[2].trim();
                int day = Integer.parseInt(selectedDay);
                int month = Integer.parseInt(selectedMonth);
                int year = Integer.parseInt(selectedYear);
                this.calendar.set(Calendar.YEAR, year);
                // Calendar months are zero-based, so "03" (March) is stored as 2.
                this.calendar.set(Calendar.MONTH, month - 1);
                this.calendar.set(Calendar.DAY_OF_MONTH, day);
            }
            // Runs before bindListeners in onCreateView, so this prefill does not reach
            // DobTextWatcher.
            this.txtDob.setText(selectedDob);
        } catch (Exception e) {
            Log.d("TAG", "error " + e.getMessage());
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_basic_info_dob, container, false);
        ButterKnife.bind(this, view);
        // Must exist before applySavedDate writes the saved date into it; it starts at the current
        // time.
        this.calendar = Calendar.getInstance();
        transitionsContainer = view.findViewById(R.id.transitions_container);
        try {
            // getArguments() is null when the fragment was created without newInstance; the
            // resulting NullPointerException is caught below and leaves the field empty.
            String datePickerInit = getArguments().getString("selectedDob", "");
            // An empty value or the literal text "null" (any case, surrounding spaces trimmed)
            // counts as no saved date.
            if (!datePickerInit.equals("") && !datePickerInit.toLowerCase().trim().equals("null")) {
                applySavedDate(datePickerInit);
                // Slides the container's next layout changes in from the start edge.
                TransitionManager.beginDelayedTransition(transitionsContainer, new Slide(Gravity.START));
            } else {
                txtDob.setText("");
            }
        } catch (NullPointerException e) {
            txtDob.setText("");
        }
        // Bound after the prefill, so setting the initial text does not count as a user edit.
        bindListeners();
        startEntranceAnimation();
        AppHelper.trackScreen(getActivity(), "Basic Info DOB");
        return view;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            // A failed cast is rethrown with the Activity's name in the message, so a wrong host
            // fails at attach time rather than on submit.
            this.listener = (BasicInfoDobFragment.OnDobSubmitListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString() + " must implement OnDobSubmitButtonClickListener");
        }
    }
}
