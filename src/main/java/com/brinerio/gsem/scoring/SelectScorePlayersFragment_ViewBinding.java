/*
 * Connects SelectScorePlayersFragment's six view fields to views in an inflated layout and
 * releases them again. The constructor looks up each id under source and assigns the view to the
 * matching field; unbind() nulls those fields and succeeds only once per binding.
 */
package com.brinerio.gsem.scoring;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brinerio.dya.R;

public class SelectScorePlayersFragment_ViewBinding implements Unbinder {
  private SelectScorePlayersFragment target;

  /**
   * Throws IllegalStateException naming the field if an id is missing or its view has the wrong
   * type, so every field is non-null after a normal return.
   */
  public SelectScorePlayersFragment_ViewBinding(SelectScorePlayersFragment target, View source) {
    this.target = target;
    target.batsmanRecyclerView = Utils.findRequiredViewAsType(source, R.id.batsmanRecyclerView, "field 'batsmanRecyclerView'", RecyclerView.class);
    target.pageTitle = Utils.findRequiredViewAsType(source, R.id.pageTitle, "field 'pageTitle'", TextView.class);
    target.btnNext = Utils.findRequiredViewAsType(source, R.id.btnNext, "field 'btnNext'", TextView.class);
    target.btnDeclare = Utils.findRequiredViewAsType(source, R.id.btnDeclare, "field 'btnDeclare'", TextView.class);
    target.scorePlayersProgress = Utils.findRequiredViewAsType(source, R.id.scorePlayersProgress, "field 'scorePlayersProgress'", LinearLayout.class);
    target.topLay = Utils.findRequiredViewAsType(source, R.id.topLay, "field 'topLay'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SelectScorePlayersFragment target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.batsmanRecyclerView = null;
    target.pageTitle = null;
    target.btnNext = null;
    target.btnDeclare = null;
    target.scorePlayersProgress = null;
    target.topLay = null;
  }
}
