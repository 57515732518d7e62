package com.brinerio.gsem;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.a.d_2;

import com.brinerio.dya.R;
import com.brinerio.gsem.utils.CustomAutoCompleteTextView;

/**
 * Binds PlaceSelectActivity's fields from the given root. No click listeners are attached here.
 */
public class PlaceSelectActivity_ViewBinding implements Unbinder {
  private PlaceSelectActivity target;

  public PlaceSelectActivity_ViewBinding(PlaceSelectActivity target, View source) {
    this.target = target;

    // Each layout type here must match the field's declared type, or binding fails for that view.
    target.mapfragment = d_2.b(source, R.id.mapfragment, "field 'mapfragment'", RelativeLayout.class);
    target.markerImg = d_2.b(source, R.id.markerImg, "field 'markerImg'", ImageView.class);
    target.btnLocation = d_2.b(source, R.id.btnLocation, "field 'btnLocation'", TextView.class);
    target.address_lay = d_2.b(source, R.id.address_lay, "field 'address_lay'", LinearLayout.class);
    target.address_Grdlay = d_2.b(source, R.id.address_Grdlay, "field 'address_Grdlay'", LinearLayout.class);
    target.grd_places = d_2.b(source, R.id.grd_places, "field 'grd_places'", CustomAutoCompleteTextView.class);
    // The field name differs from its layout id: grdRecyclerView comes from R.id.recyclerView. A
    // rename on either side must keep this pairing.
    target.grdRecyclerView = d_2.b(source, R.id.recyclerView, "field 'grdRecyclerView'", RecyclerView.class);
    target.progress_bar = d_2.b(source, R.id.progress_bar, "field 'progress_bar'", FrameLayout.class);
    target.no_data = d_2.b(source, R.id.no_data, "field 'no_data'", TextView.class);
  }

}
