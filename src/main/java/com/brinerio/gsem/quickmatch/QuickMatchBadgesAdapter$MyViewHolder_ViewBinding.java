/*
 * Binds one QuickMatchBadgesAdapter row to its holder. Six views (checkbox, name, image, unit
 * spinner, amount text and the details layout) are found by id and stored in the holder's fields.
 * No listeners are set here; the holder constructor attaches them right after bind. unbind nulls
 * the fields and throws if it is called twice.
 */
package com.brinerio.gsem.quickmatch;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;

import com.brinerio.dya.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class QuickMatchBadgesAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private QuickMatchBadgesAdapter.MyViewHolder target;

  public QuickMatchBadgesAdapter$MyViewHolder_ViewBinding(QuickMatchBadgesAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // Each lookup fails immediately if the id is absent or the view has a different type, naming
    // the field in the message.
    target.boxSelect = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.box_select, "field 'boxSelect'", CheckBox.class);
    target.badgeName = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.badge_name, "field 'badgeName'", TextView.class);
    target.badgeImage = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.badge_image, "field 'badgeImage'", CircleImageView.class);
    target.amountPeriod = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.amount_period, "field 'amountPeriod'", Spinner.class);
    target.badgeAmount = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.badge_amount, "field 'badgeAmount'", TextView.class);
    // The field showBadeDetails is filled from the id show_badge_detail.
    target.showBadeDetails = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.show_badge_detail, "field 'showBadeDetails'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    QuickMatchBadgesAdapter.MyViewHolder target = this.target;
    // target is nulled on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.boxSelect = null;
    target.badgeName = null;
    target.badgeImage = null;
    target.amountPeriod = null;
    target.badgeAmount = null;
    target.showBadeDetails = null;
  }
}
