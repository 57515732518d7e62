/*
 * Supplies spinner rows for a list of role strings. It uses one custom row layout for both the
 * closed spinner and its drop-down.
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

public class SpinnerRoleAdapter extends ArrayAdapter<String> {

    private List<String> items;
    private Context context;

    public SpinnerRoleAdapter(Context ctx, int txtViewResourceId,
                              List<String> objects) {
        super(ctx, txtViewResourceId, objects);
        context = ctx;
        // The same list is kept for getRowView, so it must stay in step with the list that
        // ArrayAdapter counts.
        items = objects;
    }



    @Override
    public View getDropDownView(int position, View cnvtView, ViewGroup prnt) {
        return getRowView(position, cnvtView, prnt);
    }

    @Override
    public View getView(int pos, View cnvtView, ViewGroup prnt) {
        return getRowView(pos, cnvtView, prnt);
    }

    private View getRowView(int pos, View cnvtView, ViewGroup prnt) {

        LayoutInflater inflater =(LayoutInflater) context.getSystemService (Context.LAYOUT_INFLATER_SERVICE);  ;
        // A fresh row is inflated on every call and cnvtView is never reused. The layout resource
        // given to the constructor is not used for these rows.
        View customView = inflater.inflate(R.layout.row_spinner_choose_player, prnt, false);
        TextView tvMac = customView.findViewById(R.id.spinnerRole);
        tvMac.setText(items.get(pos).toString());
        return customView;

    }
}
