package com.brinerio.gsem.scoring;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brinerio.dya.R;

/**
 * Binds EditOverFragment's views and wires its three click targets. editOvers serves as both a
 * field and the trigger for editMatchOvers.
 */
public class EditOverFragment_ViewBinding implements Unbinder {
    private EditOverFragment target;
    private View cancelScreenView;
    private View closePopUpView;
    private View editOversView;

    public EditOverFragment_ViewBinding(final EditOverFragment paramEditOverFragment, View paramView) {
        this.target = paramEditOverFragment;
        paramEditOverFragment.totalOvers = Utils.findRequiredViewAsType(paramView, R.id.totalOvers, "field 'totalOvers'", EditText.class);
        paramEditOverFragment.pageLoading = Utils.findRequiredViewAsType(paramView, R.id.pageLoading, "field 'pageLoading'", ProgressBar.class);
        // findRequiredView throws if the id is absent, so the layout must contain editOvers,
        // closePopUp and cancelScreen.
        View localView = Utils.findRequiredView(paramView, R.id.editOvers, "field 'editOvers' and method 'editMatchOvers'");
        paramEditOverFragment.editOvers = Utils.castView(localView, R.id.editOvers, "field 'editOvers'", TextView.class);
        this.editOversView = localView;
        localView.setOnClickListener(new EditOverEditListener(this, paramEditOverFragment));

        paramEditOverFragment.transitionsContainer = Utils.findRequiredViewAsType(paramView, R.id.transitionsContainer, "field 'transitionsContainer'", ViewGroup.class);

        // The close and cancel views are kept only to carry their click listeners.
        this.closePopUpView = Utils.findRequiredView(paramView, R.id.closePopUp, "method 'closeEditScreen'");
        this.closePopUpView.setOnClickListener(new EditOverCloseListener(this, paramEditOverFragment));

        this.cancelScreenView = Utils.findRequiredView(paramView, R.id.cancelScreen, "method 'cancelScreen'");
        this.cancelScreenView.setOnClickListener(new CancelClickListener(this, paramEditOverFragment));
    }

    @Override
    public void unbind() {
        EditOverFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.totalOvers = null;
        target.pageLoading = null;
        target.editOvers = null;
        target.transitionsContainer = null;

        cancelScreenView.setOnClickListener(null);
        cancelScreenView = null;
        closePopUpView.setOnClickListener(null);
        closePopUpView = null;
        editOversView.setOnClickListener(null);
        editOversView = null;
    }
}
