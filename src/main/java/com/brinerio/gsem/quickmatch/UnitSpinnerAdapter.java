/*
 * Adapts a badge's units for a spinner. The closed spinner shows a unit name in
 * custom_inner_spinner_badge_option, and the open list shows it in simple_dropdown_item. Both
 * paths reuse a recycled view when one is given and read names from the list passed to the
 * superclass.
 */
package com.brinerio.gsem.quickmatch;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.brinerio.dya.R;

import java.util.List;

public class UnitSpinnerAdapter extends ArrayAdapter<BadgeUnit> {
    private Activity activity;
    List<BadgeUnit> units;

    public UnitSpinnerAdapter(Activity activity, int textViewResourceId, List<BadgeUnit> object) {
        super(activity, textViewResourceId, object);
        this.activity = activity;
        this.units = object;
    }

    @Override
    public View getDropDownView(int position, View cnvtView, ViewGroup prnt) {
        return getCustomView(position, cnvtView, prnt);
    }

    @Override
    public View getView(int pos, View cnvtView, ViewGroup prnt) {
        View mySpinner = cnvtView;

        if(cnvtView == null) {
            // Inflated without attaching, so the spinner adds the view itself while the parent
            // still supplies its layout params.
            mySpinner = activity.getLayoutInflater().inflate(R.layout.custom_inner_spinner_badge_option, prnt, false);
        }

        BadgeUnit unit = units.get(pos);
        TextView textView = mySpinner.findViewById(R.id.txtInnerSpinner);
        // Guards against a recycled view with no txtInnerSpinner, in which case the text stays
        // unchanged.
        if (textView != null) {
            textView.setText(unit.getUnitName());
        }

        return mySpinner;
    }

    private View getCustomView(final int position, View view, ViewGroup parent) {
        View mySpinner = view;

        if(view == null) {
            mySpinner = activity.getLayoutInflater().inflate(R.layout.simple_dropdown_item, parent, false);
        }

        BadgeUnit unit = units.get(position);
        // The dropdown layout's root must be the TextView itself, or this cast fails.
        TextView textView = (TextView) mySpinner;
        textView.setText(unit.getUnitName());

        return mySpinner;
    }


}
