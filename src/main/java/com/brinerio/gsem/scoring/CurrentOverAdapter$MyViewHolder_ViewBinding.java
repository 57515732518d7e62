/*
 * Binds the five views of one current-over ball row into a CurrentOverAdapter.MyViewHolder, which
 * runs the binding from its constructor. unbind nulls the same fields and refuses a second call.
 * Each id is required with its exact view type, so a row layout lacking one fails when the holder
 * is created rather than in onBindViewHolder.
 */
package com.brinerio.gsem.scoring;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brinerio.dya.R;

public class CurrentOverAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private CurrentOverAdapter.MyViewHolder target;

  public CurrentOverAdapter$MyViewHolder_ViewBinding(CurrentOverAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    target.layoutAlpha = Utils.findRequiredViewAsType(source, R.id.layoutAlpha, "field 'layoutAlpha'", LinearLayout.class);
    target.currentOver = Utils.findRequiredViewAsType(source, R.id.currentOver, "field 'currentOver'", TextView.class);
    target.extrasInfo = Utils.findRequiredViewAsType(source, R.id.extrasInfo, "field 'extrasInfo'", TextView.class);
    target.runforOver = Utils.findRequiredViewAsType(source, R.id.runforOver, "field 'runforOver'", TextView.class);
    // undoBall is bound as a FrameLayout, and onBindViewHolder toggles its visibility.
    target.undoBall = Utils.findRequiredViewAsType(source, R.id.undoBall, "field 'undoBall'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    CurrentOverAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutAlpha = null;
    target.currentOver = null;
    target.extrasInfo = null;
    target.runforOver = null;
    target.undoBall = null;
  }
}
