/*
 * A spinner adapter for a list of strings that draws entries from its own layouts. The closed
 * spinner uses custom_spinner_tournament_type_choose, with the text in txtSpinner. The open list
 * uses tournament_type_spinner_row, with the text in txttypeSpinner. Both paths inflate a new view
 * for each call.
 */
package com.brinerio.gsem.tournament;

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

public class TournamentTypeSpinnerAdapter2 extends ArrayAdapter<String> {
    /**
     * Holds the list passed to the constructor; each row's text is looked up by position in it.
     */
    private List<String> items;

    TournamentTypeSpinnerAdapter2(Context context, int resource, List<String> arrayList) {
        super(context, resource, arrayList);
        this.items = arrayList;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        return createDropDownView(position, convertView, parent);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return createSpinnerView(position, convertView, parent);
    }

    private View createSpinnerView(int position, View convertView, ViewGroup parent) {

        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        View view = layoutInflater.inflate(R.layout.custom_spinner_tournament_type_choose, parent,
                false);
        TextView itemName = view.findViewById(R.id.txtSpinner);
        ImageView arrow = view.findViewById(R.id.image_arrow);

        itemName.setText(items.get(position));
        return view;
    }

    /**
     * Drop-down rows are inflated and cast to LinearLayout, so that layout's root must be a
     * LinearLayout, or the cast fails.
     */
    private View createDropDownView(int position, View convertView, ViewGroup parent) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        LinearLayout linearLayout = (LinearLayout) layoutInflater.inflate(R.layout
                        .tournament_type_spinner_row, parent, false);
        TextView txt = linearLayout.findViewById(R.id.txttypeSpinner);
        txt.setText(items.get(position));
        return linearLayout;
    }
}
