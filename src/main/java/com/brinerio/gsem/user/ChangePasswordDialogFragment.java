/*
 * Shows a titleless dialog for changing the user's password and sends the change to the server.
 * onCreateView inflates and binds the layout, then reads the stored USER_ID. onResume sizes the
 * window. The bound submit view calls changePassword, which checks the three inputs and only then
 * calls sendPasswordChange. sendPasswordChange posts the request and hands the reply to
 * ChangePasswordCallback. The host must implement OnFragmentInteractionListener, or onAttach
 * throws.
 */
package com.brinerio.gsem.user;

import android.content.Context;
import android.content.SharedPreferences;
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
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.brinerio.dya.R;
import com.brinerio.gsem.helpers.AppHelper;

import org.json.JSONException;
import org.json.JSONObject;

public class ChangePasswordDialogFragment extends android.support.v4.app.DialogFragment {
    /**
     * param1 and param2 stay "" when the fragment has no arguments; Bundle.getString returns null
     * for a missing key, so either can become null.
     */
    private String param1 = "";

    private String param2 = "";

    ProgressBar progress_bar;

    TextView submitBtn;

    EditText oldPassword;

    EditText newPassword;

    EditText confirmPassword;

    private SharedPreferences preferences;
    /**
     * Request tag passed to AppHelper.callApi with the change-password request.
     */
    private String tag = "ChangePassword";
    private String userId = "";
    /**
     * Static, so every instance shares one reference; onAttach overwrites it and onDetach sets it
     * to null.
     */
    private static OnFragmentInteractionListener listener;


    public ChangePasswordDialogFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            param1 = getArguments().getString("param1");
            param2 = getArguments().getString("param2");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        // attachToRoot is false because the dialog, not the container, takes ownership of the
        // returned view.
        View root = inflater.inflate(R.layout.fragment_change_password_dialog, container, false);
        ButterKnife.bind(this, root);

       // Window.requestFeature only works before the window content is set, and DialogFragment
       // sets that content after onCreateView returns.
       getDialog().getWindow().requestFeature(
                Window.FEATURE_NO_TITLE);

        preferences = getActivity().getSharedPreferences(
                AppHelper.PREFS_NAME,
                Context.MODE_PRIVATE);
        // Falls back to "" when no USER_ID is stored, and that value is sent as USER_ID in the
        // request.
        userId = preferences.getString("USER_ID","");

        AppHelper.trackScreen(getActivity(),"Tournament Choose Board Member");

        return root;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }

    @Override
    public void onResume() {
        super.onResume();


        // The window exists only once the dialog is showing, which is why sizing happens here. For
        // example, a 1080-pixel-wide display gives (int)(1080 * 0.85) = 918 px of width, and the
        // height wraps the content.
        Window window = getDialog().getWindow();
        if (window != null) {
            Point size = new Point();
            // Store dimensions of the screen in `size`
            Display display = window.getWindowManager().getDefaultDisplay();
            display.getSize(size);
            // Set the width of the dialog proportional to 85% of the screen width
            window.setLayout((int) (size.x * 0.85), WindowManager.LayoutParams.WRAP_CONTENT);
            window.setGravity(Gravity.CENTER);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Throws if the host context does not implement the interface, so the fragment cannot
        // attach to any other host.
        if (context instanceof OnFragmentInteractionListener) {
            listener = (OnFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    /**
     * Checks run in order, and the first one that fails shows a toast and returns without sending
     * anything.
     */
    void changePassword() {
        String newPin = newPassword.getText().toString();
        String confirmPin = confirmPassword.getText().toString();
        if (oldPassword.getText().toString().isEmpty()){
            Toast.makeText(getActivity()
                    , "Invalid Old Password"
                    , Toast.LENGTH_SHORT).show();

            return ;
        }

        // Only the length is checked here: "12345" is rejected, but any four characters such as
        // "12ab" pass this step.
        if (newPin.length() != 4) {
            Toast.makeText(getActivity()
                    , "New Password Length Must be 4 digits"
                    , Toast.LENGTH_SHORT).show();

            return ;

        }

        if (!newPin.equals(confirmPin)){
            Toast.makeText(getActivity()
                    , "Password not same"
                    , Toast.LENGTH_SHORT).show();

            return ;

        }
        sendPasswordChange();

    }

    public interface OnFragmentInteractionListener {
    }
    void setLoading(boolean isLoading){
        progress_bar.setVisibility(isLoading ? View.VISIBLE : View.GONE);
    }

    /**
     * The argument is inverted: passing true disables the button and makes it unclickable, and
     * passing false enables it.
     */
    void setSubmitEnabled(boolean enabled){
        submitBtn.setEnabled(!enabled);
        submitBtn.setClickable(!enabled);
    }

    private void sendPasswordChange() {
        // Progress is shown and submit is disabled before the request is built; nothing in this
        // method reverses either state.
        setLoading(true);
        setSubmitEnabled(true);
        JSONObject jsonSend = new JSONObject();
        // A JSONException is only printed, and the request still goes out with whatever fields
        // were put before the failure.
        try {
            jsonSend.put("DEVICE_KEY",
                    AppHelper.getDeviceKey(getActivity()));
            jsonSend.put("USER_ID", userId);
            jsonSend.put("OLD_PIN", oldPassword.getText().toString());
            jsonSend.put("NEW_PIN", newPassword.getText().toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The reply goes to a ChangePasswordCallback that holds this fragment.
        AppHelper.callApi("Tournament",
                "change-password",
                jsonSend.toString(), tag,
                getContext(), new ChangePasswordCallback(this));
    }

}
