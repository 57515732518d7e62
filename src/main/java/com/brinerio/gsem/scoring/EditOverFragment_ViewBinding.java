/*
 * Connects EditOverFragment's layout views to its fields and routes clicks: editOvers goes to
 * editMatchOvers, while closePopUp and cancelScreen go to the fragment's dismiss methods. The
 * constructor must run on the inflated view before the fragment reads those fields. unbind
 * reverses the wiring and may be called only once.
 */
package com.brinerio.gsem.scoring;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brinerio.dya.R;

public class EditOverFragment_ViewBinding implements Unbinder {
    private EditOverFragment target;
    /**
     * The clicked views are kept so that unbind can detach their listeners later.
     */
    private View cancelScreenView;
    private View closePopUpView;
    private View editOversView;

    public EditOverFragment_ViewBinding(final EditOverFragment target, View source) {
        this.target = target;
        // Required lookups throw as soon as the layout lacks the id or the view has the wrong
        // type, rather than leaving a null field.
        target.totalOvers = Utils.findRequiredViewAsType(source, R.id.totalOvers, "field 'totalOvers'", EditText.class);
        target.pageLoading = Utils.findRequiredViewAsType(source, R.id.pageLoading, "field 'pageLoading'", ProgressBar.class);
        // editOvers is looked up once and serves both as the click source and, after the cast, as
        // the fragment's field.
        View view = Utils.findRequiredView(source, R.id.editOvers, "field 'editOvers' and method 'editMatchOvers'");
        target.editOvers = Utils.castView(view, R.id.editOvers, "field 'editOvers'", TextView.class);
        this.editOversView = view;
        view.setOnClickListener(new EditOverEditListener(this, target));

        target.transitionsContainer = Utils.findRequiredViewAsType(source, R.id.transitionsContainer, "field 'transitionsContainer'", ViewGroup.class);

        this.closePopUpView = Utils.findRequiredView(source, R.id.closePopUp, "method 'closeEditScreen'");
        this.closePopUpView.setOnClickListener(new EditOverCloseListener(this, target));

        this.cancelScreenView = Utils.findRequiredView(source, R.id.cancelScreen, "method 'cancelScreen'");
        this.cancelScreenView.setOnClickListener(new CancelClickListener(this, target));
    }

    @Override
    public void unbind() {
        EditOverFragment target = this.target;
        // Clearing target doubles as the already-unbound marker, so a second unbind throws instead
        // of touching nulled views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.totalOvers = null;
        target.pageLoading = null;
        target.editOvers = null;
        target.transitionsContainer = null;

        // Removing the listeners stops the views from keeping the fragment reachable through them.
        cancelScreenView.setOnClickListener(null);
        cancelScreenView = null;
        closePopUpView.setOnClickListener(null);
        closePopUpView = null;
        editOversView.setOnClickListener(null);
        editOversView = null;
    }
}
