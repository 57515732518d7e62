/*
 * Binds the views of the player-choosing screen onto fields of a ChooseMatchPlayers instance and
 * clears them again. The constructor looks up each view by resource id in the given source view
 * and stores it in the matching field. unbind() must be called at most once after construction,
 * and it nulls the same fields so the screen holds no stale view references.
 */
package com.brinerio.gsem.match;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brinerio.dya.R;

public class ChooseMatchPlayers_ViewBinding implements Unbinder {
  private ChooseMatchPlayers target;

  /**
   * Every lookup is required, so a view that is missing from the source layout or has a different
   * type makes Butter Knife fail here instead of leaving a null field.
   */
  public ChooseMatchPlayers_ViewBinding(ChooseMatchPlayers target, View source) {
    this.target = target;

    target.txt_selected = Utils.findRequiredViewAsType(source, R.id.txt_selected, "field 'txt_selected'", TextView.class);
    target.txt_clear_all = Utils.findRequiredViewAsType(source, R.id.txt_clear_all, "field 'txt_clear_all'", TextView.class);
    target.nextBtn = Utils.findRequiredViewAsType(source, R.id.nextBtn, "field 'nextBtn'", TextView.class);
    target.btnGoBack = Utils.findRequiredViewAsType(source, R.id.btnGoBack, "field 'btnGoBack'", ImageView.class);
    target.no_value = Utils.findRequiredViewAsType(source, R.id.no_value, "field 'no_value'", TextView.class);
    target.progress_bar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progress_bar'", ProgressBar.class);
    target.cPlayerEdTxt = Utils.findRequiredViewAsType(source, R.id.cPlayerEdTxt, "field 'cPlayerEdTxt'", EditText.class);
    target.destination_container = Utils.findRequiredViewAsType(source, R.id.destination_container, "field 'destination_container'", LinearLayout.class);
    target.destination_container1 = Utils.findRequiredViewAsType(source, R.id.destination_container1, "field 'destination_container1'", LinearLayout.class);
    target.choosePlayerRecycler = Utils.findRequiredViewAsType(source, R.id.choosePlayerRecycler, "field 'choosePlayerRecycler'", RecyclerView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", HorizontalScrollView.class);
    // The resource id cPlayerSpinner is stored in the field choosePlayerSinner, so the id and the
    // field name differ.
    target.choosePlayerSinner = Utils.findRequiredViewAsType(source, R.id.cPlayerSpinner, "field 'choosePlayerSinner'", Spinner.class);
  }

  @Override
  public void unbind() {
    ChooseMatchPlayers target = this.target;
    // A second unbind() call throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txt_selected = null;
    target.txt_clear_all = null;
    target.nextBtn = null;
    target.btnGoBack = null;
    target.no_value = null;
    target.progress_bar = null;
    target.cPlayerEdTxt = null;
    target.destination_container = null;
    target.destination_container1 = null;
    target.choosePlayerRecycler = null;
    target.scrollView = null;
    target.choosePlayerSinner = null;
  }
}
