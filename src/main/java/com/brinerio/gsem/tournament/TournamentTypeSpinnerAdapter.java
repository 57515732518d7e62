/*
 * Spinner adapter for tournament type names, built from a single list of strings. The closed
 * spinner uses a text-and-arrow layout, and each drop-down row uses a plain text row. A new view
 * is inflated on every call.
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

public class TournamentTypeSpinnerAdapter extends ArrayAdapter<String> {

    // Your custom values for the spinner (String)
    private List<String> items;

    TournamentTypeSpinnerAdapter(Context context, int textViewResourceId, List<String> objects) {
        super(context, textViewResourceId, objects);
        // items is the same list handed to ArrayAdapter, so both read the same entries.
        items = objects;
    }

    @Override
    public View getDropDownView(int position, View cnvtView, ViewGroup prnt) {
        return createRowView(position, cnvtView, prnt);
    }

    @Override
    public View getView(int pos, View cnvtView, ViewGroup prnt) {
        return createSpinnerView(pos, cnvtView, prnt);
    }

    /**
     * Builds one drop-down row from items at pos. The cast requires the row layout's root to be a
     * LinearLayout, or it throws ClassCastException.
     */
    private View createRowView(final int pos, View convertView, ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View customView = inflater.inflate(R.layout.tournament_type_spinner_row, parent, false);

        LinearLayout linear = (LinearLayout) customView;
        TextView typeSpinner = customView.findViewById(R.id.txttypeSpinner);

        String text1 = items.get(pos);

        typeSpinner.setText(text1);

        return customView;
    }

    /**
     * Builds the collapsed spinner view showing the text at position; parent supplies the context
     * used for inflation.
     */
    private View createSpinnerView(int position, View convertView, ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View mySpinner = inflater.inflate(R.layout.custom_spinner_tournament_type_choose, parent, false);
        TextView main_text = mySpinner.findViewById(R.id.txtSpinner);
        ImageView img_arrow = mySpinner.findViewById(R.id.image_arrow);
        main_text.setText(items.get(position));
        return mySpinner;
    }
}
