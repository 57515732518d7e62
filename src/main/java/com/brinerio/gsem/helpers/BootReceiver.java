package com.brinerio.gsem.helpers;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.brinerio.gsem.storage.ProfileLogStore;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

// Restores the repeating alarm after the device boots
public class BootReceiver extends BroadcastReceiver {
	
	@Override
	public void onReceive(Context context, Intent intent) {

		// gets the last stored log entry
		ProfileLogStore profileLogStore = new ProfileLogStore(context);
		// Each boot alarm below is built from the same context, request code 0 and intent, so
		// setRepeating replaces the earlier alarm rather than adding another.
		ArrayList<String> logs = profileLogStore.getLogs();

		long lastTime = 0;
		for(int i = 0; i<logs.size(); i++){
			// Only the last entry is kept. Every entry must parse as a long or
			// NumberFormatException is thrown. With no entries lastTime stays 0.
			lastTime = Long.parseLong(logs.get(i));
		}

		// calculates the date of the last entry
		Date actualTime = new Date(lastTime);
		Calendar cal = Calendar.getInstance();
		cal.setTime(actualTime);
		// With no log entries this lands two days after the epoch, already in the past, so the
		// first alarm fires at once.
		cal.add(Calendar.DATE, 2); // get time + 2 days

		// then creates an alarm
		Intent alarmIntent = new Intent(context, CreateNotificationReceiver.class);
		alarmIntent.putExtra("TYPE", "Reboot");
		PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 0, alarmIntent, 0);

		AlarmManager manager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
		if (manager != null) {
			manager.setRepeating(AlarmManager.RTC_WAKEUP, cal.getTimeInMillis(), AlarmManager.INTERVAL_DAY * 2, pendingIntent);
		}

	}
	
} // end of BootReceiver
