/*
 * Backs a spinner of country entries held as StringPair values. getView draws the closed spinner
 * through buildItemView using each pair's first string. getDropDownView draws the open list
 * through buildDropDownView using its second string. Both look up the list given to the
 * constructor by position, and the account type fixed at construction decides how the closed view
 * is styled.
 */
package com.brinerio.gsem.user;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.brinerio.dya.R;
import com.brinerio.gsem.profile.StringPair;

import java.util.List;

public class CountryCodeAdapter extends ArrayAdapter<StringPair> {
    private Context context;
    private List<StringPair> countries;
    /**
     * Compared case-insensitively with "ACCOUNT"; any other value leaves the custom layout's own
     * styling in place.
     */
    private String accountType ;
    public CountryCodeAdapter(Context context, int resource, List<StringPair> countries, String accountType) {
        super(context, resource, countries);
        this.countries  = countries;
        this.accountType  = accountType;
        this.context = context;
    }

    private View buildDropDownView(int position, View convertView,
                                   ViewGroup parent) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        // A new platform one-line row is inflated on every call, and convertView is not reused.
        View view = layoutInflater.inflate(android.R.layout.simple_dropdown_item_1line, parent, false);
        TextView textView = (TextView) view;
        textView.setText(this.countries.get(position).getSecond());
        return view;
    }
    private View buildItemView(int position, View convertView,
                                   ViewGroup parent) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        View view = layoutInflater.inflate(R.layout.setting_custom_spinner_country_code, parent, false);
        TextView textView = view.findViewById(R.id.txtSpinner);
        // For "ACCOUNT" or "account", the row and its text both get the black bottom border
        // drawable, and the text turns black.
        if(accountType.equalsIgnoreCase("ACCOUNT")){
            view.setBackground(this.context.getDrawable(R.drawable.bottom_border_black));
            textView.setBackground(this.context.getDrawable(R.drawable.bottom_border_black));
            textView.setTextColor(Color.parseColor("#000000"));
        }
        textView.setText(this.countries.get(position).getFirst());
        return view;
    }
    @Override
    public View getDropDownView(int position, View convertView,
                                ViewGroup parent) {
        return buildDropDownView(position, convertView, parent);
    }
    @Override
    public View getView(int position, View convertView,
                        ViewGroup parent) {
        return buildItemView(position, convertView, parent);
    }
}
