/*
 * Lets the suggestion list show every team regardless of what is typed: any non-null text yields
 * the adapter's full list, and null yields empty results with count 0.
 */
package com.brinerio.gsem.tournamentJoin;

import android.widget.Filter;

class TeamNameFilter extends Filter {
    final TeamNameAdapter adapter;

    TeamNameFilter(TeamNameAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    protected FilterResults performFiltering(CharSequence constraint) {
        FilterResults results = new FilterResults();
        if(constraint != null) {
            results.values = this.adapter.items;
            results.count = this.adapter.items.size();
        }
        return  results;
    }

    /**
     * Runs on the UI thread after filtering; a non-empty result refreshes the list, and an empty
     * one marks the adapter's data invalid.
     */
    @Override
    protected void publishResults(CharSequence constraint, FilterResults results) {
        if (results != null && results.count > 0) {
            adapter.notifyDataSetChanged();
        } else {
            adapter.notifyDataSetInvalidated();
        }
    }
}
