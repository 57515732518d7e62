/*
 * Spinner adapter that shows each TournamentRule by its title. The open list uses the platform's
 * one-line dropdown row, and the closed selection uses the app's own spinner layout.
 */
package com.brinerio.gsem.tournament;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.brinerio.dya.R;

import java.util.List;

public class TeamSpinnerAdapter extends ArrayAdapter<TournamentRule>{
    private List<TournamentRule> teams;
    TeamSpinnerAdapter(Context context, int textViewResourceId, List<TournamentRule> objects) {
        super(context, textViewResourceId,objects);
        // A direct reference to the list handed to ArrayAdapter, so both read the same entries.
        this.teams = objects;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        return createDropDownView(position, convertView, parent);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return createSpinnerView(position, convertView, parent);
    }

    /**
     * Inflates a fresh one-line row on each call without reusing convertView. That layout's root
     * is itself a TextView, which makes the cast valid.
     */
    private View createDropDownView(int position, View convertView, ViewGroup parent) {
        View dropDownView;
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        dropDownView = inflater.inflate(android.R.layout.simple_dropdown_item_1line, parent, false);
        TextView textView = (TextView) dropDownView;
        TournamentRule sp = this.teams.get(position);
        textView.setText(sp.getTitle());
        return dropDownView;
    }

    /**
     * Builds the closed spinner's view from a layout whose txtSpinner text shows the selected
     * rule's title.
     */
    private View createSpinnerView(int position, View convertView, ViewGroup parent) {
        TextView textView;
        View userView;
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        userView = inflater.inflate(R.layout.custom_spinner_tournament_create, parent, false);
        textView = userView.findViewById(R.id.txtSpinner);
        TournamentRule sp = this.teams.get(position);
        textView.setText(sp.getTitle());
        return userView;
    }
}
