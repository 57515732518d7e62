/*
 * Spinner adapter over a list of strings that hides the first entry in the open dropdown and shows
 * it only in the closed view. Both views are inflated fresh on every call, and the recycled view
 * passed in is ignored. In the closed view, an entry equal to "0" is drawn in light grey.
 */
package com.brinerio.gsem.tournament;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.brinerio.dya.R;

import java.util.List;

public class DropDownAdapter extends ArrayAdapter<String> {

    /**
     * Same list given to ArrayAdapter, read here by position.
     */
    private List<String> items;

    DropDownAdapter(Context context, int id, List<String> items) {
        super(context, id, items);
        this.items = items;
    }

    private View buildDropDownView(int position, View view, ViewGroup viewGroup) {
        LayoutInflater layoutInflater = LayoutInflater.from(viewGroup.getContext());
        view = layoutInflater.inflate(R.layout.simple_drop_down_item, viewGroup, false);
        TextView text = (TextView) view;
        // Position 0 gets zero height and GONE, so it takes no room and cannot be picked from the
        // open list.
        if (position == 0) {
            // Hide the first item of the dropdown
            text.setHeight(0);
            view.setVisibility(View.GONE);
            text.setVisibility(View.GONE);
        } else {
            text.setPadding(0, 10, 0, 10);
            view.setVisibility(View.VISIBLE);
            text.setVisibility(View.VISIBLE);
            text.setText(this.items.get(position));
        }

        return view;
    }

    private View buildItemView(int position, View view, ViewGroup viewGroup) {
        LayoutInflater layoutInflater = LayoutInflater.from(viewGroup.getContext());
        view = layoutInflater.inflate(R.layout.tournament_group_dropdown_item_edited, viewGroup, false);
        TextView textView = (TextView) view;
        // Only the text "0", compared ignoring case, gets the grey colour, and every other item
        // keeps the layout's colour.
        if (this.items.get(position).equalsIgnoreCase("0")) {
            textView.setText(this.items.get(position));
            textView.setTextColor(Color.parseColor("#bcbcbc"));
        } else {
            textView.setText(this.items.get(position));

        }
        return view;
    }

    @Override
    public View getDropDownView(int position, View view, ViewGroup viewGroup) {
        return buildDropDownView(position, view, viewGroup);
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        return buildItemView(position, view, viewGroup);
    }
}
