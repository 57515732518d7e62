/*
 * Lets the user pick new start and end dates for an existing tournament and sends them to the
 * server. newInstance stores the tournament values and the listener in static fields, and view
 * creation fills the form from them. Non-empty dates in the arguments bundle then replace the date
 * fields. Tapping a date field opens a picker whose range is bounded by the other date. The
 * confirm view runs clickReschedule, which checks the fields before sendRescheduleRequest posts a
 * JSON body. The binding class wires views and clicks, so onCreateView must bind before touching
 * any view field.
 */
package com.brinerio.gsem.tournament;

import android.support.v4.app.DialogFragment;

import android.app.DatePickerDialog;
import android.content.Context;
import android.graphics.Point;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.brinerio.dya.R;
import com.brinerio.gsem.helpers.AppHelper;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

public class TournamentRescheduleDialogFrag extends DialogFragment {

    TextView reScheduleBtn;
    EditText txtTournamentName;
    EditText txtEditPlayers;
    TextView txtTournamentStartDate;
    TextView txtTournamentEndDate;
    TextView txtLastEntryDate;
    EditText txtEntryFees;
    public String enteredName;
    public String enteredPlayers, selectedStartDate;
    /**
     * Only the length, 12, is read: each picker callback writes its text only while the stored
     * start month, zero-based, is below it.
     */
    String[] monthNames = {"JAN", "FEB", "MAR", "APR", "MAY", "JUN", "JUL", "AUG", "SEP", "OCT", "NOV", "DEC"};
    /**
     * Static, so newInstance's writes through the instance land in fields shared by every instance
     * of this dialog; a later newInstance call replaces them for all, and onCreateView reads them
     * to fill the form.
     */
    private static String tournamentId = "";
    private static String tournamentName = "";
    private static String playerCount = "";
    private static String startDate = "";
    private static String endDate = "";
    private static String entryFees = "";
    private static String lastEntryDate = "";
    /**
     * Argument dates with dashes turned to slashes. The pickers compare field text against these:
     * an equal field is parsed as dd/MM/yyyy, any other as dd-MM-yyyy.
     */
    public String originalStartDate, originalEndDate;
    /**
     * sendRescheduleRequest adds ENTRANCE_FEE as "0.00" only when this equals "0", ignoring case;
     * with the empty default the key is left out.
     */
    public String entryFee = "";
    /**
     * Static like the tournament values; set by newInstance and cleared in onDestroy.
     */
    static RescheduleListener rescheduleListener;
    /**
     * Start date as year, zero-based month and day; seeded with today in onCreateView, updated by
     * the start picker and used as that picker's opening date.
     */
    int dayOfMonth = 0;
    int monthOfYear = 0;
    int year = 0;
    /**
     * End date in the same form, seeded with today and updated by the end picker, which opens on
     * it.
     */
    int endDay = 0;
    int endMonth = 0;
    int endYear = 0;
    private String rescheduleTag = "tournamentReschedule";
    private String param1Value;
    private String param2Value;
    public TournamentRescheduleDialogFrag() {
        // Required empty public constructor
    }

    /**
     * No arguments bundle is made here; every value goes into the static fields and the listener
     * into the static rescheduleListener, so tm_start_date and tm_end_date can only come from
     * arguments the caller sets.
     */
    public static TournamentRescheduleDialogFrag newInstance(
            String param1, String tournamentId, String tournamentName,
            String playerCount, String startDate, String endDate,
            String entranceFees, String lastEntryDate, RescheduleListener listener) {

        TournamentRescheduleDialogFrag fragment = new TournamentRescheduleDialogFrag();
        rescheduleListener = listener;
        fragment.tournamentId = tournamentId;
        fragment.startDate = startDate;
        fragment.endDate = endDate;
        fragment.entryFees = entranceFees;
        fragment.lastEntryDate = lastEntryDate;
        fragment.tournamentName = tournamentName;
        fragment.playerCount = playerCount;

        return fragment;
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // A destroy during a configuration change keeps the listener for the re-created dialog;
        // any other destroy, or one with no activity, drops it so the static field stops holding
        // it.
        if (getActivity() == null || !getActivity().isChangingConfigurations()) {
            rescheduleListener = null;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resizes on each resume, once the dialog window exists: width is 85% of the display
        // width, truncated, so a 1080-pixel display gives 918 pixels, and the height wraps the
        // content.
        Window window = getDialog().getWindow();
        if (window != null) {
            Point size = new Point();
            WindowManager windowManager = window.getWindowManager();
            Display display = windowManager.getDefaultDisplay();
            display.getSize(size);
            int width = size.x;

            window.setLayout((int) (width * 0.85), WindowManager.LayoutParams.WRAP_CONTENT);
            window.setGravity(Gravity.CENTER);
        }
    }

    /**
     * Sends the two date fields as displayed, so the server gets dd/MM/yyyy for argument dates and
     * the picker's unpadded dashed day-month-year after a pick. A JSONException is only printed,
     * and the API call still goes out with the keys put before it.
     */
    public void sendRescheduleRequest() {
        JSONObject json = new JSONObject();
        try {
            json.put("DEVICE_KEY", AppHelper.getDeviceKey(getActivity()));
            json.put("TOURNAMENT_ID", tournamentId);
            json.put("START_DATE", txtTournamentStartDate.getText().toString());
            json.put("END_DATE", txtTournamentEndDate.getText().toString());
            if (entryFee.equalsIgnoreCase("0"))
                json.put("ENTRANCE_FEE", "0.00");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The response is handled by RescheduleResponseListener, which is given this fragment.
        AppHelper.callApi("Tournament", "reschedule-tournament", json.toString(), rescheduleTag, this.getActivity(), new RescheduleResponseListener(this));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_tournament_reschedule_dialog, container, false);

        // Creates the binding, which fills every view field and click listener; the setText calls
        // below need it to have run first.
        ButterKnife.bind(TournamentRescheduleDialogFrag.this, view);

        Calendar calendar = Calendar.getInstance();
        year = calendar.get(Calendar.YEAR);
        monthOfYear = calendar.get(Calendar.MONTH);
        dayOfMonth = calendar.get(Calendar.DAY_OF_MONTH);

        endYear = calendar.get(Calendar.YEAR);
        endMonth = calendar.get(Calendar.MONTH);
        endDay = calendar.get(Calendar.DAY_OF_MONTH);

        txtTournamentName.setText(tournamentName);
        txtEditPlayers.setText(playerCount);
        txtTournamentStartDate.setText(startDate);
        txtTournamentEndDate.setText(endDate);


        // Non-empty dates from getArguments() replace the newInstance dates. Dashes become slashes, so
        // dd-MM-yyyy text is shown as dd/MM/yyyy.
        if (getArguments() != null) {

            originalStartDate = this.getArguments().getString("tm_start_date", "");
            originalStartDate = originalStartDate.replace("-", "/");
            originalEndDate = this.getArguments().getString("tm_end_date", "");
            originalEndDate = originalEndDate.replace("-", "/");

            if (!originalStartDate.equals("")) {
                txtTournamentStartDate.setText(originalStartDate);
            }
            if (!originalEndDate.equals("")) {
                txtTournamentEndDate.setText(originalEndDate);
            }
        }

        AppHelper.trackScreen(this.getActivity(), "Tournament Reschedule");

        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            param1Value = getArguments().getString("param1");
            param2Value = getArguments().getString("param2");
        }
    }

    /**
     * Checks name, players, start, end and entry fee in that order, toasting about the first one
     * that is empty or still shows its placeholder text; only when all pass does it call
     * sendRescheduleRequest. The dashed date copies serve these checks only, since the request
     * reads the fields again.
     */
    public void clickReschedule() {
        enteredName = txtTournamentName.getText().toString();
        enteredPlayers = txtEditPlayers.getText().toString();
        String startDate = txtTournamentStartDate.getText().toString();
        startDate = startDate.replace("/", "-");
        String endDate = txtTournamentEndDate.getText().toString();
        endDate = endDate.replace("/", "-");

        if (enteredName.equals("Tournament Name") || enteredName.equals("")) {
            Toast.makeText(getActivity(), "Please Enter Your Tournament Name ", Toast.LENGTH_SHORT).show();
        } else if (enteredPlayers.equals("No. of Players") || enteredPlayers.equals("")) {
            Toast.makeText(getActivity(), "Please Enter Your No. of Players ", Toast.LENGTH_SHORT).show();
        } else if (startDate.equals("Start Date") || startDate.equals("")) {
            Toast.makeText(getActivity(), "Please Enter Your Start Date and End Date details", Toast.LENGTH_SHORT).show();
        } else if (endDate.equals("End Date") || endDate.equals("")) {

            Toast.makeText(getActivity(), "Please Enter Your  End Date ", Toast.LENGTH_SHORT).show();

        } else if (entryFee.equals("Entry Fees") || endDate.equals("")) {
            Toast.makeText(getActivity(), "Please Enter Your Entry Fees ", Toast.LENGTH_SHORT).show();
        } else {
            sendRescheduleRequest();
        }
    }

    void closeDialog() {
        this.dismiss();
    }

    /**
     * Clears the end field, then opens a picker whose lowest selectable day is the current start
     * date, so the end cannot come before it; without a start date it only toasts. A pick is
     * written as unpadded dashed day-month-year: day 5 of zero-based month 2 gives text starting
     * "5-3-".
     */
    public void onmatchEndDate() {

        txtTournamentEndDate.setText("");
        DatePickerDialog datePickerDialog;
        final Calendar calendar = Calendar.getInstance();
        String enteredStartDate = txtTournamentStartDate.getText().toString().trim();
        if (enteredStartDate.equals("") || enteredStartDate.equals("Start Date")) {

            Toast.makeText(getActivity(), "Please enter Your Start Date", Toast.LENGTH_SHORT).show();
            txtTournamentEndDate.setText("");
        } else {

            // Stays 0 if the start text fails to parse, and that 0 becomes the picker's minimum
            // below.
            long endMillis = 0;
            // When the start date is still the one from getArguments(), it is parsed with dd/MM/yyyy,
            // matching the slash form set during view creation.
            if(enteredStartDate.equals(originalStartDate)) {

                datePickerDialog = new DatePickerDialog(getActivity(), R.style.datepicker, (view, year, monthOfYear, dayOfMonth) -> {
                    endYear = year;
                    endMonth = monthOfYear;
                    endDay = dayOfMonth;

                    if (this.monthOfYear < monthNames.length) {
                        String currentDate = dayOfMonth + "-" + (monthOfYear+1) + "-" + year;
                        currentDate = normalizeDate(currentDate);
                        txtTournamentEndDate.setText(currentDate);
                    }
                }, endYear, endMonth, endDay);

                datePickerDialog.getDatePicker().setMinDate(this.dayOfMonth);

                SimpleDateFormat simpleDateFormat2 = new SimpleDateFormat("dd/MM/yyyy");
                try {
                    Date endDate = simpleDateFormat2.parse(originalStartDate);
                    endMillis = endDate.getTime();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {

                // A start date set by the start picker is in dashed form, so this branch parses it
                // with dd-MM-yyyy.
                datePickerDialog = new DatePickerDialog(getActivity(), R.style.datepicker, (view, year, monthOfYear, dayOfMonth) -> {
                    this.endYear = year;
                    this.endMonth = monthOfYear;
                    this.endDay = dayOfMonth;
                    if (this.monthOfYear < monthNames.length) {
                        String currentDate = dayOfMonth + "-" +  (monthOfYear + 1)  + "-" + year;
                        currentDate = normalizeDate(currentDate);
                        txtTournamentEndDate.setText(currentDate);
                    }
                }, endYear  , endMonth, endDay);
                Date StartDate;


                String enteredDate = txtTournamentStartDate.getText().toString();
                SimpleDateFormat ed = new SimpleDateFormat("dd-MM-yyyy");
                try {
                    StartDate = ed.parse(enteredDate);
                    endMillis = StartDate.getTime();

                    String enteredEndDate = txtTournamentEndDate.getText().toString();
                } catch (Exception e) {
                    e.printStackTrace();
                }

                String EndDate = txtTournamentEndDate.getText().toString();
            }

            // Replaces any minimum set in the first branch, so in both branches the start date in
            // milliseconds is the bound.
            datePickerDialog.getDatePicker().setMinDate(endMillis);

            datePickerDialog.show();
        }
    }

    /**
     * Opens a picker on the last chosen start date, or today, whose range runs from now to the end
     * date when one is set. On a pick it stores the date in year, monthOfYear and dayOfMonth and
     * writes the dashed text to selectedStartDate and the start field.
     */
    public void onmatchstartDate() {
        final Calendar calendar = Calendar.getInstance();
        int c_year = calendar.get(Calendar.YEAR);
        int c_month = calendar.get(Calendar.MONTH);
        int c_day = calendar.get(Calendar.DAY_OF_MONTH);
        DatePickerDialog datePickerDialog = new DatePickerDialog(getActivity(),R.style.datepicker, (view, year, monthOfYear, dayOfMonth) -> {
            this.year = year;
            this.monthOfYear = monthOfYear;
            this.dayOfMonth = dayOfMonth;
            if (this.monthOfYear < monthNames.length) {

                String currentDate = dayOfMonth +"-"+ (monthOfYear + 1)  +"-"+ year;
                currentDate = normalizeDate(currentDate);
                selectedStartDate = currentDate;
                txtTournamentStartDate.setText(currentDate);
            }
        }, year, monthOfYear, dayOfMonth);


        String enteredEndDate = txtTournamentEndDate.getText().toString();
        datePickerDialog.getDatePicker().setMinDate(calendar.getTimeInMillis());

        // With no end date, or only its placeholder, there is no upper bound.
        if (enteredEndDate.equals("End Date") || enteredEndDate.equals("")) {
            datePickerDialog.getDatePicker().setMinDate(calendar.getTimeInMillis());

        } else {

            // The argument end date is in slash form; one set by the end picker uses dashes, so
            // each is parsed with its own pattern.
            if(enteredEndDate.equals(originalEndDate)) {

                SimpleDateFormat ed = new SimpleDateFormat("dd/MM/yyyy");
                long endMillis = 0;
                try {
                    Date endDate = ed.parse(originalEndDate);
                    endMillis = endDate.getTime();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // A failed parse leaves endMillis at 0, and that 0 is passed as the maximum.
                datePickerDialog.getDatePicker().setMaxDate(endMillis);
                // The current time is the lowest selectable start date.
                datePickerDialog.getDatePicker().setMinDate(calendar.getTimeInMillis());
            } else {

                SimpleDateFormat ed = new SimpleDateFormat("dd-MM-yyyy");
                long endMillis = 0;
                try {
                    Date endDate = ed.parse(enteredEndDate);
                    endMillis = endDate.getTime();
                } catch (Exception e) {
                    e.printStackTrace();
                }

                datePickerDialog.getDatePicker().setMinDate(calendar.getTimeInMillis());
                datePickerDialog.getDatePicker().setMaxDate(endMillis);
            }
        }


        datePickerDialog.show();
    }


    // Returns the date text unchanged.
    public String normalizeDate(String value) {
        // All three picker callbacks pass their dashed text through here before writing it, so a
        // change here alters both the fields and the request body.
        return value;
    }

    /**
     * Passed to newInstance and held in the static rescheduleListener until onDestroy clears it.
     */
    public interface RescheduleListener {
        void onRescheduled();
    }
}
