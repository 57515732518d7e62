/*
 * Connects a WagonStatisticFragmentSec to its inflated layout and removes those connections on
 * request. The constructor looks up each required view by resource id in the source view. It
 * assigns six views to fields of the target. It attaches a click listener object to each of nine
 * clickable views, built from this binding and the target. Those nine views are also kept in
 * private fields so that unbind can detach their listeners. Calling unbind a second time throws,
 * because the first call clears target.
 */
package com.brinerio.gsem.scoring;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brinerio.dya.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class WagonStatisticFragmentSec_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind. unbind uses null here to detect that the bindings
   * were already cleared.
   */
  private WagonStatisticFragmentSec target;

  /**
   * This and the eight view fields below it are kept only so unbind can remove their click
   * listeners and drop the references.
   */
  private View layFilterView;

  private View filterOneView;

  private View filterTwoView;

  private View filterThreeView;

  private View filterFourView;

  private View filterSixView;

  private View filterWicketView;

  private View filterDotView;

  private View filterAllView;

  public WagonStatisticFragmentSec_ViewBinding(final WagonStatisticFragmentSec target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the source layout or has another
    // type. The quoted description names the field in that error message.
    target.txtName = Utils.findRequiredViewAsType(source, R.id.txt_name, "field 'txtName'", TextView.class);
    target.txtRunBall = Utils.findRequiredViewAsType(source, R.id.txt_run_ball, "field 'txtRunBall'", TextView.class);
    target.filterName = Utils.findRequiredViewAsType(source, R.id.filter_name, "field 'filterName'", TextView.class);
    target.profileImage = Utils.findRequiredViewAsType(source, R.id.profile_image, "field 'profileImage'", CircleImageView.class);
    target.wagonImage = Utils.findRequiredViewAsType(source, R.id.image, "field 'wagonImage'", CircleImageView.class);
    target.drawLines = Utils.findRequiredViewAsType(source, R.id.draw_lines, "field 'drawLines'", LinearLayout.class);
    // For click-only views the description names the handler method instead of a field, because no
    // fragment field receives this view.
    view = Utils.findRequiredView(source, R.id.lay_filter, "method 'callLayoutFilter'");
    layFilterView = view;
    // Each listener is built from this binding and the target, so the view keeps both reachable
    // until unbind replaces the listener with null.
    view.setOnClickListener(new WagonStatisticLayFilterClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.filter_one, "method 'filterOne'");
    filterOneView = view;
    view.setOnClickListener(new WagonStatisticFilterOneClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.filter_two, "method 'filterTwo'");
    filterTwoView = view;
    view.setOnClickListener(new WagonStatisticFilterTwoClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.filter_three, "method 'filterThree'");
    filterThreeView = view;
    view.setOnClickListener(new WagonStatisticFilterThreeClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.filter_four, "method 'filterFour'");
    filterFourView = view;
    view.setOnClickListener(new WagonStatisticFilterFourClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.filter_six, "method 'filterSix'");
    filterSixView = view;
    view.setOnClickListener(new WagonStatisticFilterSixClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.filter_wicket, "method 'filterWicket'");
    filterWicketView = view;
    view.setOnClickListener(new WagonStatisticFilterWicketClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.filter_dot, "method 'filterDot'");
    filterDotView = view;
    view.setOnClickListener(new WagonStatisticFilterDotClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.filter_all, "method 'filterAll'");
    filterAllView = view;
    view.setOnClickListener(new WagonStatisticFilterAllClickListener(this, target));
  }

  @Override
  public void unbind() {
    WagonStatisticFragmentSec target = this.target;
    // Guards against a second unbind: target is read into a local, checked, and nulled before any
    // fields are touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtName = null;
    target.txtRunBall = null;
    target.filterName = null;
    target.profileImage = null;
    target.wagonImage = null;
    target.drawLines = null;

    // Setting the listener to null drops the listener's references to this binding and the target
    // before the view reference itself is released.
    layFilterView.setOnClickListener(null);
    layFilterView = null;
    filterOneView.setOnClickListener(null);
    filterOneView = null;
    filterTwoView.setOnClickListener(null);
    filterTwoView = null;
    filterThreeView.setOnClickListener(null);
    filterThreeView = null;
    filterFourView.setOnClickListener(null);
    filterFourView = null;
    filterSixView.setOnClickListener(null);
    filterSixView = null;
    filterWicketView.setOnClickListener(null);
    filterWicketView = null;
    filterDotView.setOnClickListener(null);
    filterDotView = null;
    filterAllView.setOnClickListener(null);
    filterAllView = null;
  }
}
