/*
 * Lets the user pick awards and prizes inside a parent fragment that implements
 * OnAwardsInfoSubmittedListener. Two lists back the screen: spinnerItems feeds the award spinner
 * and starts with a "Select Awards" prompt, while awards feeds the AwardsAdapter rows.
 * onCreateView builds both adapters and requests the award list from "get-award-list" with
 * AwardsLoadCallback. When the arguments carry earlier award JSON, it rebuilds the rows from that
 * JSON and removes their names from the spinner. Spinner picks, row taps and the Next button are
 * handled by separate listener classes that are given this fragment.
 */
package com.brinerio.gsem.tournament;

import android.support.v4.app.Fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import com.brinerio.dya.R;
import com.brinerio.gsem.helpers.AppHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TournamentAwardsPrizesFragment extends Fragment {

    private String param1;
    private String param2;

    Spinner awardSpinner;
    private RecyclerView awardRecycler;
    private TextView nextButton;
    ArrayAdapter<String> spinnerAdapter;
    AwardsAdapter awardsAdapter;
    List<String> spinnerItems = new ArrayList<>();
    List<String> awardNames = new ArrayList<>();
    /**
     * Holds the "tm_award_price_detail" argument, which is the earlier award list as a JSON array
     * of objects.
     */
    String awardPriceJson="";
    HashMap<String,String> awardNameToPrice = new HashMap<>();

    List<AwardItem> awards = new ArrayList<>();

    OnAwardsInfoSubmittedListener listener;

    /**
     * Passed as the tag of the award list request.
     */
    private String apiTag = "tournament AwardsPrizes";

    public TournamentAwardsPrizesFragment() {
        // Required empty public constructor
    }

    private void loadAwardList() {
        AppHelper.callApi("Tournament", "get-award-list", "", apiTag, getActivity(), new AwardsLoadCallback(this));
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_tournament_awards_prizes, container, false);
        // Throws ClassCastException when a parent fragment exists but does not implement
        // OnAwardsInfoSubmittedListener.
        attachListener(getParentFragment());

        awardRecycler = view.findViewById(R.id.awardRecycler_id);
        nextButton = view.findViewById(R.id.txtTmNext);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        awardRecycler.setLayoutManager(layoutManager);

        // The adapter shares the awards list, so rows added to awards below appear after
        // notifyDataSetChanged.
        awardsAdapter = new AwardsAdapter(getActivity(), awards, new AwardListListener(this));
        awardRecycler.setAdapter(awardsAdapter);

        // The prompt is added before the spinner adapter is built, so it is the spinner's first
        // entry.
        spinnerItems.add("Select Awards");
        loadAwardList();

        awardSpinner = view.findViewById(R.id.awardSpinner_id);
        spinnerAdapter = new AwardSpinnerAdapter(getActivity(), R.layout.custom_spinner_tournament_create, spinnerItems);
        spinnerAdapter.setDropDownViewResource(android.R.layout.simple_dropdown_item_1line);
        awardSpinner.setAdapter(spinnerAdapter);
        awardSpinner.setOnItemSelectedListener(new AwardSpinnerListener(this));

        nextButton.setOnClickListener(new AwardSubmitClickListener(this));

        // Previous data
        if (getArguments()!=null) {
            // If the key is absent, the field's current value is kept.
            awardPriceJson =  getArguments().getString("tm_award_price_detail", awardPriceJson);

            try {
                JSONArray awardPriceArray = new JSONArray(awardPriceJson);
                JSONObject awardPrice;
                String awardId, awardName, isTrophy, price;
                boolean trophy;
                for (int i=0; i<awardPriceArray.length(); i++) {
                    awardPrice = awardPriceArray.getJSONObject(i);
                    awardId = awardPrice.getString("AWARD_ID");
                    awardName = awardPrice.getString("AWARD_NAME");
                    isTrophy = awardPrice.getString("IS_TROPHY");
                    price = awardPrice.getString("AMOUNT");
                    // Only an IS_TROPHY value of "1" clears the flag
                    if (isTrophy.equals("0")) {
                        trophy = true;
                    } else trophy = !isTrophy.equals("1");
                    awards.add(new AwardItem(awardName, awardId, price, trophy));
                    // Removes only the first equal name, and does nothing when the name is not in
                    // the list.
                    spinnerItems.remove(awardName);
                }

                // A new adapter over the same spinnerItems list replaces the earlier one. The
                // field is reassigned, so later uses of spinnerAdapter reach the adapter the
                // spinner actually shows.
                spinnerAdapter = new AwardSpinnerAdapter(getActivity(), R.layout.custom_spinner_tournament_create, spinnerItems);
                spinnerAdapter.setDropDownViewResource(android.R.layout.simple_dropdown_item_1line);
                awardSpinner.setAdapter(spinnerAdapter);
                awardsAdapter.notifyDataSetChanged();
                spinnerAdapter.notifyDataSetChanged();
                // Returns the spinner to the prompt at index 0.
                awardSpinner.setSelection(0);
            } catch (JSONException e) {
                // A parse error partway through keeps the awards added before it, but skips the
                // spinner rebuild and refresh above.
                e.printStackTrace();
            }

        }

        AppHelper.trackScreen(getActivity(), "Tournament Awards Prizes");

        return view;
    }
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    /**
     * A null fragment passes the cast and leaves listener null. A non-null fragment without the
     * interface is rethrown with its toString in the message.
     */
    public void attachListener(Fragment fragment) {
        try {
            listener = (OnAwardsInfoSubmittedListener) fragment;
        } catch (ClassCastException e) {
            throw new ClassCastException(fragment.toString()
                    + " must implement onTeamInfoSubmittedListener");
        }
    }


    /**
     * This is the type the parent fragment is cast to in attachListener.
     */
    public interface OnAwardsInfoSubmittedListener {
        void onInfoSubmitted(String infoJson, String additionalData);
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
