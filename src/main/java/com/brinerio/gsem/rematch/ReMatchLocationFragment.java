/*
 * Collects the rematch location: onCreate seeds address, groundId and the coordinates from the
 * arguments, clickMatchLocation opens PlaceSelectActivity, and onActivityResult replaces those
 * values with the picked place. nextClicked passes the current values to the host through
 * interactionListener, but only when an address is set. The matchLocation TextView shows the
 * address at creation and after each pick.
 */
package com.brinerio.gsem.rematch;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.brinerio.dya.R;
import com.brinerio.gsem.PlaceSelectActivity;
import com.brinerio.gsem.helpers.AppHelper;

public class ReMatchLocationFragment extends RematchFragmentBase {
    TextView matchLocation;


    private String firstParam;
    private String secondParam;
    /**
     * Public coordinates; 0.0 unless an argument or a picked place has set them.
     */
    public double longitude, latitude;
    /**
     * 0 unless set by the groundId argument or a picked place.
     */
    private int groundId = 0;
    private String address = "";


    @Override
    public void onDetach() {
        super.onDetach();

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_re_match_location, container, false);
        ButterKnife.bind(this, view);
        // Resource id 0 removes the background.
        matchLocation.setBackgroundResource(0);
        // address is null when the Address argument is missing; setText then shows nothing.
        matchLocation.setText(address);
        AppHelper.trackScreen(getActivity(), "ReMatch Location");
        return view;
    }

    public void clickMatchLocation() {
        Intent i = new Intent(getActivity(), PlaceSelectActivity.class);
        i.putExtra("Flag", "Match");
        // Request code 352 must match the check in onActivityResult.
        startActivityForResult(i, 352);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Any other request code, or a result other than OK, leaves the stored location unchanged.
        if (requestCode == 352) {
            if (resultCode == Activity.RESULT_OK) {


                // The result Intent is expected to carry the DATA, LAT, LNG and GROUNDID extras.
                Bundle extras = data.getExtras();
                address = extras.getString("DATA");

                // The double goes to its string form and back, which keeps the value, e.g. 12.5
                // becomes "12.5" and then 12.5; a missing LAT yields 0.0.
                latitude = Double.parseDouble(extras.getDouble("LAT") + "");
                longitude = Double.parseDouble(extras.getDouble("LNG") + "");
                // GROUNDID arrives as a string and must hold a decimal integer, e.g. "7" gives 7;
                // anything else throws NumberFormatException.
                groundId = Integer.parseInt(extras.getString("GROUNDID"));
                matchLocation.setText(address);
                matchLocation.setBackgroundResource(0);
            }
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof RematchInteractionListener) {
            interactionListener = (RematchInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            firstParam = getArguments().getString("param1");
            secondParam = getArguments().getString("param2");
            address = getArguments().getString("Address");
            // The defaults 0 and 0.0 apply when a key is absent.
            groundId = getArguments().getInt("groundId", 0);
            latitude = getArguments().getDouble("matchLat", 0.0);
            longitude = getArguments().getDouble("matchLong", 0.0);

        }
    }

    void nextClicked() {
        // A null or empty address both count as no location chosen and only show a toast.
        if (address == null || address.isEmpty()) {
            Toast.makeText(getContext(), "Please select match location", Toast.LENGTH_SHORT).show();
        } else {
            // With no attached listener the click does nothing.
            if (interactionListener != null) {
                interactionListener.onLocationPicked(address, latitude, longitude, groundId);
            }
        }
    }
}
