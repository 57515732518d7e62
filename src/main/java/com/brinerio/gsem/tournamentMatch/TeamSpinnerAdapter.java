/*
 * Shows FixtureGroup names in a spinner. The closed spinner uses the custom_spinner_teams_list
 * layout, and the open dropdown uses the platform's one-line dropdown item; both take the name at
 * the given position.
 */
package com.brinerio.gsem.tournamentMatch;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.brinerio.dya.R;

import java.util.List;

class TeamSpinnerAdapter extends ArrayAdapter<FixtureGroup> {
    /**
     * The same list that was passed to the ArrayAdapter superclass. Both view methods read it by
     * position.
     */
    private List<FixtureGroup> teams;
    private Context context;

    public TeamSpinnerAdapter(Context context, int textViewResourceId, java.util.List<FixtureGroup> teams) {
        super(context, textViewResourceId, teams);
        this.context = context;
        this.teams = teams;
    }

    @Override
    public View getDropDownView(int position, View cnvtView, ViewGroup prnt) {
        return getDropDownItemView(position, cnvtView, prnt);
    }

    @Override
    public View getView(int pos, View cnvtView, ViewGroup prnt) {
        return getCustomView(pos, cnvtView, prnt);
    }

    private View getDropDownItemView(int position, View convertView, ViewGroup parent) {
        // A new row is inflated on every call, and convertView is not reused. The cast holds
        // because the root of the platform simple_dropdown_item_1line layout is a TextView.
        View dropDownItem = LayoutInflater.from(parent.getContext())
                .inflate(android.R.layout.simple_dropdown_item_1line, parent, false);
        ((TextView) dropDownItem).setText(teams.get(position).getName());
        return dropDownItem;
    }

    private View getCustomView(final int position, View convertView, ViewGroup parent) {
        View mySpinner = LayoutInflater.from(parent.getContext()).inflate(R.layout.custom_spinner_teams_list, parent, false);
        TextView maindesc = mySpinner.findViewById(R.id.textSpinner);
        maindesc.setText(teams.get(position).getName());
        return mySpinner;
    }
}
