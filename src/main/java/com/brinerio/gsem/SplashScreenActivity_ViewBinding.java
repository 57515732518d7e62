/*
 * ButterKnife view binding for the splash screen. The constructor looks up five views in the
 * source layout, stores them on the activity and wires the network-not-available text to
 * tryToLoad; unbind clears those fields and the click listener again. Construction must come
 * before unbind, and unbind may run only once.
 */
package com.brinerio.gsem;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brinerio.dya.R;

public class SplashScreenActivity_ViewBinding implements Unbinder {
  private SplashScreenActivity target;

  private View networkNotAvailableView;

  public SplashScreenActivity_ViewBinding(final SplashScreenActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, and the description text names the field and
    // method in the error.
    view = Utils.findRequiredView(source, R.id.network_not_available, "field 'networkNotAvailable' and method 'tryToLoad'");
    target.networkNotAvailable = Utils.castView(view, R.id.network_not_available, "field 'networkNotAvailable'", TextView.class);
    // The view is kept here so unbind can still remove its listener after the activity field is
    // cleared.
    networkNotAvailableView = view;
    // DebouncingOnClickListener ignores rapid repeat clicks, so a double tap does not call
    // tryToLoad twice.
    networkNotAvailableView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.tryToLoad();
      }
    });
    target.appLogo = Utils.findRequiredViewAsType(source, R.id.appLogo, "field 'appLogo'", ImageView.class);
    target.secondaryImage = Utils.findRequiredViewAsType(source, R.id.secondaryImage, "field 'secondaryImage'", ImageView.class);
    target.splashScreenLayout = Utils.findRequiredViewAsType(source, R.id.splashScreen, "field 'splashScreenLayout'", FrameLayout.class);
    target.poweredBy = Utils.findRequiredViewAsType(source, R.id.poweredBy, "field 'poweredBy'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SplashScreenActivity target = this.target;
    // A second call finds target null and throws, because the first call cleared it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.networkNotAvailable = null;
    target.appLogo = null;
    target.secondaryImage = null;
    target.splashScreenLayout = null;
    target.poweredBy = null;

    networkNotAvailableView.setOnClickListener(null);
    networkNotAvailableView = null;
  }
}
