/*
 * Loads the tournament service fee settings from the server and shows them. When the user submits,
 * or straight away in skip mode, it passes the fee to the parent fragment. The call order matters:
 * onCreate reads the arguments; onCreateView binds the parent as OnSubmitListener, binds the views
 * through ButterKnife and only then calls loadPaymentInfo, whose callbacks write into those views.
 * serviceFee is the state shared between the response handler, which fills it, and
 * submitHostTournament, which sends it. It stays empty until a successful response arrives.
 */
package com.brinerio.gsem.tournament;

import android.support.v4.app.Fragment;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;

import com.brinerio.dya.R;
import com.brinerio.gsem.helpers.AppHelper;
import com.brinerio.gsem.utils.ImageRequestManager;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PayAmountFrag extends Fragment {

    public interface OnSubmitListener {
        public void onSubmit(String type);
    }


    TextView showPrice;
    TextView showServiceFeesText;
    TextView showBenefits;
    TextView submitInfo;
    TextView needHelp;
    TextView txtTitle1;
    TextView txtTitle2;
    FrameLayout layoutProgress;
    LinearLayout layoutMain;

    private String serviceFee = "";
    private String displayMode;

    private OnSubmitListener listener;
    /**
     * Read from the "skip" argument in onCreate. When true, the fee is submitted as soon as it loads
     * and layoutMain is never shown.
     */
    private boolean skipToSubmit = false;

    /**
     * A null parent casts without error and leaves listener null, so a later submit does nothing.
     * A parent of another type fails at once with a ClassCastException.
     */
    private void bindListener(Fragment fragment) {
        try {
            listener = (OnSubmitListener) fragment;
        } catch (ClassCastException e) {
            throw new ClassCastException(fragment.toString() + " must implement onTeamSelectListener");
        }
    }

    public PayAmountFrag() {
        // Required empty public constructor
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // submitHostTournament does nothing once the listener is cleared here.
        listener = null;
    }

    void loadPaymentInfo() {
        // The spinner covers the wait; layoutMain only becomes visible from the callbacks below.
        layoutProgress.setVisibility(View.VISIBLE);
        TournamentAdminSettingsRequest request = new TournamentAdminSettingsRequest(this, 1, AppHelper.baseUrl, (Response.Listener<NetworkResponse>) response -> {
            String result = new String(response.data);
            try {
                JSONObject jObject = new JSONObject(result);
                // Only an OK status fills the views. Any other status hides the spinner but does
                // not make layoutMain visible.
                if (jObject.getInt("XSCStatus") == AppHelper.STATUS_OK) {
                    JSONObject jData = jObject.getJSONObject("XSCData");
                    JSONArray jarr = jData.getJSONArray("SETTINGS");
                    // Only the first settings entry is used. An empty SETTINGS array throws
                    // JSONException and ends up in the catch below.
                    JSONObject jValue = jarr.getJSONObject(0);
                    showPrice.setText(jValue.getString("TOURNAMENT_SERVICE_FEE"));
                    serviceFee = jValue.getString("TOURNAMENT_SERVICE_FEE");
                    showServiceFeesText.setText(jValue.getString("SERVICE_FEE_TEXT"));
                    String title1 = "";
                    String title2 = "";
                    if (jValue.has("TOURNAMENT_TITLE1")) {
                        title1 = jValue.getString("TOURNAMENT_TITLE1");
                    }
                    if (jValue.has("TOURNAMENT_TITLE2")) {
                        title2 = jValue.getString("TOURNAMENT_TITLE2");
                    }
                    // A title replaces the layout's own text only when its key exists and its
                    // value is non-empty.
                    if (!title1.equals("")) {
                        txtTitle1.setText(title1);
                    }
                    if (!title2.equals("")) {
                        txtTitle2.setText(title2);
                    }
                    String strBenefits = "";
                    JSONArray jBArr = jData.getJSONArray("BENIFITS");
                    // A space follows each benefit, so the entries "A" and "B" give "A B ".
                    for (int j = 0; j < jBArr.length(); j++) {
                        JSONObject jBObj = jBArr.getJSONObject(j);
                        strBenefits = strBenefits + jBObj.getString("BENIFIT") + " ";
                    }
                    showBenefits.setText(strBenefits);
                    // With skip set, the fee just parsed goes straight to the listener and the
                    // main layout stays hidden.
                    if(skipToSubmit){
                        submitHostTournament();
                    } else {
                        layoutMain.setVisibility(View.VISIBLE);
                    }
                }
                layoutProgress.setVisibility(View.GONE);
            } catch (JSONException e) {
                // Malformed JSON or a missing key still reveals the main layout. If the fragment
                // is attached, a toast is also shown.
                e.printStackTrace();
                layoutProgress.setVisibility(View.GONE);
                layoutMain.setVisibility(View.VISIBLE);
                if (getActivity() != null) {
                    Toast.makeText(getActivity(), "Invalid request", Toast.LENGTH_SHORT).show();
                }
            }
        }, error -> {
            // Failures while touching the views or showing the toast are caught and logged, so
            // they do not escape the Volley error callback.
            try {
                layoutProgress.setVisibility(View.GONE);
                layoutMain.setVisibility(View.VISIBLE);
                Toast.makeText(getActivity(), "Invalid request", Toast.LENGTH_SHORT).show();
            } catch (Exception ex) {
                Log.e("err", "excep " + ex);
            }
        });
        // Access the RequestQueue through your singleton class.
        ImageRequestManager.getInstance(getActivity()).addToRequestQueue(request);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        bindListener(getParentFragment());
        // Inflate the layout for this fragment
        View rootView = inflater.inflate(R.layout.fragment_pay_amount, container, false);
        ButterKnife.bind(this, rootView);
        loadPaymentInfo();
        return rootView;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            skipToSubmit = getArguments().getBoolean("skip", false);
            displayMode = getArguments().getString("param2");
        }
    }

    void gotoChat() {
    }

    void submitHostTournament() {
        // Example: a tap before the response arrives finds serviceFee empty and does nothing.
        // After a fee of "500" has loaded, onSubmit receives "500".
        if (serviceFee != null && !serviceFee.isEmpty() && listener != null) {
            listener.onSubmit(serviceFee);
        }
    }
}
