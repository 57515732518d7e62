/*
 * Adapts a list of IdNamePair items for a spinner, with two layouts: the platform one-line text
 * row for the drop-down and a custom row for the closed spinner. Both look the item up by position
 * in the list passed at construction and show its name.
 */
package com.brinerio.gsem.tournament;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.brinerio.dya.R;

import java.util.List;

public class TournamentSpinnerAdapter extends ArrayAdapter<IdNamePair> {

    private Activity activity;
    List<IdNamePair> items;

    public TournamentSpinnerAdapter(Activity context, int textViewResourceId, List<IdNamePair> objects) {
        super(context, textViewResourceId, objects);
        activity = context;
        items = objects;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        // A recycled view is reused, and a new one is inflated only when none is passed in.
        if (convertView == null) {
            LayoutInflater inflater = activity.getLayoutInflater();
            // This platform layout's root is a TextView, which is why the cast below works.
            convertView = inflater.inflate(android.R.layout.simple_dropdown_item_1line, parent, false);
        }
        IdNamePair item = items.get(position);
        ((TextView) convertView).setText(item.getName());
        return convertView;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            LayoutInflater inflater = activity.getLayoutInflater();
            // The closed spinner uses the custom layout holding the text and the arrow image.
            convertView = inflater.inflate(R.layout.custom_inner_spinner_tournament_create, parent, false);
        }
        IdNamePair item = items.get(position);


        TextView textViewName = convertView.findViewById(R.id.txtInnerSpinner);
        ImageView spinner = convertView.findViewById(R.id.spinner_button);

        // Items whose description is "player" hide the arrow image; any other description leaves
        // its visibility as it was.
        if (item.getDescription().equals("player")) {
            spinner.setVisibility(View.INVISIBLE);
        }

        // The text is set only when the layout contains the txtInnerSpinner view.
        if (textViewName != null) {
            textViewName.setText(item.getName());
        }
        return convertView;
    }


}
