/*
 * Fragment that shows leader board items in a three-column grid. newInstance stores two strings as
 * arguments, and onCreate reads them back. onCreateView inflates the layout, binds it and wires a
 * RecyclerView to a LeaderBoardAdapter built over the fragment's items list. A hosting context
 * that implements Listener is kept from onAttach until onDetach.
 */
package com.brinerio.gsem;

import android.support.v4.app.Fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.brinerio.dya.R;
import com.brinerio.gsem.dashboard.LeaderBoardAdapter;

import java.util.ArrayList;
import java.util.List;

public class LeaderBoardFragment extends Fragment {

    private String firstParam;
    private String secondParam;
    private LeaderBoardFragment.Listener listener;

    private List<LeaderBoardItem> items = new ArrayList<>();
    public LeaderBoardAdapter adapter;

    RecyclerView highlightRecycler;

    public LeaderBoardFragment() {
    }

    /**
     * Both values are stored under "param1" and "param2", the same keys onCreate reads back.
     */
    public static LeaderBoardFragment newInstance(String firstParam, String secondParam) {
        LeaderBoardFragment fragment = new LeaderBoardFragment();
        Bundle bundle = new Bundle();
        bundle.putString("param1", firstParam);
        bundle.putString("param2", secondParam);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with no parent, so the root takes no layout params from a container, and the
        // container argument is not used.
        View rootView = View.inflate(getContext(), R.layout.fragment_leader_board, null);
        ButterKnife.bind(this, rootView);

        // Looked up again directly, so highlightRecycler is set here as well as by the
        // ButterKnife.bind call above.
        highlightRecycler = rootView.findViewById(R.id.highlightRecycler);
        highlightRecycler.setHasFixedSize(true);
        // Three spans per row, so 7 items show as rows of 3, 3 and 1.
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 3);
        highlightRecycler.setLayoutManager(layoutManager);
        adapter = new LeaderBoardAdapter(getContext(), items, this, new FragmentPositionListener(this));
        highlightRecycler.setAdapter(adapter);
        // With this off, the RecyclerView takes no part in nested scrolling with a scrolling
        // parent.
        highlightRecycler.setNestedScrollingEnabled(false);
        return rootView;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A context that is not a Listener is accepted, and listener stays null.
        if (context instanceof LeaderBoardFragment.Listener) {
            listener = (LeaderBoardFragment.Listener) context;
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

    public interface Listener {

    }
}
