/*
 * Supplies a spinner with two layouts for the same list of strings. The closed spinner shows
 * R.layout.custom_spinner_tournament_create with the text placed in txtSpinner, and the open
 * drop-down shows the platform's one-line item. Both paths read the string by position from the
 * list handed to the constructor. ArrayAdapter gets that same list object, so edits to the list
 * followed by notifyDataSetChanged appear in both views.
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

public class AwardSpinnerAdapter extends ArrayAdapter<String> {

    private List<String > items;
    AwardSpinnerAdapter(Context context, int resource, List<String > items){
        super(context, resource, items);
        this.items = items;
    }

    private View createDropDownView(int position, View convertView, ViewGroup parent){
        // A fresh row is inflated on each call. The root of simple_dropdown_item_1line is itself a
        // TextView, which is why the cast on the next line holds.
        View view = LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_dropdown_item_1line, parent, false);
        TextView textView = (TextView)view;
        textView.setText(items.get(position));
        return view;
    }
    private View createSpinnerView(int position, View convertView, ViewGroup parent){
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.custom_spinner_tournament_create, parent, false);
        TextView textView= view.findViewById(R.id.txtSpinner);
        textView.setText(items.get(position));
        return view;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent){
        return createDropDownView(position, convertView, parent);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent){
        return createSpinnerView(position, convertView, parent);
    }

}
