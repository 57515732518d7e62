/*
 * A dialog fragment that takes a sponsor name for one tournament and sends it to the server.
 * newInstance stores the tournament id in a static field and in the arguments, and onCreate reads
 * it back from the arguments so a recreated fragment still has it. ButterKnife binds the name
 * field and the add and close views in onCreateView. A tap on add runs addNewSponser, which checks
 * that the name is not empty before submitSponser builds a JSON body and passes it to
 * AppHelper.callApi. onResume resizes the window every time the dialog returns.
 */
package com.brinerio.gsem.manageTournament;

import android.content.Context;
import android.graphics.Point;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import android.support.v4.app.DialogFragment;

import butterknife.ButterKnife;

import com.brinerio.dya.R;
import com.brinerio.gsem.helpers.AppHelper;

import org.json.JSONException;
import org.json.JSONObject;

public class AddSponserDialogFrag extends DialogFragment {


    public String statusText = "";

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private static final String ARG_TOURNAMENT_ID = "tournamentId";

    /**
     * Static, so every instance shares one value; onCreate overwrites it from the arguments, and
     * keeps the current value when the key is absent.
     */
    private static String tournamentId ="";


    private String param1;
    private String param2;

    static SponserAddedListener sponserListener;
    private String dialogTitle = "add Sponser";

    TextView addSponser;

    EditText sponserName;

    public interface SponserAddedListener{
        void onSponserAdded();
    }

    public AddSponserDialogFrag() {
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment for the given tournament.
     *
     * @param tid tournament id.
     * @param listener sponser listener.
     * @return A new instance of fragment AddSponserDialogFrag.
     */
    public static AddSponserDialogFrag newInstance(String tid, SponserAddedListener listener) {
        AddSponserDialogFrag fragment = new AddSponserDialogFrag();
        // The listener is stored statically, so the most recent newInstance call wins for all open
        // instances. The id is also kept in the fragment arguments so it survives recreation.
        sponserListener = listener;
        tournamentId = tid;
        Bundle args = new Bundle();
        args.putString(ARG_TOURNAMENT_ID, tid);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void onDetach() {
        super.onDetach();
    }


    @Override
    public void onResume() {
        super.onResume();
        Window window = getDialog().getWindow();
        if (window != null) {
            // Set the width of the dialog proportional to 85% of the screen width
            Point size = new Point();
            window.getWindowManager().getDefaultDisplay().getSize(size);
            // For example, a display 1080 pixels wide gives a dialog 918 pixels wide; the height
            // wraps the content.
            window.setLayout((int) (size.x * 0.85), WindowManager.LayoutParams.WRAP_CONTENT);
            window.setGravity(Gravity.CENTER);
        }
    }




    /**
     * Builds the body from the device key, the tournament id and the typed title. A JSONException
     * is only printed, so the call still goes out with whatever keys were put before the failure.
     */
    public void submitSponser() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("DEVICE_KEY", AppHelper.getDeviceKey(getActivity()));
            jsonObject.put("TOURNAMENT_ID", tournamentId);
            jsonObject.put("TITLE", sponserName.getText().toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The response callback is constructed with this fragment, so its handling can reach back
        // to the dialog.
        AppHelper.callApi("Tournament", "add-tournament-sponser", jsonObject.toString(), dialogTitle, getActivity(), new AddSponserResponseCallback(this));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_add_new_sponser, container, false);

        // Binding has to follow inflation so that addSponser, sponserName and the click listeners
        // exist before any tap reaches addNewSponser.
        ButterKnife.bind(this, view);
        AppHelper.trackScreen(getActivity(), "Tournament Reschedule");

        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }



    /**
     * An empty name only shows a toast and sends nothing; any other text goes straight to
     * submitSponser.
     */
    public void addNewSponser() {
        if(sponserName.getText().toString() == null || sponserName.getText().toString().isEmpty())
            Toast.makeText(getActivity(), "add sponser name", Toast.LENGTH_SHORT).show();
        else {
            submitSponser();
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            param1 = getArguments().getString(ARG_PARAM1);
            param2 = getArguments().getString(ARG_PARAM2);
            // The second argument is the fallback, so a missing key leaves the static id from
            // newInstance in place.
            tournamentId = getArguments().getString(ARG_TOURNAMENT_ID, tournamentId);
        }
    }

    /**
     * Dismisses the dialog without sending anything.
     */
    void closeDialog(){
        dismiss();

    }
}
