/*
 * Shows a list of venues as tappable cards, each labelled with the venue's country, and reports a
 * tapped card's zip code and country to a listener. The list is held by reference, so changes to
 * it show only after the adapter is notified, and the listener has to be set with setListener
 * before any tap.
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

public class PlaceSelectAdapter
  extends RecyclerView.Adapter<PlaceSelectAdapter.PlaceViewHolder>
{
  private OnPlaceSelectListener listener;
  private List<Venue> places;
  
  public PlaceSelectAdapter(List<Venue> places)
  {
    this.places = places;
  }
  
  @Override
  public int getItemCount()
  {
    return this.places.size();
  }
  
  @Override
  public void onBindViewHolder(PlaceSelectAdapter.PlaceViewHolder holder, int position)
  {
    // Captured as final so the click listener reports the venue bound at this position; rebinding
    // the holder replaces the click listener with one for the new venue.
    final Venue venue = this.places.get(position);
    holder.locationText.setText(venue.getCountry());
    holder.cardView.setOnClickListener(new View.OnClickListener()
    {
      public void onClick(View view)
      {
        // The listener is read at tap time, not bind time, so setListener also takes effect for
        // cards already bound; with none set this call throws NullPointerException.
        PlaceSelectAdapter.this.listener.onPlaceSelected(venue.getZipCode(), venue.getCountry());
      }
    });
  }
  
  @Override
  public PlaceSelectAdapter.PlaceViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
  {
    // attachToRoot is false because RecyclerView adds the inflated card to the parent itself.
    return new PlaceViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.place_select_card, parent, false));
  }
  
  public void setListener(OnPlaceSelectListener listener)
  {
    this.listener = listener;
  }
  
  public static abstract interface OnPlaceSelectListener
  {
    public abstract void onPlaceSelected(String zipCode, String country);
  }
  
  class PlaceViewHolder
    extends RecyclerView.ViewHolder
  {
    View cardView;
    TextView locationText;
    
    PlaceViewHolder(View itemView)
    {
      super(itemView);
      this.locationText = ((TextView)itemView.findViewById(R.id.locationInfo));
      // The whole inflated card is the click target, not just the text view.
      this.cardView = itemView;
    }
  }
}
