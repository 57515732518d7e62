/*
 * Broadcast receiver that checks network availability on each broadcast it gets. If a
 * ConnectionListener is set, it passes the result on. If none is set, it handles a blocking dialog
 * itself: it shows a non-cancelable dialog with a transparent window background while offline and
 * dismisses it once the network returns. The dialog is kept in a field, so one receiver instance
 * remembers across broadcasts the dialog it last showed. Any exception during handling is printed
 * and swallowed.
 */
package com.brinerio.gsem;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.app.AlertDialog;
import android.view.View;

import com.brinerio.dya.R;

public class NetworkChangeReceiver extends BroadcastReceiver {

    AlertDialog.Builder dialogBuilder;
    AlertDialog dialog;
    /**
     * Null by default, which selects the built-in dialog handling; once set, every change goes to
     * the listener and no dialog is shown or dismissed.
     */
    ConnectionListener listener = null;

    boolean isConnected(Context context){
        ConnectivityContextWrapper connectivityContextWrapper = new ConnectivityContextWrapper(context);
        return connectivityContextWrapper.isNetworkAvailable();
    }

    @Override
    public void onReceive(final Context context, final Intent intent) {
        try {
            if (isConnected(context)) {
                if (listener != null) {
                    listener.onConnectionChanged(true);
                }else{
                    // With no listener, a connected broadcast only dismisses a dialog shown
                    // earlier by this receiver and never creates one.
                    if (dialog != null && dialog.isShowing()) {
                        dialog.dismiss();
                    }
                }
            } else {
                if (listener != null) {
                    listener.onConnectionChanged(false);
                }else{
                    // Each disconnect broadcast replaces any showing dialog with a new one, so
                    // the field always holds the dialog to dismiss on reconnect.
                    if (dialog != null && dialog.isShowing()) {
                        dialog.dismiss();
                    }
                    // The dialog is built from the context passed to onReceive, so the receiver
                    // must be registered from a context that can host windows.
                    dialogBuilder = new AlertDialog.Builder(context);
                    dialog = dialogBuilder.create();
                    // Back presses and outside taps can't close the dialog; only a later connected
                    // broadcast dismisses it.
                    dialog.setCancelable(false);
                    if (dialog.getWindow() != null) {
                        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    }
                    View layout = dialog.getLayoutInflater().inflate(R.layout.dialog_layout, null);
                    dialog.setView(layout);
                    dialog.show();
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    public interface ConnectionListener{
        void onConnectionChanged(boolean networkAvailable);
    }
}
