/*
 * Connects CreateTeamInfoFragment's icon and name views, routing debounced taps on the icon to
 * onImageClick and on the next button to onClickNext. The constructor fails if a required id is
 * missing from the layout. unbind nulls both fields, removes both click listeners and forgets the
 * target, throwing IllegalStateException if called twice.
 */
package com.brinerio.gsem.onboarding;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brinerio.dya.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class CreateTeamInfoFragment_ViewBinding implements Unbinder {
  private CreateTeamInfoFragment target;

  private View viewTeamImage;

  private View viewCreateTeamNext;

  public CreateTeamInfoFragment_ViewBinding(final CreateTeamInfoFragment target,
      View source) {
    this.target = target;

    View view;
    // The icon view is both a fragment field and a click target, so it is cast after the lookup
    // and also kept for unbind.
    view = Utils.findRequiredView(source, R.id.teamImage, "field 'teamImage' and method 'onImageClick'");
    target.teamImage = Utils.castView(view, R.id.teamImage, "field 'teamImage'", CircleImageView.class);
    viewTeamImage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View v) {
        target.onImageClick();
      }
    });
    target.teamName = Utils.findRequiredViewAsType(source, R.id.teamName, "field 'teamName'", EditText.class);
    // The next button only carries the click handler and is kept so unbind can detach it.
    view = Utils.findRequiredView(source, R.id.createTeamNext, "method 'onClickNext'");
    viewCreateTeamNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View v) {
        target.onClickNext();
      }
    });
  }

  @Override
  public void unbind() {
    CreateTeamInfoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.teamImage = null;
    target.teamName = null;

    viewTeamImage.setOnClickListener(null);
    viewTeamImage = null;
    viewCreateTeamNext.setOnClickListener(null);
    viewCreateTeamNext = null;
  }
}
