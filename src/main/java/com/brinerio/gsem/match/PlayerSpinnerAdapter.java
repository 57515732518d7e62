/*
 * Spinner adapter over a list of strings that draws both the closed spinner and its drop-down rows
 * with one layout: black text on a light-grey background tint. Every call inflates a new row, and
 * convertView is not reused.
 */
package com.brinerio.gsem.match;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.brinerio.dya.R;

import java.util.List;

public class PlayerSpinnerAdapter extends ArrayAdapter<String> {
    private Context context;
    private List<String> items;

    public PlayerSpinnerAdapter(Context context, int resourceId, List<String> items) {
        super(context, resourceId, items);
        this.context = context;
        this.items = items;
    }

    private View createRowView(int position, View v, ViewGroup parent) {
        // The inflater is looked up with the service name "layout_inflater". Inflating against the
        // parent without attaching gives the row the parent's layout params, and the spinner
        // attaches it.
        View row = ((LayoutInflater) this.context.getSystemService("layout_inflater")).inflate(R.layout.row_spinner_choose_player, parent, false);
        TextView tv = row.findViewById(R.id.spinnerRole);
        // Position indexes the same list given to the superclass, so it stays within the count the
        // adapter reports.
        tv.setText(this.items.get(position));
        tv.setTextColor(Color.parseColor("#000000"));
        tv.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(this.context, R.color.colorGreyLight)));
        return row;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        return createRowView(position, convertView, parent);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return createRowView(position, convertView, parent);
    }
}
