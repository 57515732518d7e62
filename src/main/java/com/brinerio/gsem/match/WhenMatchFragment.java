/*
 * Step of match creation where the user picks a date and time. onCreateView takes the parent
 * fragment as WhenMatchListener, defaults the selection to one minute from now and restores an
 * earlier selection from the arguments. The date and time pickers write the selected fields and
 * the two text views, and nextClicked checks those fields against the clock before passing them
 * on. Months stay zero-based as Calendar gives them and are shown plus one.
 */
package com.brinerio.gsem.match;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.brinerio.gsem.SecondaryActivity;
import com.brinerio.gsem.helpers.AppHelper;

import com.brinerio.dya.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class WhenMatchFragment extends android.support.v4.app.Fragment {

	int matchDuration = 3;
	private int lastHour = 11;
	int selectedHour = 0;
	int selectedMinute = 0;

	int selectedDay = 0;
	int selectedMonth = 0;
	int selectedYear = 0;
    TextView matchDate;
    TextView matchTime;
    String emptyString = "";

	private String firstParam;
	private String secondParam;


	@Override
	public void onDetach() {
		super.onDetach();
		// Cleared on detach, and the callers check it for null, so clicks after detaching reach no
		// parent.
		listener = null;
	}

	public interface WhenMatchListener {
		public void onMatchDateTimeSelected(int year, int month, int day, int hour, int min);
        void showMessage(String page);

        void onQuickImageClicked();
	}


	private WhenMatchFragment.WhenMatchListener listener;

	public WhenMatchFragment() {
		// Required empty public constructor
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.dialog_when_match, container, false);
        ButterKnife.bind(this, rootView);
		// Throws ClassCastException unless the parent fragment implements WhenMatchListener. With
		// no parent, the null cast succeeds and listener stays null.
		setListener(getParentFragment());

		final Calendar c = Calendar.getInstance();
		// Starting one minute ahead keeps an untouched selection later than the current minute;
		// near midnight the add also rolls the date forward.
		c.add(Calendar.MINUTE,1);

        if (listener != null )listener.showMessage("create_match_time");


		//initialize the selected day,month,year
		selectedYear = c.get(Calendar.YEAR);
		selectedMonth = c.get(Calendar.MONTH);
		selectedDay = c.get(Calendar.DATE);

		selectedHour = c.get(Calendar.HOUR_OF_DAY) ;
		selectedMinute = c.get(Calendar.MINUTE);



		if ((getArguments() != null)) {
			selectedHour = getArguments().getInt("selectedHour", selectedHour);
			selectedMinute = getArguments().getInt("selectedMin", selectedMinute);
			selectedDay = getArguments().getInt("selectedDate", selectedDay);
			selectedMonth = getArguments().getInt("selectedMonth", selectedMonth);
			selectedYear = getArguments().getInt("selectedYear", selectedYear);
			// A day of 0 means no date was chosen yet and blanks the date text; otherwise both
			// texts are filled from the restored values.
			if (selectedDay == 0){
				matchDate.setText("");
			}else {
                updateTimeText(selectedHour,selectedMinute);
				matchDate.setText((selectedDay) + "/" + (selectedMonth+1) + "/" + selectedYear);
			}
		}
		AppHelper.trackScreen(getActivity(), "When Match");
		return rootView;
	}

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
	}

	public void setListener (android.support.v4.app.Fragment frag) {
		try {
			listener = (WhenMatchListener)frag;			
		} catch (ClassCastException e) {
			throw new ClassCastException(frag.toString() + " must implement onTeamSelectListener");
			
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
	 * The picker opens at the current selection, and its minimum is one minute from now, so
	 * earlier days cannot be picked.
	 */
	public void clickMatchDate() {
		final Calendar c = Calendar.getInstance();
        c.add(Calendar.MINUTE,1);
        final int year = c.get(Calendar.YEAR);
		final int month = c.get(Calendar.MONTH);
		final int day = c.get(Calendar.DATE);

		DatePickerDialog dialog = new DatePickerDialog(getActivity(), R.style.datepicker, (view, year1, monthOfYear, dayOfMonth) -> {

			selectedYear = year1;
			selectedMonth = monthOfYear;
			selectedDay = dayOfMonth;

			matchDate.setText((selectedDay) + "/" + (selectedMonth+1) + "/" + selectedYear);
            // Picking today, as counted when the dialog opened, resets the time to 0:00 and blanks
            // its text, so the user must pick a time again.
            if ((selectedDay == day)&&(selectedMonth == month)&&(selectedYear == year)){
                selectedHour = 0;
                selectedMinute = 0;
                matchTime.setText(emptyString);        	}
		},selectedYear, selectedMonth, selectedDay);
        dialog.getDatePicker().setMinDate(c.getTimeInMillis());
        dialog.show();
	}
   	
	public void clickMatchTime() {

		final Calendar c = Calendar.getInstance();
        c.add(Calendar.MINUTE,1);
        final int year = c.get(Calendar.YEAR);
        final int month = c.get(Calendar.MONTH);
        final int day = c.get(Calendar.DATE);
        final int min = c.get(Calendar.MINUTE);
        final int hour = c.get(Calendar.HOUR_OF_DAY) ;

		// The false argument selects 12-hour mode; the picker opens at the stored time, which is
		// 0:00 after a same-day reset.
		TimePickerDialog timePicker = new TimePickerDialog(getActivity(),R.style.datepicker, (view, hour1, minute1) -> {
            updateTimeText(hour1, minute1);
            selectedHour = hour1;
            selectedMinute = minute1;
        }, selectedHour, selectedMinute,false);


        timePicker.show();

	}
	/**
	 * Converts 24-hour time to 12-hour text. Hour 0 shows as 12 AM, 12 as 12 PM, and 13 to 23 lose
	 * 12 and get PM, while minutes below 10 get a leading zero, so 14:05 reads "2:05 PM" and 0:30
	 * reads "12:30 AM".
	 */
	void updateTimeText(int hour1,int minute1){
        String extension = "AM";

        String hourext = hour1+"";
        String minext = minute1+"";

        if(hour1 > 12){
            hourext = (hour1 - 12)+"";
            extension = "PM";
        }else if(hour1 == 0){
            hourext = 12+"";
        }else if(hour1 == 12){
            hourext = 12+"";
            extension = "PM";
        }
        if(minute1<10){
            minext = "0"+minute1;
        }
        matchTime.setText( hourext + ":" + minext+" "+extension);
    }

    void imageClicked(){
        Intent intent = new Intent(getActivity(), SecondaryActivity.class);
        intent.putExtra("page_type",129);
        startActivity(intent);

        // The parent is told only after the activity has been started, and only while attached.
        if (listener != null) listener.onQuickImageClicked();
    }

	/**
	 * Forwards the selection only if it lies after the current time. Without a listener, or if a
	 * date fails to parse, it does nothing.
	 */
	void nextClicked() {

		//Get current date and time
		final Calendar c = Calendar.getInstance();
		final int year = c.get(Calendar.YEAR);
		final int month = c.get(Calendar.MONTH);
		final int day = c.get(Calendar.DATE);
		final int hour = c.get(Calendar.HOUR_OF_DAY) ;
		final int min = c.get(Calendar.MINUTE);

		//parsing the date
		Date selectedDate = null;
		Date currentDate = null;
		// Both dates use the same format with no time part, so they compare by calendar day;
		// single-digit months and days still parse under MM and dd.
		SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
		try {
			selectedDate = simpleDateFormat.parse(selectedYear + "-" + (selectedMonth+1) + "-" +  selectedDay);
			currentDate = simpleDateFormat.parse(year + "-" + (month+1) + "-" + day);
		} catch (ParseException e) {
			e.printStackTrace();
		}

		if (listener!= null && selectedDate!=null &&  currentDate!=null)  {
			if(selectedDate.compareTo(currentDate) > 0) { //future date
				listener.onMatchDateTimeSelected(selectedYear, selectedMonth, selectedDay, selectedHour, selectedMinute);
			}
			else if(selectedDate.compareTo(currentDate) < 0){ //date in the past
				Toast.makeText(getActivity(), "Select date greater than current date", Toast.LENGTH_SHORT).show();
			}
			else if (selectedDate.compareTo(currentDate) == 0) { //same date, the time decides
				// On the same day the time must be later than now, to the minute: at 14:20, both
				// 14:25 and 15:00 pass, while 14:20 and 13:59 are rejected.
				if ((selectedMinute > min ) && (selectedHour == hour)) { //minute is greater and hour is same
					listener.onMatchDateTimeSelected(selectedYear, selectedMonth, selectedDay, selectedHour, selectedMinute );
				} else if (selectedHour > hour) {
					listener.onMatchDateTimeSelected(selectedYear, selectedMonth, selectedDay, selectedHour, selectedMinute );
				} else
					Toast.makeText(getActivity(), "Minute should greater than current minute", Toast.LENGTH_SHORT).show();
			}
			else {
				Toast.makeText(getActivity(), "Invalid Time or Date", Toast.LENGTH_LONG).show();
			}
		}

	}

}
