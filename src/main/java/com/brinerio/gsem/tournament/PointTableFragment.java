package com.brinerio.gsem.tournament;

import a.b.h.a.n;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.brinerio.dya.R;
import com.brinerio.gsem.helpers.AppHelper;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Shows one tournament's points table as a vertical list of groups. The title bar is hidden when
 * displayMode is "tab".
 */
public class PointTableFragment extends n {


    public interface OnPointTableListener {
    }

    /**
     * "tab" hides layoutTitle and any other value shows it. It must come from newInstance, since
     * view creation calls equals on it.
     */
    private String displayMode;
    RecyclerView groupRecycler;
    FrameLayout backOption;
    TextView noPointAvailable;

    ArrayList<TournamentGroup> groups = new ArrayList<>();
    PointTableGroupAdapter groupAdapter;
    private OnPointTableListener listener;
    private String requestTag = "pointTable";

    private String tournamentId;
    FrameLayout layoutTitle;

    /**
     * Throws ClassCastException when the given object does not implement OnPointTableListener.
     */
    private void bindListener(n fragment) {
        try {
            listener = (OnPointTableListener) fragment;
        } catch (ClassCastException e) {
            throw new ClassCastException(fragment.toString() + " must implement onTeamSelectListener");
        }
    }

    /**
     * c() reads both arguments back. Without them, tournamentId and displayMode stay null.
     */
    public static PointTableFragment newInstance(String tournamentId, String displayMode) {
        PointTableFragment fragment = new PointTableFragment();
        Bundle args = new Bundle();
        args.putString("param1", tournamentId);
        args.putString("param2", displayMode);
        fragment.n(args);
        return fragment;
    }

    public PointTableFragment() {
        // Required empty public constructor
    }

    @Override
    public void Ca() {
        super.Ca();
        listener = null;
    }

    /**
     * Sends the device key and tournament id, and PointTableResponseListener handles the reply. A
     * failed put is only printed, and the request still goes out.
     */
    void fetchPointTable() {
        JSONObject jBody = new JSONObject();
        try {
            jBody.put("DEVICE_KEY", AppHelper.a(O()));
            jBody.put("TOURNAMENT_ID", tournamentId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        AppHelper.a("MatchScore", "get-NRRPoints-table", jBody.toString(),
                requestTag, V(),new PointTableResponseListener(this));


    }

    @Override
    public View a(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View rootView = inflater.inflate(R.layout.fragment_point_table, container, false);
        // Binding must happen before layoutTitle and groupRecycler are used below.
        ButterKnife.bind(this, rootView);
        bindListener(fa());
        if(displayMode.equals("tab")){
            layoutTitle.setVisibility(View.GONE);
        } else {
            layoutTitle.setVisibility(View.VISIBLE);
        }
        // The adapter is given groups itself, so adding to that list and notifying the adapter
        // refreshes the table.
        groupAdapter = new PointTableGroupAdapter(O(), groups, new PointTableGroupClickListener(this));
        LinearLayoutManager layoutManager = new LinearLayoutManager(V(), LinearLayoutManager.VERTICAL, false);
        groupRecycler.setLayoutManager(layoutManager);
        groupRecycler.setAdapter(groupAdapter);
        // The request starts only after the adapter is attached.
        fetchPointTable();
        return rootView;
    }


    @Override
    public void a(Context context) {
        super.a(context);
    }

    void backOption() {
        O().onBackPressed();
    }

    @Override
    public void c(Bundle savedInstanceState) {
        super.c(savedInstanceState);
        if (T() != null) {
            tournamentId = T().getString("param1");
            displayMode = T().getString("param2");
        }
    }
}
