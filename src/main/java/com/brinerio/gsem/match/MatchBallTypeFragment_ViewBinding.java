/*
 * Wires a MatchBallTypeFragment to its inflated layout. The constructor looks up the radio group,
 * five radio buttons and the next-step view by id, stores them in the fragment's fields and
 * attaches a click listener to each clickable view. unbind reverses this by nulling the fragment's
 * fields and detaching the listeners, and it may run only once per binding.
 */
package com.brinerio.gsem.match;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brinerio.dya.R;

public class MatchBallTypeFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value marks the binding as already
   * released.
   */
  private MatchBallTypeFragment target;

  /**
   * The view* fields keep the clickable views so that unbind can remove their listeners after it
   * has nulled the fragment's own fields.
   */
  private View viewOtherBall;

  private View viewSoftTennisBall;

  private View viewNextStep;

  private View viewHardTennisBall;

  private View viewRubberBall;

  private View viewCorkBall;

  public MatchBallTypeFragment_ViewBinding(final MatchBallTypeFragment target, View source) {
    this.target = target;

    View view;
    target.ballTypeRadioGroup = Utils.findRequiredViewAsType(source, R.id.ballTypeRadioGroup, "field 'ballTypeRadioGroup'", RadioGroup.class);
    // findRequiredView fails with the given description when the id is absent from source, so a
    // layout missing any of these views breaks binding at once instead of leaving a null field.
    view = Utils.findRequiredView(source, R.id.softTennisBall, "field 'softTennisBall' and method 'onRadioButtonClicked'");
    target.softTennisBall = Utils.castView(view, R.id.softTennisBall, "field 'softTennisBall'", RadioButton.class);
    viewSoftTennisBall = view;
    // Each clickable view gets its own listener object, built with this binding and the fragment.
    view.setOnClickListener(new RadioButtonClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.hardTennisBall, "field 'hardTennisBall' and method 'onRadioButtonClicked'");
    target.hardTennisBall = Utils.castView(view, R.id.hardTennisBall, "field 'hardTennisBall'", RadioButton.class);
    viewHardTennisBall = view;
    view.setOnClickListener(new HardTennisBallClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.rubberBall, "field 'rubberBall' and method 'onRadioButtonClicked'");
    target.rubberBall = Utils.castView(view, R.id.rubberBall, "field 'rubberBall'", RadioButton.class);
    viewRubberBall = view;
    view.setOnClickListener(new RubberBallClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.corkBall, "field 'corkBall' and method 'onRadioButtonClicked'");
    target.corkBall = Utils.castView(view, R.id.corkBall, "field 'corkBall'", RadioButton.class);
    viewCorkBall = view;
    view.setOnClickListener(new CorkBallClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.otherBall, "field 'otherBall' and method 'onRadioButtonClicked'");
    target.otherBall = Utils.castView(view, R.id.otherBall, "field 'otherBall'", RadioButton.class);
    viewOtherBall = view;
    view.setOnClickListener(new OtherBallClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.nextStep, "field 'nextStep' and method 'clickNextStep'");
    target.nextStep = Utils.castView(view, R.id.nextStep, "field 'nextStep'", TextView.class);
    viewNextStep = view;
    view.setOnClickListener(new BallTypeNextStepListener(this, target));
  }

  @Override
  public void unbind() {
    MatchBallTypeFragment target = this.target;
    // A second unbind throws instead of touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ballTypeRadioGroup = null;
    target.softTennisBall = null;
    target.hardTennisBall = null;
    target.rubberBall = null;
    target.corkBall = null;
    target.otherBall = null;
    target.nextStep = null;

    // Listeners are cleared before the references are dropped, so the views stop calling into the
    // fragment.
    viewSoftTennisBall.setOnClickListener(null);
    viewSoftTennisBall = null;
    viewHardTennisBall.setOnClickListener(null);
    viewHardTennisBall = null;
    viewRubberBall.setOnClickListener(null);
    viewRubberBall = null;
    viewCorkBall.setOnClickListener(null);
    viewCorkBall = null;
    viewOtherBall.setOnClickListener(null);
    viewOtherBall = null;
    viewNextStep.setOnClickListener(null);
    viewNextStep = null;
  }
}
