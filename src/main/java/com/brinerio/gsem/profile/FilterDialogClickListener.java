/*
 * Opens the tournament filter dialog when its view is tapped. It inflates the filter layout, marks
 * the current filter mode in red, and gives each option a listener that receives this object and
 * reaches the fragment through its fragment field. The shown dialog is stored on the fragment so
 * those listeners can close it.
 */
package com.brinerio.gsem.profile;

import android.app.AlertDialog;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.brinerio.dya.R;

class FilterDialogClickListener implements View.OnClickListener {
    final MyTournamentListFragment fragment;

    FilterDialogClickListener(MyTournamentListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        AlertDialog.Builder builder = new AlertDialog.Builder(fragment.getActivity());

        View mView = fragment.getLayoutInflater().inflate(R.layout.tournament_filter, null);

        TextView cancel = mView.findViewById(R.id.btnCancel);
        TextView all = mView.findViewById(R.id.filter_all);
        TextView active = mView.findViewById(R.id.filter_active);
        TextView completed = mView.findViewById(R.id.filter_completed);
        TextView upcoming = mView.findViewById(R.id.filter_upcoming);

        builder.setView(mView);

        // filterMode is compared with == against each filter field of the fragment; a value
        // matching none of them falls to the last branch and highlights the all option.
        if (fragment.filterMode == fragment.filterAll) {
            all.setTextColor(Color.parseColor("#FF0000"));
        } else if (fragment.filterMode == fragment.filterCompleted) {
            completed.setTextColor(Color.parseColor("#FF0000"));
        } else if (fragment.filterMode == fragment.filterUpcoming) {
            upcoming.setTextColor(Color.parseColor("#FF0000"));
        } else if (fragment.filterMode == fragment.filterActive) {
            active.setTextColor(Color.parseColor("#FF0000"));
        } else {
            all.setTextColor(Color.parseColor("#FF0000"));
        }

        cancel.setOnClickListener(new DismissDialogClickListener(this));
        all.setOnClickListener(new FirstSortOptionListener(this));
        upcoming.setOnClickListener(new SecondSortOptionListener(this));
        completed.setOnClickListener(new ThirdSortOptionListener(this));
        active.setOnClickListener(new FilterActiveClickListener(this));
        // builder.show() creates and shows the dialog in one step; keeping it in
        // fragment.alertDialog lets an option listener such as FilterActiveClickListener call
        // dismiss() on it.
        fragment.alertDialog = builder.show();
    }
}
