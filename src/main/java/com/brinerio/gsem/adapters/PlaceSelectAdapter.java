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
  
  /**
   * The list is kept as given, not copied, so later changes by the caller show up here. It must
   * not be null, because getItemCount calls size on it.
   */
  public PlaceSelectAdapter(List<Venue> paramList)
  {
    this.places = paramList;
  }
  
  @Override
  public int getItemCount()
  {
    return this.places.size();
  }
  
  @Override
  public void onBindViewHolder(PlaceSelectAdapter.PlaceViewHolder paramPlaceViewHolder, int paramInt)
  {
    // Final so the click listener below keeps the venue of this bind, even after the holder is
    // reused.
    final Venue localVenue = this.places.get(paramInt);
    paramPlaceViewHolder.locationText.setText(localVenue.getCountry());
    paramPlaceViewHolder.cardView.setOnClickListener(new View.OnClickListener()
    {
      public void onClick(View paramAnonymousView)
      {
        // The listener is read at click time, so setListener must have been called before any card
        // is tapped. The zip code is passed first and the country second.
        PlaceSelectAdapter.this.listener.onPlaceSelected(localVenue.getZipCode(), localVenue.getCountry());
      }
    });
  }
  
  @Override
  public PlaceSelectAdapter.PlaceViewHolder onCreateViewHolder(ViewGroup paramViewGroup, int paramInt)
  {
    return new PlaceViewHolder(LayoutInflater.from(paramViewGroup.getContext()).inflate(R.layout.place_select_card, paramViewGroup, false));
  }
  
  public void setListener(OnPlaceSelectListener paramOnPlaceSelectListener)
  {
    this.listener = paramOnPlaceSelectListener;
  }
  
  public static abstract interface OnPlaceSelectListener
  {
    /**
     * The first argument is the zip code and the second is the country.
     */
    public abstract void onPlaceSelected(String paramString1, String paramString2);
  }
  
  class PlaceViewHolder
    extends RecyclerView.ViewHolder
  {
    View cardView;
    TextView locationText;
    
    PlaceViewHolder(View paramView)
    {
      super(paramView);
      // The whole inflated card is the click target. place_select_card must contain locationInfo.
      this.locationText = ((TextView)paramView.findViewById(R.id.locationInfo));
      this.cardView = paramView;
    }
  }
}
