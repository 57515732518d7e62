/*
 * Collects the tournament entry fee and the last date for entries, then hands both as strings to
 * the parent fragment through EntryFeeListener.onEntryFeeSubmitted. onCreateView wires the views
 * and attaches EntryAmountTextWatcher to relabel the next button. It also prefills the fee, the
 * last date and the tournament start date from the arguments bundle. Tapping the date label opens
 * a date picker bounded from today to the start date, and the picked date is written back into the
 * label. The next button checks that a fee was entered and a date was chosen before it notifies
 * the listener.
 */
package com.brinerio.gsem.tournament;

import android.support.v4.app.Fragment;

import android.app.DatePickerDialog;
import android.content.Context;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.brinerio.dya.R;
import com.brinerio.gsem.helpers.AppHelper;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class EntryFeeFragment extends Fragment {
    /**
     * Parent fragment that receives the submitted values; it is set in onCreateView from
     * getParentFragment.
     */
    private EntryFeeListener listener;
    EditText entryAmountInput;
    private TextView lastDateView;
    TextView nextButton;
    /**
     * Tournament start date in the "dd-MMM-yyyy" pattern, read from the "tm_start_date" argument
     * and used as the picker's upper bound.
     */
    public String startDate = "";
    /**
     * Last picked date, with the month zero-based as DatePickerDialog supplies it. It is seeded
     * with today in onCreateView and used as the dialog's initial selection, so reopening the
     * picker shows the previous choice.
     */
    private int pickerYear = 0, pickerMonth = 0, pickerDay = 0;

    public EntryFeeFragment() {
    }

    /**
     * Casts the parent to EntryFeeListener, so a parent that does not implement it fails with
     * ClassCastException at view creation rather than on submit.
     */
    private void attachListener(Fragment fragment) {
        try {
            listener = (EntryFeeListener) fragment;
        } catch (ClassCastException e) {
            throw new ClassCastException(fragment.toString() +
                    " must implement onTeamSelectListener");
        }

    }

    public void showDatePicker() {
        // Hides the soft keyboard opened for the amount field so it does not cover the dialog.
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(entryAmountInput.getWindowToken(), 0);

        Calendar c = Calendar.getInstance();
        int currentYear = c.get(Calendar.YEAR);
        int currentMonth = c.get(Calendar.MONTH);
        int currentDay = c.get(Calendar.DAY_OF_MONTH);

        DatePickerDialog datePickerDialog;
        DatePickerDialog.OnDateSetListener dateSetListener = (view, year, monthOfYear, dayOfMonth) -> {
            pickerYear = year;
            pickerMonth = monthOfYear;
            pickerDay = dayOfMonth;
            // The month is shifted by one for display, e.g. monthOfYear 2 with day 5 gives "5-3-"
            // followed by the year.
            String date = pickerDay + "-" + (pickerMonth + 1) + "-" + pickerYear;
            String finalDate = formatDate(date);

            lastDateView.setText(date);
        };

        datePickerDialog = new DatePickerDialog(getActivity(), R.style.datepicker,
                dateSetListener, pickerYear, pickerMonth, pickerDay);

        // startDate is expected as a day, a short month name and a four-digit year; if it cannot
        // be parsed, the stack trace is printed and datemax stays null.
        SimpleDateFormat format = new SimpleDateFormat("dd-MMM-yyyy");
        SimpleDateFormat formatter = new SimpleDateFormat("dd-MMM-yyyy");
        Date datemax = null;
        try {
            datemax = format.parse(startDate);
            String maxValue = formatter.format(datemax);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        // Holds the start date in epoch milliseconds for the picker's maximum; if datemax is null,
        // getTime throws inside the try and the value stays 0.
        long datebeforedays = 0;
        try {
            datebeforedays = datemax.getTime();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The minimum is the current moment and the maximum is the tournament start, so the last
        // entry date falls between today and the start.
        datePickerDialog.getDatePicker().setMinDate(c.getTimeInMillis());
        datePickerDialog.getDatePicker().setMaxDate(datebeforedays);
        datePickerDialog.show();
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_tournament_entryfees, container, false);
        attachListener(getParentFragment());
        Calendar c = Calendar.getInstance();
        pickerYear = c.get(Calendar.YEAR);
        pickerMonth = c.get(Calendar.MONTH);
        pickerDay = c.get(Calendar.DAY_OF_MONTH);
        entryAmountInput = rootView.findViewById(R.id.edtTmEntryAmount);
        lastDateView = rootView.findViewById(R.id.txtTmEntryLastDate);
        nextButton = rootView.findViewById(R.id.txtTmNext);
        entryAmountInput.addTextChangedListener(new EntryAmountTextWatcher(this));
        // The underlined "DD-MMM-YYYY" placeholder also acts as the marker that the next button
        // checks to tell that no date was picked.
        SpannableString content = new SpannableString("DD-MMM-YYYY");
        content.setSpan(new UnderlineSpan(), 0, content.length(), 0);
        lastDateView.setText(content);
        lastDateView.setHint(content);
        lastDateView.setPaintFlags(lastDateView.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        lastDateView.setOnClickListener(v -> showDatePicker());
        nextButton.setOnClickListener(
                v -> {
                    // Checks run in order: an empty fee puts an error on the field, then a
                    // placeholder or empty date shows a toast, and only then does the listener get
                    // the fee and the date with any "/" turned into "-".
                    String entryDate = lastDateView.getText().toString();
                    if (TextUtils.isEmpty(entryAmountInput.getText().toString())) {
                        entryAmountInput.setError("Add entry fee");
                    } else if (entryDate.equals("DD-MMM-YYYY") || entryDate.equals("")) {
                        Toast.makeText(getActivity(), "Please Enter fees entry last date", Toast.LENGTH_SHORT).show();
                    } else {
                        listener.onEntryFeeSubmitted(entryAmountInput.getText().toString(),
                                lastDateView.getText().toString().replace("/", "-"));
                    }
                });


        // These defaults apply when no arguments are given: fee "0", no last date, and startDate
        // keeps "".
        String entryFee = "0" ;
        String lastEntryDate = "";
        if (getArguments() != null) {
            entryFee = getArguments().getString("tm_entryfee", "0");
            lastEntryDate = getArguments().getString("tm_entry_lastdate", "");
            startDate = getArguments().getString("tm_start_date", "");
        }
        if (!lastEntryDate.equals("")) {
            String finaldate =
                    lastEntryDate.replace("-", "-");
            lastDateView.setText(finaldate);
        }
        // A fee of "0" (after trim) leaves the field empty, which makes the watcher label the
        // button "Host Tournament".
        if (entryFee.length() > 0) {
            entryAmountInput.setText("" + entryFee);
            if (entryFee.trim().equals("0")) {
                entryAmountInput.setText("");
            }
        }
        AppHelper.trackScreen(getActivity(), "Tournament Entry Fees ");
        return rootView;
    }

    /**
     * Implemented by the parent fragment attached in onCreateView.
     */
    interface EntryFeeListener {
        void onEntryFeeSubmitted(String amount, String entryLastDate);
    }

    /**
     * Returns its input unchanged.
     */
    public String formatDate(String date) {
        return date;
    }
}
