/*
 * Lists a user's badges, loading them with "get-user-badge" and sending the selected ones with
 * "update-user-badge". onAttach takes the host context as the done listener, and onCreate keeps
 * the two bundle strings. onCreateView binds the views and reads userId and the admin flag from
 * preferences. It may then switch the listener to the parent fragment, sets button visibility,
 * applies the JSON options, builds the adapter and starts the load. The badges list is the same
 * object the adapter renders. BadgeUpdateListener, BadgeListResponseHandler and
 * SubmitResponseHandler are each given this fragment.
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

/**
 * Shows a user's badges. Admins can submit or skip; others only see them and close. The done
 * listener comes from the host context, or from getParentFragment() when the fragment is opened from a dialog.
 */
public class QuickMathFragment extends android.support.v4.app.Fragment {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    /**
     * Starts as the "USER_ID" preference; the "userId" key of the second argument's JSON replaces
     * it.
     */
    String userId = "";
    String canShow = "yes";
    String canShowDefault = "yes";

    private String firstArg;
    private String secondArg;
    /**
     * Mirrors the "sp_is_admin" preference and decides which buttons are shown.
     */
    private boolean isAdmin= false;

    RecyclerView recyclerView;
    TextView submitBadgeInfo;
    TextView skipBtn;

    /**
     * Made visible only for non-admins, in onCreateView.
     */
    TextView closeBadges;

    QuickMatchBadgesAdapter badgesAdapter;
    ArrayList<QuickMatchBadge> badges = new ArrayList<>();

    /**
     * Comes from the host context in onAttach and may be replaced by the parent fragment in
     * onCreateView.
     */
    OnQuickMathDoneListener listener;
    private SharedPreferences prefs;
    private String screenName = "myQuickMatch";


    public QuickMathFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment QuickMathFragment.
     */
    public static QuickMathFragment newInstance(String param1, String param2) {
        QuickMathFragment fragment = new QuickMathFragment();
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
        View view =  inflater.inflate(R.layout.fragment_quick_math, container, false);
        ButterKnife.bind(this,view);
        prefs = getActivity().getSharedPreferences(AppHelper.PREFS_NAME, Context.MODE_PRIVATE);
        userId = prefs.getString("USER_ID", "");
        isAdmin = prefs.getBoolean("sp_is_admin", false);
        // firstArg must be non-null here; a fragment created without arguments, or with a null
        // first parameter, throws NullPointerException. Example: newInstance("open_from_dialog",
        // null) makes the parent fragment the listener.
        if (firstArg.equals("open_from_dialog")) {
            // Runs after onAttach, so it replaces the host's listener rather than being replaced
            // by it.
            bindListener(getParentFragment());
        }
        // Admins keep the layout's own visibility for all three buttons.
        if (!isAdmin){
            submitBadgeInfo.setVisibility(View.GONE);
            skipBtn.setVisibility(View.GONE);
            closeBadges.setVisibility(View.VISIBLE);
        }

        // Example: {"userId":"42","canShow":"no"} sets both fields. Absent keys keep their earlier
        // values, and malformed JSON is logged and ignored.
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
        // Built after parsing so the adapter gets the final canShow value.
        badgesAdapter = new QuickMatchBadgesAdapter(getContext(), canShow, badges, new BadgeUpdateListener(this));
        recyclerView.setLayoutManager(linearLayout);
        recyclerView.setAdapter(badgesAdapter);
        try {
            // Started only after the adapter is set on the list, so arriving badges have somewhere
            // to be shown.
            fetchUserBadges();
        } catch (JSONException e) {
            e.printStackTrace();
        }

        AppHelper.trackScreen(getActivity(), "Quick Math");
        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host context must implement the interface even when the fragment is opened from a
        // dialog; otherwise attaching throws.
        if (context instanceof OnQuickMathDoneListener) {
            listener = (OnQuickMathDoneListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    /**
     * Replaces the listener with the given fragment. A fragment that does not implement
     * OnQuickMathDoneListener throws ClassCastException with its name in the message. A null
     * fragment casts without error and leaves the listener null.
     */
    public void bindListener(android.support.v4.app.Fragment listener) {

        try {
            this.listener = (QuickMathFragment.OnQuickMathDoneListener) listener;
        } catch (ClassCastException e) {
            throw new ClassCastException(listener.toString()
                    + " must implement onTeamInfoSubmittedListener");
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
     * Implemented by the activity or parent fragment that hosts this
     * fragment, so it is told when the user is done with the badges.
     */
    public interface OnQuickMathDoneListener {
        void onDone();
    }

    /**
     * Sends DEVICE_KEY and USER_ID, and BadgeListResponseHandler handles the reply with this
     * fragment.
     */
    public void fetchUserBadges() throws JSONException {
        JSONObject object = new JSONObject();
        object.put("DEVICE_KEY", AppHelper.getDeviceKey(getActivity()));
        object.put("USER_ID", userId);
        AppHelper.callApi("Users","get-user-badge",object.toString(),screenName,getActivity(),new BadgeListResponseHandler(this));

    }

    /**
     * Sends only selected badges, each with UNIT as the unit id picked in its spinner, and AMOUNT
     * as the badge's amount string. With nothing selected, an empty BADGES array is still sent.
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
        // If a put fails, the error is logged and the request goes out with the keys already set.
        JSONObject object = new JSONObject();
        try {
            object.put("DEVICE_KEY", AppHelper.getDeviceKey(getActivity()));
            object.put("BADGES", jsonArray);
            object.put("USER_ID", userId);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        AppHelper.callApi("Users","update-user-badge",object.toString(),screenName,getActivity(),new SubmitResponseHandler(this));
    }

    void skipMethod(){
        // Guarded because the listener is null after onDetach, or when bindListener received a
        // null parent.
        if (listener != null){

            listener.onDone();
        }
    }

    /**
     * Bound to the close button shown to non-admins; listener must be non-null when that button is
     * clicked.
     */
    void closeTheDialog(){
        listener.onDone();
    }


}
