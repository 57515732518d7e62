/*
 * Looks up nine views of PlaceSelectActivity in its layout and stores each in a field of the
 * activity after a type check; unbind sets all nine back to null. No listeners are attached, so
 * the binding keeps no views of its own. findRequiredViewAsType throws, naming the field, when an
 * id is absent or its view has another type, so the layout and these fields must change together.
 */
package com.brinerio.gsem;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brinerio.dya.R;
import com.brinerio.gsem.utils.CustomAutoCompleteTextView;

public class PlaceSelectActivity_ViewBinding implements Unbinder {
  private PlaceSelectActivity target;

  public PlaceSelectActivity_ViewBinding(PlaceSelectActivity target, View source) {
    this.target = target;

    target.mapfragment = Utils.findRequiredViewAsType(source, R.id.mapfragment, "field 'mapfragment'", RelativeLayout.class);
    target.markerImg = Utils.findRequiredViewAsType(source, R.id.markerImg, "field 'markerImg'", ImageView.class);
    target.btnLocation = Utils.findRequiredViewAsType(source, R.id.btnLocation, "field 'btnLocation'", TextView.class);
    target.address_lay = Utils.findRequiredViewAsType(source, R.id.address_lay, "field 'address_lay'", LinearLayout.class);
    target.address_Grdlay = Utils.findRequiredViewAsType(source, R.id.address_Grdlay, "field 'address_Grdlay'", LinearLayout.class);
    target.grd_places = Utils.findRequiredViewAsType(source, R.id.grd_places, "field 'grd_places'", CustomAutoCompleteTextView.class);
    // The field grdRecyclerView is filled from the id recyclerView, so a rename of that id in the
    // layout must be matched here.
    target.grdRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'grdRecyclerView'", RecyclerView.class);
    target.progress_bar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progress_bar'", FrameLayout.class);
    target.no_data = Utils.findRequiredViewAsType(source, R.id.no_data, "field 'no_data'", TextView.class);
  }

    @Override
    public void unbind() {
        PlaceSelectActivity target = this.target;
        // Clearing target first makes a second unbind throw instead of setting the fields to null
        // again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.mapfragment = null;
        target.markerImg = null;
        target.btnLocation = null;
        target.address_lay = null;
        target.address_Grdlay = null;
        target.grd_places = null;
        target.grdRecyclerView = null;
        target.progress_bar = null;
        target.no_data = null;
    }
}
