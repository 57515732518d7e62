/*
 * Wires CustomFixturesFragment to its layout. The constructor looks up each required view by id,
 * stores it in the fragment's field, and gives the four stage buttons click listeners that hold
 * this binding and the fragment. unbind undoes this once: it clears the fragment fields and
 * removes those listeners. The button views are also kept here, because the fragment fields are
 * nulled before the listeners are removed.
 */
package com.brinerio.gsem.tournamentMatch;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brinerio.dya.R;

public class CustomFixturesFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a second unbind is detected.
     */
    private CustomFixturesFragment target;
    /**
     * The button views are kept so unbind can clear their listeners after the fragment's fields
     * have been nulled.
     */
    private View semiFinalView;
    private View quarterFinalView;
    private View preQuarterFinalView;
    private View addRoundView;

    public CustomFixturesFragment_ViewBinding(final CustomFixturesFragment target, View source) {
        this.target = target;

        View view;
        // Utils throws IllegalStateException when a required view is missing or of the wrong type,
        // and the message names the field.
        target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolBar'", FrameLayout.class);
        target.knockoutRecyclerLayout = Utils.findRequiredViewAsType(source, R.id.knockout_recycler_layout, "field 'knockoutRecyclerLayout'", LinearLayout.class);
        target.dummyFinalLayout = Utils.findRequiredViewAsType(source, R.id.dummyFinalLayout, "field 'dummyFinalLayout'", LinearLayout.class);
        // findRequiredView followed by castView lets one lookup serve both the field and the click
        // target, and the description names both.
        view = Utils.findRequiredView(source, R.id.add_semifinal, "field 'addSemiFinal' and method 'addSemiFinal'");
        target.addSemiFinal = Utils.castView(view, R.id.add_semifinal, "field 'addSemiFinal'", TextView.class);
        semiFinalView = view;
        view.setOnClickListener(new SemiFinalClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.add_quarterfinal, "field 'addQuarterFinal' and method 'addQuarterFinal'");
        target.addQuarterFinal = Utils.castView(view, R.id.add_quarterfinal, "field 'addQuarterFinal'", TextView.class);
        quarterFinalView = view;
        view.setOnClickListener(new QuarterFinalClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.add_preQuarterfinal, "field 'addPreQuarterFinal' and method 'addPreQuarterFinal'");
        target.addPreQuarterFinal = Utils.castView(view, R.id.add_preQuarterfinal, "field 'addPreQuarterFinal'", TextView.class);
        preQuarterFinalView = view;
        view.setOnClickListener(new PreQuarterFinalClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.addRound, "field 'addRound' and method 'addRound'");
        target.addRound = Utils.castView(view, R.id.addRound, "field 'addRound'", TextView.class);
        addRoundView = view;
        view.setOnClickListener(new RoundClickListener(this, target));
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", FrameLayout.class);
        target.backButton = Utils.findRequiredViewAsType(source, R.id.back_button, "field 'backButton'", FrameLayout.class);
    }

    @Override
    public void unbind() {
        CustomFixturesFragment target = this.target;
        // A second call throws because target was already set to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolBar = null;
        target.knockoutRecyclerLayout = null;
        target.dummyFinalLayout = null;
        target.addSemiFinal = null;
        target.addQuarterFinal = null;
        target.addPreQuarterFinal = null;
        target.addRound = null;
        target.progressBar = null;
        target.backButton = null;

        // Listeners are removed through the kept views, since the fragment's fields are already
        // null.
        semiFinalView.setOnClickListener(null);
        semiFinalView = null;
        quarterFinalView.setOnClickListener(null);
        quarterFinalView = null;
        preQuarterFinalView.setOnClickListener(null);
        preQuarterFinalView = null;
        addRoundView.setOnClickListener(null);
        addRoundView = null;
    }
}
