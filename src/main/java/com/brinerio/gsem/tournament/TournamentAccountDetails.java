/*
 * Collects bank account and mobile details for a tournament inside a parent fragment that
 * implements AccountDetailsListener. onCreateView binds the views through ButterKnife, attaches
 * the parent fragment as listener, and prefills the mobile field from shared preferences. It then
 * fills the country code spinner from the bundled CountryCodes JSON, preselecting the entry whose
 * code matches the stored one. The Next button is handed to AccountSubmitListener together with
 * this fragment.
 */
package com.brinerio.gsem.tournament;

import android.support.v4.app.Fragment;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.brinerio.dya.R;
import com.brinerio.gsem.helpers.AppHelper;
import com.brinerio.gsem.profile.CountryCodeAdapter;
import com.brinerio.gsem.profile.CountryCodes;
import com.brinerio.gsem.profile.StringPair;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TournamentAccountDetails extends Fragment {
    public TournamentAccountDetails() {
        //Required Empty Construction
    }

    EditText edtTmAccNo;
    EditText edtTmConfirmAccNo;
    EditText edtTmAccName;
    EditText edtTmIfscNo;
    EditText edtTmMobileNo;
    Spinner countryCode;
    TextView txtTmAccNext;

    String mobileNo = "";
    String countryCodeValue = "";

    /**
     * The parent fragment implements this callback to receive the five entered strings in the
     * order shown.
     */
    public interface AccountDetailsListener{
        void onAccountDetailsSubmitted(
                String accountName,
                String accountNumber,
                String confirmAccountNumber,
                String ifsdCode,
                String mobileNumber
        );
    }

    AccountDetailsListener listener;

    /**
     * A null fragment passes the cast and leaves listener null. A non-null fragment that does not
     * implement AccountDetailsListener is rethrown as a ClassCastException whose message includes
     * that fragment's toString.
     */
    private void attachListener(Fragment fragment){
        try {
            listener = (AccountDetailsListener) fragment;
        } catch (ClassCastException e) {
            throw new ClassCastException(fragment.toString()
                    + " must implement onTeamSelectListener");
        }

    }

    SharedPreferences prefs;
    CountryCodeAdapter countryCodeAdapter;

    /**
     * This index into countryCodes stays 0, the first entry, when no stored code matches.
     */
    int selectedCountryPosition=0;


    List<StringPair> countryCodes = new ArrayList<>();

    @Override
    public void onDetach() {
        super.onDetach();
    }

    public int ifscLength, accountNumberLength;
    public int mobileNumberLength;

    private String param1;
    private String param2;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_tournament_account_details, container, false);
        // This call must run before any of the seven view fields is used, because
        // TournamentAccountDetails_ViewBinding assigns them here.
        ButterKnife.bind(this, view);
        // Throws ClassCastException if getParentFragment() does not implement AccountDetailsListener.
        attachListener(getParentFragment());

        prefs = getActivity().getSharedPreferences(AppHelper.PREFS_NAME, Context.MODE_PRIVATE);
        // A missing value defaults to "-", and that is what the mobile field then shows.
        mobileNo = prefs.getString("MOBILE", "-");
        countryCodeValue = prefs.getString("COUNTRY_CODE", "-");

        edtTmMobileNo.setText(mobileNo);

        try {
            JSONObject codesJson = new JSONObject(CountryCodes.countryCodesJson);
            JSONArray codesJsonArray = codesJson.getJSONArray("CountryCode");

            for (int i=0; i<codesJsonArray.length(); i++) {
                JSONObject codeDetailJson = codesJsonArray.getJSONObject(i);
                StringPair pair = new StringPair();
                pair.setFirst(codeDetailJson.getString("Code"));
                pair.setSecond(codeDetailJson.getString("Value"));
                // Codes are compared with spaces and plus signs removed and case ignored. For
                // example, a stored "+ 91" matches an entry "+91" because both become "91". If
                // several entries match, the last one wins.
                String otherCode = codeDetailJson
                        .getString("Code")
                        .replace(" ", "")
                        .replace("+", "");
                if (otherCode.equalsIgnoreCase(countryCodeValue.replace(" ", "").replace("+", ""))) {
                    selectedCountryPosition = i;
                }
                // The pair is added after the position check, so index i in the JSON array is also
                // index i in countryCodes, which keeps selectedCountryPosition pointing at the
                // right pair.
                countryCodes.add(pair);
            }
        } catch (JSONException e) {
            // A JSON error stops the loop, leaving the entries read so far in the spinner.
            e.printStackTrace();
        }

        countryCodeAdapter = new CountryCodeAdapter(getActivity(), R.layout.custom_spinner_country_code, countryCodes, "ACCOUNT");
        countryCodeAdapter.setDropDownViewResource(android.R.layout.simple_dropdown_item_1line);
        countryCode.setAdapter(countryCodeAdapter);
        // The selection is applied after setAdapter, because the spinner needs the adapter's items
        // to select one.
        countryCode.setSelection(selectedCountryPosition);

        txtTmAccNext.setOnClickListener(new AccountSubmitListener(this));

        AppHelper.trackScreen(getActivity(), "Tournament Account Details");


        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // param1 and param2 stay null when getArguments() returns null.
        if (getArguments() != null) {
            param1 = getArguments().getString("param1");
            param2 = getArguments().getString("param2");
        }
    }
}
