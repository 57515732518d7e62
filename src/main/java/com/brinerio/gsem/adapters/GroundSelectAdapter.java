/*
 * Lists venues as rows with a name and a short distance label, and reports the tapped venue's
 * name, coordinates and city to a listener. onCreateViewHolder inflates the card and the holder
 * finds its two text views. onBindViewHolder fills those views and sets a click handler on the row
 * for that venue.
 */
package com.brinerio.gsem.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brinerio.dya.R;
import com.brinerio.gsem.model.Venue;

import java.util.List;

public class GroundSelectAdapter extends RecyclerView.Adapter<GroundSelectAdapter.LocationViewHolder> {
    private List<Venue> locations;
    private LocationSelectListener listener;

    public interface LocationSelectListener {
        void onLocationSelected(String location, Double lat, Double lon, String city);
    }

    public GroundSelectAdapter(List<Venue> locations) {
        this.locations = locations;
    }

    @Override
    public int getItemCount() {
        return locations.size();
    }

    @Override
    public void onBindViewHolder(LocationViewHolder holder, final int position) {
        final Venue location = locations.get(position);
        holder.locationInfo.setText(location.getName());
        // At most the first three characters of the address are shown, followed by " km".
        String distance=location.getAddress().substring(0,Math.min(3,location.getAddress().length()));
        // For example, an address of 12.4 Main Road gives the label 12. km, and a two-character
        // address such as 5k gives 5k km.
        holder.distanceText.setText(distance+" km");
        // Each bind replaces the row's handler. The handler captures this row's venue rather than
        // the position. setListener must have run before the first tap, because listener is called
        // without a null check.
        holder.itemView.setOnClickListener(view -> {
            listener.onLocationSelected(
                    location.getName(),
                    location.getLatitude(),
                    location.getLongitude(),
                    location.getCity()
            );
        });
    }

    public void setListener(LocationSelectListener listener) {
        this.listener = listener;
    }

    @Override
    public LocationViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.ground_select_card, parent, false
        );
        return new LocationViewHolder(view);
    }

    class LocationViewHolder extends RecyclerView.ViewHolder {
        TextView locationInfo,distanceText;
        View itemView;

        LocationViewHolder(View itemView) {
            super(itemView);
            locationInfo = itemView.findViewById(R.id.locationInfo);
            distanceText=itemView.findViewById(R.id.distance);
            this.itemView = itemView;
        }
    }
}
