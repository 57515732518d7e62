/*
 * Lists a user's badges for editing. It loads them with the "get-user-badge" call, sends the
 * selected ones with "update-user-badge", and then tells the host it is done. onAttach takes the
 * host as OnAddBadgeDoneListener, and onCreate reads the two bundle strings. onCreateView binds
 * the views, resolves userId and canShow, builds the adapter and starts the load. The badges list
 * is a single shared instance: the adapter renders it, AddBadgeItemListener replaces rows in it,
 * and AddBadgeLoadCallback appends to it, each followed by an adapter notify.
 */
package com.brinerio.gsem.quickmatch;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.brinerio.dya.R;
import com.brinerio.gsem.helpers.AppHelper;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AddBadgeFragment extends android.support.v4.app.Fragment {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    /**
     * Starts as the stored "USER_ID" preference; the "userId" key of the JSON in the second
     * argument can replace it.
     */
    String userId = "";
    String canShow = "yes";
    String canShowDefault = "yes";

    private String firstArg;
    private String secondArg;


    RecyclerView recyclerView;
    TextView submitBadgeInfo;
    TextView skipBtn;


    QuickMatchBadgesAdapter badgesAdapter;
    /**
     * Passed by reference to the adapter, so items added or replaced here only show after a notify
     * call on badgesAdapter.
     */
    ArrayList<QuickMatchBadge> badges = new ArrayList<>();

    /**
     * Non-null only between onAttach and onDetach.
     */
    OnAddBadgeDoneListener listener;
    private SharedPreferences prefs;
    private String screenName = "add Badge";


    public AddBadgeFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment AddBadgeFragment.
     */
    public static AddBadgeFragment newInstance(String param1, String param2) {
        AddBadgeFragment fragment = new AddBadgeFragment();
        // Arguments go through a Bundle so the platform can rebuild the fragment with the same
        // values; onCreate reads them back.
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view =  inflater.inflate(R.layout.fragment_add_badge, container, false);
        // Fills recyclerView, submitBadgeInfo and skipBtn and wires both buttons, so it must run
        // before recyclerView is used below.
        ButterKnife.bind(this,view);
        prefs = getActivity().getSharedPreferences(AppHelper.PREFS_NAME, Context.MODE_PRIVATE);
        userId = prefs.getString("USER_ID", "");

        // Example: a second argument of {"userId":"42","canShow":"no"} sets both fields. Absent
        // keys keep the preference and default values, and malformed JSON is logged and ignored.
        if (secondArg != null && !secondArg.isEmpty()){
            try {
                JSONObject args = new JSONObject(secondArg);
                if (args.has("userId")){
                    userId = args.getString("userId");
                }
                if (args.has("canShow")){
                    canShow = args.getString("canShow");
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        LinearLayoutManager linearLayout = new LinearLayoutManager(getContext());
        // Built after the JSON is parsed so the adapter gets the final canShow value.
        badgesAdapter = new QuickMatchBadgesAdapter(getContext(), canShow, badges, new AddBadgeItemListener(this));
        recyclerView.setLayoutManager(linearLayout);
        recyclerView.setAdapter(badgesAdapter);
        try {
            // Runs after setAdapter because the load callback calls
            // badgesAdapter.notifyDataSetChanged as rows arrive.
            fetchUserBadges();
        } catch (JSONException e) {
            e.printStackTrace();
        }

        AppHelper.trackScreen(getActivity(), "Add Badge");
        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A host that does not implement the interface fails at attach time rather than at the
        // first click.
        if (context instanceof OnAddBadgeDoneListener) {
            listener = (OnAddBadgeDoneListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            firstArg = getArguments().getString(ARG_PARAM1);
            secondArg = getArguments().getString(ARG_PARAM2);
        }
    }


    /**
     * This interface must be implemented by activities that contain this
     * fragment, so they are told when the user is done with the badges.
     */
    public interface OnAddBadgeDoneListener {
        void onDone();
    }

    /**
     * The reply goes to AddBadgeLoadCallback, which appends to badges without clearing it, so
     * every call adds the returned badges again.
     */
    public void fetchUserBadges() throws JSONException {
        JSONObject object = new JSONObject();
        object.put("DEVICE_KEY", AppHelper.getDeviceKey(getActivity()));
        object.put("USER_ID", userId);
        AppHelper.callApi("Users","get-user-badge",object.toString(),screenName,getActivity(),new AddBadgeLoadCallback(this));

    }

    /**
     * Sends only selected badges, each with UNIT as the unit id picked in its spinner. Example: A
     * (selected, unit 1, amount "50") and B (unselected) give BADGES [{"BADGE_ID":A's
     * id,"UNIT":"1","AMOUNT":"50"}]. With nothing selected, an empty array is still sent.
     */
    void submitBadgesInformation(){

        JSONArray jsonArray = new JSONArray();
        for (int i = 0; i < badges.size(); i++) {
            JSONObject jsonObject = new JSONObject();
            QuickMatchBadge badge = badges.get(i);
            if (badge.isSelected()){
                try {
                    jsonObject.put("BADGE_ID",badge.getBadgeId());
                    jsonObject.put("UNIT",badge.getSelectedUnitId());
                    jsonObject.put("AMOUNT",badge.getAmount());

                    jsonArray.put(jsonObject);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
        // If a put fails, the error is logged and the request is still sent with whatever keys
        // were already set.
        JSONObject object = new JSONObject();
        try {
            object.put("DEVICE_KEY", AppHelper.getDeviceKey(getActivity()));
            object.put("BADGES", jsonArray);
            object.put("USER_ID", userId);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        // AddBadgeUpdateCallback calls the host's onDone only when the response status is "0".
        AppHelper.callApi("Users","update-user-badge",object.toString(),screenName,getActivity(),new AddBadgeUpdateCallback(this));
    }

    /**
     * Finishes without sending anything; listener is non-null only while the fragment is attached.
     */
    void skipMethod(){
        listener.onDone();
    }



}
