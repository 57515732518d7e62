/*
 * Handles notification button broadcasts. It first closes the system dialogs, then, for an ACCEPT
 * or DECLINE action, opens MyNotificationAlertDialog with the action and every extra of the
 * incoming intent.
 */
package com.brinerio.gsem.helpers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.brinerio.gsem.MyNotificationAlertDialog;

public class NotificationActionReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {

		try {
			Intent it = new Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
			context.sendBroadcast(it);
			String action = intent.getAction();

			if (action != null) {
				if (action.equals("ACCEPT") || action.equals("DECLINE")) {
					Intent main = new Intent(context, MyNotificationAlertDialog.class);
					// NEW_TASK is needed because a receiver's context is not an activity.
					main.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					main.putExtra("action", action);
					Bundle bundle = intent.getExtras();
					// An intent with no extras starts nothing.
					if (bundle != null) {
						main.putExtras(bundle);
						context.startActivity(main);
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

	} // end of onReceive

} // end of NotificationActionReceiver
