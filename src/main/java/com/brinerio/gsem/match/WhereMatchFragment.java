/*
 * Step of match creation where the user picks a place. Tapping the location opens
 * PlaceSelectActivity for a result with request code 352, and onActivityResult copies the returned
 * address, coordinates and ground id into fields and the location text. Once an address is set,
 * nextClicked hands these to the parent fragment, which must implement WhereMatchListener.
 */
package com.brinerio.gsem.match;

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

public class WhereMatchFragment extends android.support.v4.app.Fragment {

	TextView matchLocation;
	private String firstParam;
	private String secondParam;
	public double latitude;
	public double longitude;
	private int groundId = 0;
	private String address = "";
	private String tag = "myWhereMatch";

	@Override
	public void onDetach() {
		super.onDetach();
		// Cleared on detach; nextClicked checks it for null.
		listener = null;
	}

	public interface WhereMatchListener {
		public void onMatchLocationSelected(String address, double lat, double lon, int gndId);
		void showMessage(String page);
	}

	private WhereMatchFragment.WhereMatchListener listener;

	public WhereMatchFragment() {
		// Required empty public constructor
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.dialog_where_match, container, false);
        ButterKnife.bind(this, rootView);
		// showMessage is called right after this, so the fragment needs a parent fragment that
		// implements WhereMatchListener; any other parent throws ClassCastException.
		setListener(getParentFragment());

		listener.showMessage("create_match_location");

		// The place picked earlier comes back whole: address, coordinates and ground id.
		if (getArguments() != null) {
			matchLocation.setText(getArguments().getString("Address"));
			address = getArguments().getString("Address");
			latitude = getArguments().getDouble("matchLat");
			longitude = getArguments().getDouble("matchLong");
			groundId = getArguments().getInt("groundId");
			// Resource 0 removes the field's background once a place is shown.
			matchLocation.setBackgroundResource(0);
		}

		AppHelper.trackScreen(getActivity(), "Where Match");

		return rootView;
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// 352 matches the request code used in clickMatchLocation, and a cancelled pick keeps the
		// earlier place.
		if (requestCode==352  && resultCode==Activity.RESULT_OK) {
			Bundle bundle = data.getExtras();
			address  = bundle.getString("DATA");
			latitude = bundle.getDouble("LAT");
			longitude = bundle.getDouble("LNG");
			// A missing GROUNDID extra reads as 0, the same as the field's default.
			groundId = bundle.getInt("GROUNDID");
			matchLocation.setText(address);
			matchLocation.setBackgroundResource(0);
		}
	}

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
	}

	public void setListener (android.support.v4.app.Fragment frag) {
		try {
			listener = (WhereMatchFragment.WhereMatchListener)frag;
		} catch (ClassCastException e) {
			throw new ClassCastException(frag.toString() + " must implement onTeamSelectListener");

		}
	}
    @Override
    public void onCreate(Bundle savedInstanceState) {
    	super.onCreate(savedInstanceState);
        if (getArguments() != null) {
        	firstParam = getArguments().getString("param1");
        	secondParam = getArguments().getString("param2");
        }
    }

	public void clickMatchLocation() {

		Intent intent = new Intent(getActivity(), PlaceSelectActivity.class);
		intent.putExtra("Flag","Match");
		// The fragment's own startActivityForResult is used, so the result comes back to this
		// fragment's onActivityResult.
		startActivityForResult(intent,352);


	}

	void nextClicked() {

		// Arguments without "Address" leave address null, hence the null check; coordinates and
		// ground id are not checked.
		if (address == null || address.isEmpty()) {
			Toast.makeText(getContext(), "Please select match location", Toast.LENGTH_SHORT).show();
		} else {
			if (listener != null)listener.onMatchLocationSelected(address, latitude, longitude, groundId);
		}
	}


}
