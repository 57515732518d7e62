/*
 * ArrayAdapter for tournament spinners that hides entry 0 in the open drop-down list and greys a
 * "0" value in the closed spinner. Both getView and getDropDownView inflate a new view on every
 * call and ignore the recycled view passed in.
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

public class TournamentDropDownAdapter extends ArrayAdapter<String> {
    /**
     * The same list object given to super, read here by position.
     */
    private List<String> items;

    TournamentDropDownAdapter(Context context, int resource, List<String> list) {
        super(context, resource, list);
        this.items = list;
    }

    private View buildDropDownView(int position, View view, ViewGroup parent) {
        // Inflating against parent with attachToRoot false gives layout params from the list
        // without attaching the view, and the layout root must be a TextView for the cast below.
        view = LayoutInflater.from(parent.getContext()).inflate(R.layout.simple_drop_down_item, parent, false);
        TextView textView = (TextView) view;

        // The first entry is a placeholder and is hidden in the drop-down list
        if (position == 0) {
            // Zero height plus GONE collapses the placeholder row, so it takes no space in the
            // open list.
            textView.setHeight(0);
            view.setVisibility(View.GONE);
            textView.setVisibility(View.GONE);
        } else {
            // Only real entries get 10 px of top and bottom padding.
            textView.setPadding(0, 10, 0, 10);
            view.setVisibility(View.VISIBLE);
            textView.setVisibility(View.VISIBLE);
            textView.setText(this.items.get(position));
        }
        return view;
    }

    private View buildItemView(int position, View view, ViewGroup parent) {
        view = LayoutInflater.from(parent.getContext()).inflate(R.layout.tournament_team_dropdown_item_edited, parent, false);

        TextView textView = (TextView) view;

        // A "0" value is drawn light grey (#bcbcbc) so the placeholder looks like a hint, while
        // other values keep the layout's colour.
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
