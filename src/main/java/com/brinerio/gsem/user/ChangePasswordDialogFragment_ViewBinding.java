/*
 * Binds the change-password layout to ChangePasswordDialogFragment. The constructor looks up each
 * required view in source and assigns it to a fragment field. It also hooks the submit view to
 * changePassword through a debounced click listener. unbind nulls those fields and removes the
 * listener, and it can run only once.
 */
package com.brinerio.gsem.user;

import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brinerio.dya.R;

public class ChangePasswordDialogFragment_ViewBinding implements Unbinder {
    private ChangePasswordDialogFragment target;

    private View submitView;

    public ChangePasswordDialogFragment_ViewBinding(final ChangePasswordDialogFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if submit_btn is missing from source; the description names both
        // the field and the method for that error.
        view = Utils.findRequiredView(source, R.id.submit_btn, "field 'submitBtn' and method 'changePassword'");
        target.submitBtn = Utils.castView(view, R.id.submit_btn, "field 'submitBtn'", TextView.class);
        submitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.changePassword();
            }
        });
        target.progress_bar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progress_bar'", ProgressBar.class);
        target.oldPassword = Utils.findRequiredViewAsType(source, R.id.old_password, "field 'oldPassword'", EditText.class);
        target.newPassword = Utils.findRequiredViewAsType(source, R.id.new_password, "field 'newPassword'", EditText.class);
        target.confirmPassword = Utils.findRequiredViewAsType(source, R.id.confirm_password, "field 'confirmPassword'", EditText.class);
    }

  @Override
  public void unbind() {
    ChangePasswordDialogFragment target = this.target;
    // target is nulled on the first call, so a second unbind throws instead of silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.submitBtn = null;
    target.progress_bar = null;
    target.oldPassword = null;
    target.newPassword = null;
    target.confirmPassword = null;

    // Removing the listener stops later clicks on the view from calling into the unbound fragment.
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
