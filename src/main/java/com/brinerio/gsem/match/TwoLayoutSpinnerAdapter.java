/*
 * Spinner adapter for tournament groups that uses one layout for the closed spinner and another
 * for the open list, each showing the group's name.
 */
package com.brinerio.gsem.match;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brinerio.dya.R;

import java.util.List;

public class TwoLayoutSpinnerAdapter extends ArrayAdapter<TournamentGroup> {
    /**
     * The same list passed to the superclass, read by position in both row builders.
     */
    private List<TournamentGroup> items;

    public TwoLayoutSpinnerAdapter(Context context, int viewResourceId, List<TournamentGroup> objects) {
        super(context, viewResourceId, objects);
        this.items = objects;
    }

    /**
     * Inflates a new group_spinner_row on every call without reusing convertView and sets its name
     * label; getDropDownView uses it for each open-list entry.
     */
    private View createGroupRow(int position, View convertView, ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View groupRow = inflater.inflate(R.layout.group_spinner_row, parent, false);
        LinearLayout optionHolder = (LinearLayout) groupRow;
        TextView label = groupRow.findViewById(R.id.txttypeSpinner);
        label.setText(items.get(position).getName());
        return groupRow;
    }

    /**
     * Inflates custom_spinner_group_choose, which holds the arrow image, and sets its text;
     * getView uses it, so this arrow layout is what the closed spinner shows.
     */
    private View createDropdownRow(int position, View convertView, ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View dropdownRow = inflater.inflate(R.layout.custom_spinner_group_choose, parent, false);
        TextView dropdownText = dropdownRow.findViewById(R.id.txtSpinner);
        ImageView indicatorImg = dropdownRow.findViewById(R.id.image_arrow);
        dropdownText.setText(items.get(position).getName());
        return dropdownRow;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        return createGroupRow(position, convertView, parent);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return createDropdownRow(position, convertView, parent);
    }


}
