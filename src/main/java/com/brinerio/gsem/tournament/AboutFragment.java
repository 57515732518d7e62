/*
 * Shows tournament app details. When its view is created, it takes its parent fragment as the
 * listener and binds views with ButterKnife. It then sends a "get-app-details" request, and the
 * reply goes to AboutResponseCallback. The view fields and the three click methods are wired by
 * AboutFragment_ViewBinding.
 */
package com.brinerio.gsem.tournament;

import android.support.v4.app.Fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.brinerio.dya.R;
import com.brinerio.gsem.helpers.AppHelper;

import org.json.JSONException;
import org.json.JSONObject;

public class AboutFragment extends Fragment {

    private String param1;
    private String param2;
    private AboutFragment.OnTeamSelectListener listener;
    String sourceTag = "AboutInTournament";
    TextView aboutHeading;

    TextView aboutAddress;

    TextView aboutDescription;

    TextView aboutMobileNo;

    TextView aboutWebLink;

    TextView aboutEmailId;

    LinearLayout mobField;

    LinearLayout webField;

    LinearLayout emailField;


    //to fetch app details from server
    private void loadAppDetails() {
        // If building the JSON fails, appDetailsData stays empty and the call is still made.
        String appDetailsData = "";
        try {
            JSONObject jsonRequest = new JSONObject();
            jsonRequest.put("DEVICE_KEY", AppHelper.getDeviceKey(getContext()));
            appDetailsData = jsonRequest.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The reply is handled by AboutResponseCallback, which is given this fragment.
        AppHelper.callApi("Tournament", "get-app-details", appDetailsData, sourceTag, getContext(), new AboutResponseCallback(this));
    }


    public void onClickForWebInfo() {
    }

    public void onClickMobilrNumber() {
    }

    public void onClickEmailAddr() {
    }

    public AboutFragment() {

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    /**
     * Rethrows with a clearer message if the parent does not implement OnTeamSelectListener; a
     * null parent passes the cast and leaves listener null.
     */
    private void attachListener(Fragment context) {
        try {
            listener = (AboutFragment.OnTeamSelectListener) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString() + " must implement onTeamSelectListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Clearing the listener on detach drops this fragment's reference to its parent.
        listener = null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_about, container, false);
        // The listener is the parent fragment, not the Activity, so it is taken from
        // getParentFragment here rather than from onAttach's Context.
        attachListener(getParentFragment());
        ButterKnife.bind(this,view);
        //fetching app details
        loadAppDetails();
        return view;
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // If getArguments() returns null, param1 and param2 stay null.
        if (getArguments() != null) {
            param1 = getArguments().getString("param1");
            param2 = getArguments().getString("param2");
        }
    }

    public interface OnTeamSelectListener {
    }
}
