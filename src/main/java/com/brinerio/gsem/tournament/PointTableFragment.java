/*
 * Shows a tournament's point table as a vertical list of groups. newInstance stores the tournament
 * id and a display mode, and onCreate reads them back. onCreateView binds the views and keeps the
 * Unbinder, requires the parent fragment to be an OnPointTableListener, sets up a
 * PointTableGroupAdapter over groups, and calls fetchPointTable. The request's result goes to a
 * PointTableResponseListener that is given this fragment. onDestroyView releases the view
 * bindings.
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
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.brinerio.dya.R;
import com.brinerio.gsem.helpers.AppHelper;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class PointTableFragment extends Fragment {


    public interface OnPointTableListener {
    }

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
    private Unbinder unbinder;

    /**
     * A null parent leaves listener null. Any other parent that is not an OnPointTableListener
     * throws here.
     */
    private void bindListener(Fragment fragment) {
        try {
            listener = (OnPointTableListener) fragment;
        } catch (ClassCastException e) {
            throw new ClassCastException(fragment.toString() + " must implement onTeamSelectListener");
        }
    }

    /**
     * onCreate reads both arguments back. Without them, tournamentId and displayMode stay null.
     */
    public static PointTableFragment newInstance(String tournamentId, String displayMode) {
        PointTableFragment fragment = new PointTableFragment();
        Bundle args = new Bundle();
        args.putString("param1", tournamentId);
        args.putString("param2", displayMode);
        fragment.setArguments(args);
        return fragment;
    }

    public PointTableFragment() {
        // Required empty public constructor
    }

    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            // This clears the view fields and the back click listener. Nulling unbinder afterwards
            // keeps a later call from unbinding twice, which the binding rejects with
            // IllegalStateException.
            unbinder.unbind();
            unbinder = null;
        }
    }

    void fetchPointTable() {
        JSONObject jBody = new JSONObject();
        try {
            jBody.put("DEVICE_KEY", AppHelper.getDeviceKey(getActivity()));
            // If tournamentId is null, JSONObject.put removes the key, so the body carries only
            // DEVICE_KEY.
            jBody.put("TOURNAMENT_ID", tournamentId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        AppHelper.callApi("MatchScore", "get-NRRPoints-table", jBody.toString(),
                requestTag, getContext(),new PointTableResponseListener(this));


    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View rootView = inflater.inflate(R.layout.fragment_point_table, container, false);
        // Binding has to happen first because the lines below use layoutTitle and groupRecycler.
        unbinder = ButterKnife.bind(this, rootView);
        bindListener(getParentFragment());
        // displayMode must not be null here. "tab" hides the title bar; any other value shows it.
        if(displayMode.equals("tab")){
            layoutTitle.setVisibility(View.GONE);
        } else {
            layoutTitle.setVisibility(View.VISIBLE);
        }
        groupAdapter = new PointTableGroupAdapter(getActivity(), groups, new PointTableGroupClickListener(this));
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        groupRecycler.setLayoutManager(layoutManager);
        groupRecycler.setAdapter(groupAdapter);
        fetchPointTable();
        return rootView;
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    void backOption() {
        // Reached from the back_option click. It needs the fragment to still be attached to an
        // activity.
        getActivity().onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            tournamentId = getArguments().getString("param1");
            displayMode = getArguments().getString("param2");
        }
    }
}
