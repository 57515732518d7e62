/*
 * Lists the selected locations with a remove icon on each row. Tapping the icon passes the row's
 * adapter position to the LocationRemoveListener, which does the actual removal and refresh. Rows
 * whose role is player hide the icon.
 */
package com.brinerio.gsem.tournament;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.brinerio.dya.R;

import java.util.ArrayList;

public class LocationAdapter extends RecyclerView.Adapter<LocationAdapter.LocationViewHolder>{
    Context context;
    /**
     * Backing list shared with the caller; the adapter reads it on every bind and never changes it
     * itself.
     */
    ArrayList<LocationItem> locations;
    LocationAdapter.LocationRemoveListener listener;

    public LocationAdapter(Context context, ArrayList<LocationItem> locations, LocationAdapter.LocationRemoveListener listener) {
        this.context = context;
        this.locations = locations;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return locations.size();
    }

    @Override
    public void onBindViewHolder(LocationAdapter.LocationViewHolder holder, int position) {
        LocationItem l = locations.get(position);
        holder.locationName.setText(l.getLocationName());
        // Only a role equal to "player" hides the icon; a null, empty or other role shows it.
        // INVISIBLE keeps the row's width unchanged.
        if( l.getRole() != null && !l.getRole().isEmpty() && l.getRole().equals("player") ) {
            holder.removeButton.setVisibility(View.INVISIBLE);
        } else {
            holder.removeButton.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public LocationAdapter.LocationViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v=LayoutInflater.from(context).inflate(R.layout.show_location_layout,null);
        LocationAdapter.LocationViewHolder vholder=new LocationAdapter.LocationViewHolder(v);
        return vholder;
    }

    public class LocationViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView locationName;
        ImageView removeButton;
        public LocationViewHolder(View itemView) {
            super(itemView);
            locationName = itemView.findViewById(R.id.showlocation);
            removeButton = itemView.findViewById(R.id.remove_location);
            removeButton.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // The position is passed on as is; the listener decides whether it is in range.
            int position = getAdapterPosition();
            if (v == removeButton) {
                listener.remove(position);
            }
        }
    }
    /**
     * Implemented by the owning screen; index is the adapter position of the tapped row.
     */
    interface LocationRemoveListener {
        void remove(int index);
    }

}
