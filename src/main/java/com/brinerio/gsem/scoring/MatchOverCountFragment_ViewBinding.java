/*
 * Binds the over-count EditText and the next button of MatchOverCountFragment. It adds a text
 * watcher that feeds handleTextChange(...) and a click listener for clickNextStep(). unbind()
 * removes both and nulls the fields.
 */
package com.brinerio.gsem.scoring;

import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brinerio.dya.R;

public class MatchOverCountFragment_ViewBinding implements Unbinder {
    private MatchOverCountFragment target;

    private View overCountView;
    /**
     * The same watcher instance must be passed to removeTextChangedListener, so it is kept here.
     */
    private TextWatcher textWatcher;

    private View btnMatchNextView;

    public MatchOverCountFragment_ViewBinding(final MatchOverCountFragment target, View source) {
        this.target = target;

        View view = Utils.findRequiredView(source, R.id.overCount, "field 'overCount' and method 'handleTextChange'");
        target.overCount = Utils.castView(view, R.id.overCount, "field 'overCount'", EditText.class);
        overCountView = view;
        textWatcher = new OverCountTextWatcher(this, target);
        ((TextView) view).addTextChangedListener(textWatcher);
        view = Utils.findRequiredView(source, R.id.btnMatchNext, "field 'btnMatchNext' and method 'clickNextStep'");
        target.btnMatchNext = Utils.castView(view, R.id.btnMatchNext, "field 'btnMatchNext'", TextView.class);
        btnMatchNextView = view;
        view.setOnClickListener(new MatchOverCountNextStepListener(this, target));
    }

    @Override
    public void unbind() {
        MatchOverCountFragment target = this.target;
        // unbind() may run only once; a repeat throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.overCount = null;
        target.btnMatchNext = null;

        ((TextView) overCountView).removeTextChangedListener(textWatcher);
        textWatcher = null;
        overCountView = null;

        btnMatchNextView.setOnClickListener(null);
        btnMatchNextView = null;
    }
}
