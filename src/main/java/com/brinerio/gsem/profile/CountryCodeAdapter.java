/*
 * Spinner adapter over a list of StringPair values. The open drop-down shows each pair's second
 * string in country_code_spinner_layout, while the closed spinner shows the first string in
 * custom_spinner_country_codes. When accountType equals "ACCOUNT", ignoring case, the closed view
 * gets black bottom borders and black text. Both views are inflated anew on each call.
 */
package com.brinerio.gsem.profile;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.brinerio.dya.R;

import java.util.List;

public class CountryCodeAdapter extends ArrayAdapter<StringPair> {
    private List<StringPair> countryCodes;
    private String accountType;
    private Context context;

    public CountryCodeAdapter(Context context, int textViewResourceId, List<StringPair> countryCodes, String accountType) {
        super(context, textViewResourceId, countryCodes);
        this.countryCodes = countryCodes;
        this.accountType = accountType;
        this.context = context;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        return createDropDownView(position, convertView, parent);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return createItemView(position, convertView, parent);
    }

    private View createDropDownView(int position, View convertView, ViewGroup parent) {
        View itemView = LayoutInflater.from(parent.getContext()).
                inflate(R.layout.country_code_spinner_layout, parent, false);

        StringPair countryCode = countryCodes.get(position);
        // The root of the inflated layout must itself be a TextView, or this cast throws
        // ClassCastException.
        TextView countryCodeTxt = (TextView) itemView;
        countryCodeTxt.setText(countryCode.getSecond());

        return itemView;
    }

    private View createItemView(int position, View convertView, ViewGroup parent) {
        View itemView = LayoutInflater.from(parent.getContext()).
                inflate(R.layout.custom_spinner_country_codes, parent, false);

        // position indexes the list passed to the constructor, so it must be below that list's
        // size.
        StringPair countryCode = countryCodes.get(position);
        TextView countryCodeTxt = itemView.findViewById(R.id.txtSpinner);
        // accountType must be non-null; any other value keeps the layout's own background and text
        // color.
        if(accountType.equalsIgnoreCase("ACCOUNT")) {
            itemView.setBackground(context.getDrawable(R.drawable.bottom_border_black));
            countryCodeTxt.setBackground(context.getDrawable(R.drawable.bottom_border_black));
            countryCodeTxt.setTextColor(Color.parseColor("#000000"));
        }

        countryCodeTxt.setText(countryCode.getFirst());

        return itemView;
    }

}
