/*
 * Binds the scoring dialog's progress overlay and step container from a source layout into the
 * fragment's fields, and clears both references on unbind.
 */
package com.brinerio.gsem.scoring;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brinerio.dya.R;

/**
 * View binding for DialogScoringFragment
 */
public class DialogScoringFragment_ViewBinding implements Unbinder {
    private DialogScoringFragment fragment;

    public DialogScoringFragment_ViewBinding(DialogScoringFragment target, View source) {
        this.fragment = target;

        // findRequiredViewAsType fails when the id is missing or the view has another type, so the
        // layout must contain both ids.
        target.progressBarLay = Utils.findRequiredViewAsType(source, R.id.progressBarLay, "field 'progressBarLay'", LinearLayout.class);
        target.container1 = Utils.findRequiredViewAsType(source, R.id.container, "field 'container1'", FrameLayout.class);
    }

    @Override
    public void unbind() {
        DialogScoringFragment target = this.fragment;
        // The fragment reference is cleared on the first unbind, so a second unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.fragment = null;

        target.progressBarLay = null;
        target.container1 = null;
    }
}
