/*
 * Looks up the five views of InternationalMatchesFragment under the given source view, assigns
 * them to its fields, and clears them again in unbind.
 */
package com.brinerio.gsem.livescore;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brinerio.dya.R;

public class InternationalMatchesFragment_ViewBinding implements Unbinder {
  private InternationalMatchesFragment target;

  public InternationalMatchesFragment_ViewBinding(InternationalMatchesFragment target,
      View source) {
    this.target = target;

    // Each lookup throws IllegalStateException naming the field if the id is absent under source
    // or the view has a different type, so the layout must contain all five ids. liveMatchesLayout
    // comes from id liveMatches.
    target.recyclerSlide = Utils.findRequiredViewAsType(source, R.id.recyclerSlide, "field 'recyclerSlide'", ViewPager.class);
    target.emptyMatches = Utils.findRequiredViewAsType(source, R.id.emptyMatches, "field 'emptyMatches'", TextView.class);
    target.liveMatchesLayout = Utils.findRequiredViewAsType(source, R.id.liveMatches, "field 'liveMatchesLayout'", LinearLayout.class);
    target.matchLoader = Utils.findRequiredViewAsType(source, R.id.matchLoader, "field 'matchLoader'", FrameLayout.class);
    target.youtubeliveVideo = Utils.findRequiredViewAsType(source, R.id.youtube_live_Video, "field 'youtubeliveVideo'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    InternationalMatchesFragment target = this.target;
    // target is nulled before the fields, so a second unbind throws instead of running again on a
    // target already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerSlide = null;
    target.emptyMatches = null;
    target.liveMatchesLayout = null;
    target.matchLoader = null;
    target.youtubeliveVideo = null;
  }
}
