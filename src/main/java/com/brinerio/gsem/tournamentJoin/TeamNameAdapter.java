/*
 * Supplies team names to a suggestion list from its own Team list rather than from ArrayAdapter's
 * internal storage. getCount and getItem read items, and getFilter returns a TeamNameFilter that
 * hands back the whole list.
 */
package com.brinerio.gsem.tournamentJoin;

import android.content.Context;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.Filterable;

import com.brinerio.gsem.model.Team;

import java.util.ArrayList;
import java.util.List;

public class TeamNameAdapter extends ArrayAdapter<String> implements Filterable {
    List<Team> items = new ArrayList();

    public TeamNameAdapter(Context context, int textViewResourceId) {
        super(context, textViewResourceId);
    }

    /**
     * Copies the teams into the adapter's own list without notifying observers, so callers must do
     * that for the view to update.
     */
    public void setItems(List<Team> items) {
        this.items.clear();
        this.items.addAll(items);
    }

    @Override
    public int getCount() {
        return this.items.size();
    }

    @Override
    public Filter getFilter() {
        return new TeamNameFilter(this);
    }

    @Override
    public String getItem(int position) {
        return this.items.get(position).getTeamName();
    }
}
