/*
 * Lets the user pick a tournament type, and a tournament format when any format is enabled, from
 * two spinners. onCreateView binds the views, casts the parent fragment to OnTypeSelectListener,
 * fills both item lists, attaches the adapters and the spinner and submit listeners, and then
 * restores any selection passed in the arguments. Those listener objects receive this fragment, so
 * they can reach its fields and listener.
 */
package com.brinerio.gsem.tournament;

import android.support.v4.app.Fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.brinerio.dya.R;
import com.brinerio.gsem.helpers.AppHelper;

import java.util.ArrayList;

public class TournamentTypeChooseFragment extends Fragment {
    ArrayList<String> typeItems  = new ArrayList<>();
    ArrayList<String> levelItems = new ArrayList<>();
    OnTypeSelectListener listener;
    String pendingSelection;
    private String  firstParam;
    private String  secondParam;
    String  selectedTypeName    = "";
    String  teamSelection       = "";
    String  teamLevelSelection  = "";
    int     typeIndex           = 0;
    int     levelIndex          = 0;
    TextView txtTypeNext;
    TournamentTypeSpinnerAdapter2 levelAdapter;
    LinearLayout tourType;
    TournamentTypeSpinnerAdapter typeAdapter;
    Spinner      typeSpinner;
    Spinner      tournamentLevelSpinner;

    public TournamentTypeChooseFragment() {
        // Required empty public constructor
    }

    /**
     * Requires the parent fragment to implement OnTypeSelectListener and rethrows a failed cast
     * with the parent's name; a null parent casts without error and leaves listener null.
     */
    private void attachListener(Fragment fragment) {
        try {
            this.listener = (OnTypeSelectListener) fragment;
        } catch (ClassCastException e) {
            throw new ClassCastException(fragment.toString() + " must implement onTeamSelectListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Drops the parent reference once the fragment leaves its host.
        this.listener = null;
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {

        View rootView = layoutInflater.inflate(R.layout.fragment_tournament_type_choose, viewGroup, false);
        ButterKnife.bind(this, rootView);
        attachListener(getParentFragment());

        // Index 0 is a prompt entry; the restore below looks entries up by these exact strings.
        typeItems.add("Select from list");
        typeItems.add("Open for all");
        typeItems.add("School Level");
        typeItems.add("College Level");
        typeItems.add("Professional Level");
        typeItems.add("League Match");
        typeItems.add("League(National)");


        // Each format is listed only if its AppHelper flag is on, so positions shift with the
        // flags: with only knockout and custom on, the list is KnockOut, Custom, and "Custom" sits
        // at position 1.
        if (AppHelper.isTournamentGroups(getContext())) {
            levelItems.add("League");
        }
        if (AppHelper.isTournamentKnockout(getContext())) {
            levelItems.add("KnockOut");
        }
        if (AppHelper.isTournamentCustom(getContext())) {
            levelItems.add("Custom");
        }
        int visibility = View.VISIBLE;
        // With no format enabled the whole format section is hidden instead of showing an empty
        // spinner.
        if (!AppHelper.isTournamentGroups(getContext()) && !AppHelper.isTournamentKnockout(getContext()) && !AppHelper.isTournamentCustom(getContext())) {
            visibility = View.GONE;
        }
        this.tourType.setVisibility(visibility);


        typeAdapter = new TournamentTypeSpinnerAdapter(getActivity(), R.layout.custom_spinner_tournament_create, typeItems);
        this.typeAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        this.typeSpinner.setAdapter(typeAdapter);
        this.typeSpinner.setOnItemSelectedListener(new TournamentTypeSpinnerListener(this));
        this.levelAdapter = new TournamentTypeSpinnerAdapter2(getActivity(), R.layout.custom_spinner_tournament_create, levelItems);
        this.levelAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        this.tournamentLevelSpinner.setAdapter(this.levelAdapter);
        this.tournamentLevelSpinner.setOnItemSelectedListener(new TournamentOptionSpinnerListener(this));
        this.txtTypeNext.setOnClickListener(new TournamentTypeSubmitListener(this));
        // Restoring runs after the adapters are set, because setSelection picks a position among
        // the adapter's current items; keys absent from the arguments keep the empty defaults.
        if (getArguments() != null) {
            teamSelection = getArguments().getString("team_selection", teamSelection);
            teamLevelSelection = getArguments().getString("team_level_selection", teamLevelSelection);
            this.typeSpinner.setSelection(typeItems.indexOf("" + teamSelection));
            this.tournamentLevelSpinner.setSelection(levelItems.indexOf("" + teamLevelSelection));
        }
        AppHelper.trackScreen(getActivity(), "Tournament Choose Type");
        return rootView;
    }


    @Override
    public void onAttach(Context context) {

        super.onAttach(context);
    }


    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        if (getArguments() != null) {
            this.firstParam = getArguments().getString("param1");
            this.secondParam = getArguments().getString("param2");
        }
    }


    /**
     * Callback with two names and two positions that the parent fragment must implement, as
     * attachListener enforces.
     */
    public interface OnTypeSelectListener {
        void onTypeSelected(String typeName, String levelName, int typePosition, int levelPosition);
    }
}
