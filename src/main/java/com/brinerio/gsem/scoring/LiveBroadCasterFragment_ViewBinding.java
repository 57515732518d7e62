/*
 * Connects LiveBroadCasterFragment's eight view fields to views in its inflated layout and clears
 * them again. ButterKnife.bind in the fragment constructs this class, which looks up each id in
 * the given view and assigns the matching field. unbind sets the same eight fields to null and can
 * succeed only once per instance.
 */
package com.brinerio.gsem.scoring;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brinerio.dya.R;

public class LiveBroadCasterFragment_ViewBinding implements Unbinder {
  private LiveBroadCasterFragment target;

  public LiveBroadCasterFragment_ViewBinding(LiveBroadCasterFragment target, View source) {
    this.target = target;

    // Each lookup is required: a missing id or a view of another type makes
    // Utils.findRequiredViewAsType throw, and the quoted field name appears in the message.
    target.pageTitle = Utils.findRequiredViewAsType(source, R.id.pageTitle, "field 'pageTitle'", TextView.class);
    target.scorePlayersProgress = Utils.findRequiredViewAsType(source, R.id.scorePlayersProgress, "field 'scorePlayersProgress'", LinearLayout.class);
    target.topLay = Utils.findRequiredViewAsType(source, R.id.topLay, "field 'topLay'", LinearLayout.class);
    target.cPlayerEdTxt = Utils.findRequiredViewAsType(source, R.id.cPlayerEdTxt, "field 'cPlayerEdTxt'", EditText.class);
    target.txt_selected = Utils.findRequiredViewAsType(source, R.id.txt_selected, "field 'txt_selected'", TextView.class);
    target.btnNextCameraMan = Utils.findRequiredViewAsType(source, R.id.btnNextCameraMan, "field 'btnNextCameraMan'", TextView.class);
    target.txt_clear_all = Utils.findRequiredViewAsType(source, R.id.txt_clear_all, "field 'txt_clear_all'", TextView.class);
    target.choosePlayerRecycler = Utils.findRequiredViewAsType(source, R.id.choosePlayerRecycler, "field 'choosePlayerRecycler'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    LiveBroadCasterFragment target = this.target;
    // target is nulled before the fields are cleared, so a second unbind fails with
    // IllegalStateException instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pageTitle = null;
    target.scorePlayersProgress = null;
    target.topLay = null;
    target.cPlayerEdTxt = null;
    target.txt_selected = null;
    target.btnNextCameraMan = null;
    target.txt_clear_all = null;
    target.choosePlayerRecycler = null;
  }
}
