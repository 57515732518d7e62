/*
 * ButterKnife binding for VideoLiveActivity: the constructor looks up required views in the
 * inflated layout, stores them in the activity's public fields and installs one debounced click
 * listener per clickable view, each calling back into the activity. The views that hold listeners
 * are kept here so unbind can detach them. A binding can be unbound once, with the target field
 * serving as the bound flag.
 */
package com.brinerio.gsem.livestreaming;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.brinerio.dya.R;

public class VideoLiveActivity_ViewBinding implements Unbinder {
  private VideoLiveActivity target;

  private View broadcastButtonView;

  private View backArrowView;

  private View flashLightView;

  private View switchCameraView;

  public VideoLiveActivity_ViewBinding(final VideoLiveActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when an id is missing from the layout, and the description string
    // names the field and method in that error. The back arrow and broadcast button both route to
    // onBroadcastClick.
    view = Utils.findRequiredView(source, R.id.flash_light, "field 'btnTorch' and method 'flashLightSwitch'");
    target.btnTorch = Utils.castView(view, R.id.flash_light, "field 'btnTorch'", FrameLayout.class);
    flashLightView = view;
    view.setOnClickListener(new FlashLightClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.back_arrow, "field 'backArrow' and method 'onBroadcastClick'");
    target.backArrow = Utils.castView(view, R.id.back_arrow, "field 'backArrow'", FrameLayout.class);
    backArrowView = view;
    view.setOnClickListener(new BackArrowClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.broadcast_button, "field 'broadcastButton' and method 'onBroadcastClick'");
    target.broadcastButton = Utils.castView(view, R.id.broadcast_button, "field 'broadcastButton'", ImageView.class);
    broadcastButtonView = view;
    view.setOnClickListener(new BroadcastButtonClickListener(this, target));
    target.playingLiveButton = Utils.findRequiredViewAsType(source, R.id.live_playing, "field 'playingLiveButton'", LottieAnimationView.class);
    target.timerTextView = Utils.findRequiredViewAsType(source, R.id.timerTextView, "field 'timerTextView'", TextView.class);
    target.transitionsContainer = Utils.findRequiredViewAsType(source, R.id.transitions_container, "field 'transitionsContainer'", ViewGroup.class);
    // The switch-camera view gets a listener but no activity field, so only this binding keeps a
    // reference to it.
    view = Utils.findRequiredView(source, R.id.switch_camera, "method 'switchCamera'");
    switchCameraView = view;
    view.setOnClickListener(new SwitchCameraClickListener(this, target));
  }

  @Override
  public void unbind() {
    // Clears the activity's view fields and removes every click listener, so no listener keeps the
    // activity reachable; a second call throws IllegalStateException because target is already
    // null.
    VideoLiveActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnTorch = null;
    target.backArrow = null;
    target.broadcastButton = null;
    target.playingLiveButton = null;
    target.timerTextView = null;
    target.transitionsContainer = null;

    flashLightView.setOnClickListener(null);
    flashLightView = null;
    backArrowView.setOnClickListener(null);
    backArrowView = null;
    broadcastButtonView.setOnClickListener(null);
    broadcastButtonView = null;
    switchCameraView.setOnClickListener(null);
    switchCameraView = null;
  }
}
