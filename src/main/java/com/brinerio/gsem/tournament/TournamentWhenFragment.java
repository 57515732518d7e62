/*
 * Collects a tournament's start and end dates through two date-picker dialogs and passes both as
 * text to the parent fragment when next is tapped. Each date is held in its text view as day,
 * three-letter month and year joined by dashes. The day, month and year fields keep each picker's
 * last value, and startMillis and endMillis keep the dates read from the arguments. Each picker is
 * limited to a window: the start from now up to any end already shown, and the end from the start
 * onward. onCreateView must run before the pickers, since it binds the views and seeds these
 * fields.
 */
package com.brinerio.gsem.tournament;

import android.support.v4.app.Fragment;

import android.app.DatePickerDialog;
import android.app.DatePickerDialog.OnDateSetListener;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.brinerio.dya.R;
import com.brinerio.gsem.helpers.AppHelper;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class TournamentWhenFragment extends Fragment {



    TextView txtTournamentStartDate;
    TextView txtTournamentEndDate;
    /**
     * Indexed by the zero-based month that Calendar and DatePicker report, so index 0 is January
     * and 11 is December.
     */
    String[] monthNames = {"JAN", "FEB", "MAR", "APR", "MAY", "JUN", "JUL", "AUG", "SEP", "OCT", "NOV", "DEC"};

    TextView txtTournamentDateNext;
    /**
     * startDate and endDate hold the texts received in the arguments; the pickers compare the
     * shown texts with them to tell an unchanged date from a newly picked one.
     */
    public String startDate, endDate, selectedStartDate;
    /**
     * Picker positions; the month is zero-based as in Calendar.
     */
    int  startDay=0, startMonth=0, startYear=0,endDay=0,endMonth=0,endYear=0;
    /**
     * Epoch milliseconds of the argument dates, or 0 when none was given or it failed to parse.
     */
    long startMillis=0, endMillis=0;
    private TournamentWhenFragment.OnDatesSelectListener listener;
    private String param1;
    private String param2;
    public TournamentWhenFragment() {
        // Required empty public constructor
    }


    /**
     * Casts the parent fragment to OnDatesSelectListener and rethrows a failed cast with the
     * parent's name; a null parent leaves listener null.
     */
    private void attachListener(Fragment fragment) {
        try {
            this.listener = (TournamentWhenFragment.OnDatesSelectListener) fragment;
            return;
        } catch (ClassCastException e) {
            throw new ClassCastException(fragment.toString() + " must implement onTeamSelectListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        this.listener = null;
    }
    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View rootView = layoutInflater.inflate(R.layout.fragment_tournament_when, viewGroup, false);
        ButterKnife.bind(this, rootView);
        attachListener(getParentFragment());

        // Both pickers open on today until the user picks a date.
        Calendar now = Calendar.getInstance();
        startYear = now.get(Calendar.YEAR);
        startMonth = now.get(Calendar.MONTH);
        startDay = now.get(Calendar.DAY_OF_MONTH);
        endYear = now.get(Calendar.YEAR);
        endMonth = now.get(Calendar.MONTH);
        endDay = now.get(Calendar.DAY_OF_MONTH);

        Bundle args = this.getArguments();
        if (args != null) {
            // Missing keys become empty strings, which the checks below treat as no date.
            this.startDate = args.getString("tm_start_date", "").replace("-", "-");
            this.endDate = args.getString("tm_end_date", "").replace("-", "-");

            if (!this.startDate.equals("")) {

                txtTournamentStartDate.setText(startDate);
                Date dObStart = null;
                // Month abbreviations are matched as English names, the form this fragment writes.
                SimpleDateFormat format2 = new SimpleDateFormat("dd-MMM-yyyy", Locale.ENGLISH);
                SimpleDateFormat sdf2=new SimpleDateFormat("dd/MMM/yyyy");
                try
                {
                    // On a parse failure dObStart stays null, so getTime below throws, is caught,
                    // and startMillis keeps the 0 set just before it.
                    dObStart = format2.parse(startDate);
                } catch (ParseException e) {
                    e.printStackTrace();
                }

                startMillis=0;
                try {
                    startMillis=dObStart.getTime();

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (!this.endDate.equals("")) {
                txtTournamentEndDate.setText(endDate);
                Date dObEnd=null;

                SimpleDateFormat format2 = new SimpleDateFormat("dd-MMM-yyyy", Locale.ENGLISH);
                SimpleDateFormat sdf2= new SimpleDateFormat("dd/MMM/yyyy");

                try {

                    // As with the start date, a text that fails to parse leaves endMillis at 0.
                    dObEnd = format2.parse(endDate);

                } catch (ParseException e) {
                    e.printStackTrace();
                }
                endMillis=0;
                try {

                    endMillis=dObEnd.getTime();

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        } else {
            // Without arguments both fields start empty, which nextClicked and the pickers treat
            // like the placeholders.
            txtTournamentStartDate.setText("");
            txtTournamentEndDate.setText("");
        }
        AppHelper.trackScreen(getActivity(), "Tournament When");
        return rootView;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        if (getArguments() != null) {
            this.param1 = getArguments().getString("param1");
            this.param2 = getArguments().getString("param2");
        }
    }

    void nextClicked() {
        // Slashes become dashes, so the listener always receives dash-separated text.
        String startText = this.txtTournamentStartDate.getText().toString().replace("/", "-");
        String endText = this.txtTournamentEndDate.getText().toString().replace("/", "-");
        // The start date is checked first, so with both missing only the start message shows; the
        // literal placeholders count as empty.
        if (startText.equals("Start Date") || startText.equals("")) {
            Toast.makeText(getActivity(), "Please Enter Your Start Date and End Date details", Toast.LENGTH_SHORT).show();
        } else if (endText.equals("End Date") || endText.equals("")) {
            Toast.makeText(getActivity(), "Please Enter Your  End Date ", Toast.LENGTH_SHORT).show();
        } else {
            listener.onDatesSelected(startText,endText);
        }
    }


    /**
     * Opens the end-date picker only once a start date is shown; otherwise it warns and clears the
     * end date, so no end exists without a start.
     */
    public void onmatchEndDate() {
        Calendar.getInstance();
        DatePickerDialog datePickerDialog;
        String startDateText = txtTournamentStartDate.getText().toString().trim();
        if (!startDateText.equals("") && !startDateText.equals("Start Date")) {
            // Start text equal to the argument date means the start was not changed on this
            // screen, so its stored milliseconds serve as the lower bound.
            if (startDateText.equals(startDate)) {
                datePickerDialog = new DatePickerDialog(getActivity(), R.style.datepicker, new OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
                        TournamentWhenFragment tournamentWhenFragment = TournamentWhenFragment.this;
                        tournamentWhenFragment.endYear = year;
                        tournamentWhenFragment.endMonth = month;
                        tournamentWhenFragment.endDay = dayOfMonth;
                        // On a pick the end fields are updated, so reopening the picker starts at
                        // the last chosen end, and the text is built like the start text: day 9
                        // and month 10 give "9-NOV-" plus the year.
                        if (startMonth < TournamentWhenFragment.this.monthNames.length) {
                            String endDateText = tournamentWhenFragment.endDay + "-" + tournamentWhenFragment.monthNames[tournamentWhenFragment.endMonth] + "-" + tournamentWhenFragment.endYear;
                            TournamentWhenFragment.this.normalizeDate(endDateText);
                            TournamentWhenFragment.this.txtTournamentEndDate.setText(endDateText);
                        }
                    }
                }, endYear, endMonth, endDay);
                // Of the three setMinDate calls the last one wins: startMillis when it is
                // non-zero, otherwise startTime, which is 0 when the "dd/MM/yyyy" parse fails.
                datePickerDialog.getDatePicker().setMinDate(startMillis);
                SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy");
                long startTime=0;
                try {
                    Date parsedStart =dateFormat.parse(startDate);
                    startTime= parsedStart.getTime();

                } catch (Exception e) {
                    e.printStackTrace();
                }
                datePickerDialog.getDatePicker().setMinDate(startTime);
                if(startMillis!=0) {
                    datePickerDialog.getDatePicker().setMinDate(startMillis);
                }
            } else {
                datePickerDialog = new DatePickerDialog(getActivity(), R.style.datepicker, new OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
                        TournamentWhenFragment tournamentWhenFragment = TournamentWhenFragment.this;
                        tournamentWhenFragment.endYear = year;
                        tournamentWhenFragment.endMonth = month;
                        tournamentWhenFragment.endDay = dayOfMonth;
                        if (startMonth < TournamentWhenFragment.this.monthNames.length) {
                            String endDateText = tournamentWhenFragment.endDay + "-" + tournamentWhenFragment.monthNames[tournamentWhenFragment.endMonth] + "-" + tournamentWhenFragment.endYear;
                            TournamentWhenFragment.this.normalizeDate(endDateText);
                            TournamentWhenFragment.this.txtTournamentEndDate.setText(endDateText);
                        }
                    }
                }, endYear, endMonth, endDay);
                // A start picked on this screen is parsed from the shown text; startMillis is used
                // only if that parse fails.
                long startTime=0;
                String start = txtTournamentStartDate.getText().toString();
                SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MMM-yyyy", Locale.ENGLISH);
                try {
                    Date parsedStart = dateFormat.parse(start);
                    startTime = parsedStart.getTime();
                    TournamentWhenFragment.this.txtTournamentEndDate.getText().toString();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                txtTournamentEndDate.getText().toString();
                datePickerDialog.getDatePicker().setMinDate(startTime);
                if(startTime==0 && startMillis!=0) {
                    datePickerDialog.getDatePicker().setMinDate(startMillis);
                }
            }
            datePickerDialog.show();
            return;
        }
        Toast.makeText(getActivity(), "Please enter Your Start Date", Toast.LENGTH_SHORT).show();
        txtTournamentEndDate.setText("");
    }
    /**
     * Opens the start-date picker and marks the start field red, with today as the earliest day
     * and the end date, when one is shown, as the latest.
     */
    public void onmatchstartDate() {
        this.txtTournamentStartDate.setTextColor(Color.RED);

        Calendar now = Calendar.getInstance();
        now.get(Calendar.YEAR);
        now.get(Calendar.MONTH);
        now.get(Calendar.DAY_OF_MONTH);

        DatePickerDialog datePickerDialog = new DatePickerDialog(getActivity(), R.style.datepicker, new OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
                TournamentWhenFragment tournamentWhenFragment = TournamentWhenFragment.this;
                // Besides the text, the pick is kept in selectedStartDate and the start fields, so
                // the next opening starts there and onmatchEndDate can read it back from the text.
                tournamentWhenFragment.startYear = year;
                tournamentWhenFragment.startMonth = month;
                tournamentWhenFragment.startDay = dayOfMonth;
                if (startMonth < TournamentWhenFragment.this.monthNames.length) {
                    String startDateText = tournamentWhenFragment.startDay + "-" + tournamentWhenFragment.monthNames[tournamentWhenFragment.startMonth] + "-" + tournamentWhenFragment.startYear;
                    TournamentWhenFragment.this.normalizeDate(startDateText);
                    tournamentWhenFragment.selectedStartDate = startDateText;
                    txtTournamentStartDate.setText(startDateText);
                }
            }
        }, startYear, startMonth, startDay);
        String endDateText = this.txtTournamentEndDate.getText().toString();
        // The current moment is the lower bound in every branch below.
        datePickerDialog.getDatePicker().setMinDate(now.getTimeInMillis());

        long endTime=0;
        // No end date shown means no upper bound.
        if(endDateText.equals("End Date") || endDateText.equals("")) {
            datePickerDialog.getDatePicker().setMinDate(now.getTimeInMillis());
        }
        else if (!endDateText.equals(this.endDate)) {
            SimpleDateFormat dateFormat=new SimpleDateFormat("dd-MMM-yyyy", Locale.ENGLISH);
            try {
                Date parsedEnd=dateFormat.parse(endDateText);
                endTime = parsedEnd.getTime();
            } catch (Exception e) {
                e.printStackTrace();
            }
            datePickerDialog.getDatePicker().setMinDate(now.getTimeInMillis());
            if (endTime != 0) {
                datePickerDialog.getDatePicker().setMaxDate(endTime);
            }
        }
        else {
            SimpleDateFormat dateFormat=new SimpleDateFormat("dd-MMM-yyyy");
            try {
                dateFormat.parse(startDate).getTime();
            } catch (Exception e) {
                e.printStackTrace();
            }
            // An end unchanged from the arguments uses endMillis as the upper bound.
            datePickerDialog.getDatePicker().setMaxDate(endMillis);
            datePickerDialog.getDatePicker().setMinDate(now.getTimeInMillis());

        }
        if(startMillis!=0){
            datePickerDialog.getDatePicker().setMinDate(now.getTimeInMillis());
        }
        datePickerDialog.show();
    }

    /**
     * Returns value unchanged.
     */
    public String normalizeDate(String value) {
        return value;
    }


    /**
     * Implemented by the parent fragment, as attachListener enforces; nextClicked calls it only
     * with two texts that are neither empty nor placeholders.
     */
    public interface OnDatesSelectListener {
        void onDatesSelected(String startDate, String endDate);
    }

}
