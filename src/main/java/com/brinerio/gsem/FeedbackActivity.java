/*
 * Lets the user send feedback text to the Settings submit-feedback API. sendFeedback checks the
 * text, and submitFeedback shows the progress dialog and posts the device key and text, with the
 * reply going to FeedbackResponseCallback. Requests carry feedbackTag so onPause can cancel them
 * when the screen finishes. The network receiver registered in onCreate is unregistered in
 * onDestroy.
 */
package com.brinerio.gsem;

import android.app.ProgressDialog;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.brinerio.dya.R;
import com.brinerio.gsem.helpers.AppHelper;
import com.brinerio.gsem.helpers.RequestManager;

import org.json.JSONObject;

public class FeedbackActivity extends BaseActivity {
    NetworkChangeReceiver networkReceiver;

    EditText feedback;

    ProgressDialog progressDialog;
    private String feedbackTag = "feedBackActivity";


    public FeedbackActivity() {
        networkReceiver = new NetworkChangeReceiver();
    }

    private void submitFeedback() {
        progressDialog.show();
        // The feedback text is quoted so that it cannot break the JSON
        String data = "{\"DEVICE_KEY\":\"" + AppHelper.getDeviceKey(this.getApplicationContext()) + "\",\"FEEDBACK\":" + JSONObject.quote(feedback.getText().toString().replace("\n", " ")) + "}";
        AppHelper.callApi("Settings", "submit-feedback", data, feedbackTag, this.getApplicationContext(), new FeedbackResponseCallback(this));
    }

    public void goBack() {
        onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback);
        ButterKnife.bind(FeedbackActivity.this);
        // Paired with unregisterReceiver in onDestroy.
        this.registerReceiver(networkReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();

        }


        // Created once and dismissed at once, so submitFeedback only needs show.
        progressDialog = ProgressDialog.show(FeedbackActivity.this, "", "Loading..Wait..", true);
        progressDialog.dismiss();
        AppHelper.trackScreen(getApplication(), "FeedBack");
    }

    @Override
    public void onDestroy() {
        unregisterReceiver(networkReceiver);
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (isFinishing())
            RequestManager.getInstance(getApplicationContext()).getRequestQueue().cancelAll(feedbackTag);
    }

    /**
     * Only an exactly empty text is refused: text made of spaces is still sent.
     */
    public void sendFeedback() {
        if (feedback.getText().toString().equals(""))
            Toast.makeText(getBaseContext(), "Please enter your feedback", Toast.LENGTH_SHORT).show();
        else
            submitFeedback();

    }

}
