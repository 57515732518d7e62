/*
 * Click handler that closes the place search: it shows the autocomplete field and the map, hides
 * the address and places views, and dismisses the soft keyboard.
 */
package com.brinerio.gsem;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

class SearchCloseListener implements View.OnClickListener {
  final PlaceSelectActivity activity;

  SearchCloseListener(PlaceSelectActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    activity.address_Grdlay.setVisibility(View.GONE);
    activity.placesAutoComplete.setVisibility(View.VISIBLE);
    activity.grd_places.setVisibility(View.GONE);
    activity.mapfragment.setVisibility(View.VISIBLE);
    activity.address_lay.setVisibility(View.GONE);
    InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
    if (imm != null) {
      // The decor view's token targets the window as a whole rather than a particular field; a
      // null manager skips hiding.
      imm.hideSoftInputFromWindow(activity.getWindow().getDecorView().getWindowToken(), 0);
    }
  }
}
