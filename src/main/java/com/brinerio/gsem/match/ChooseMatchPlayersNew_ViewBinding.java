/*
 * Fills all thirteen view fields of a ChooseMatchPlayersNew from its layout when it is created,
 * and nulls them all on unbind. No listeners are attached here, so unbinding only needs to clear
 * fields. The target reference is cleared before the fields, which limits each binding to one
 * unbind.
 */
package com.brinerio.gsem.match;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brinerio.dya.R;

public class ChooseMatchPlayersNew_ViewBinding  implements Unbinder {
    private ChooseMatchPlayersNew target;



    /**
     * Every lookup is required: a missing id or a view of the wrong type throws at once, and the
     * quoted field name identifies the failing lookup.
     */
    public ChooseMatchPlayersNew_ViewBinding(ChooseMatchPlayersNew target, View source) {
        this.target = target;

        target.txt_selected = Utils.findRequiredViewAsType(source, R.id.txt_selected, "field 'txt_selected'", TextView.class);
        target.txt_clear_all = Utils.findRequiredViewAsType(source, R.id.txt_clear_all, "field 'txt_clear_all'", TextView.class);
        target.nextBtn = Utils.findRequiredViewAsType(source, R.id.nextBtn, "field 'nextBtn'", TextView.class);
        target.btnGoBack = Utils.findRequiredViewAsType(source, R.id.btnGoBack, "field 'btnGoBack'", ImageView.class);
        target.no_value = Utils.findRequiredViewAsType(source, R.id.no_value, "field 'no_value'", TextView.class);
        target.imgDummy = Utils.findRequiredViewAsType(source, R.id.imgDummy, "field 'imgDummy'", ImageView.class);
        target.progress_bar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progress_bar'", ProgressBar.class);
        target.cPlayerEdTxt = Utils.findRequiredViewAsType(source, R.id.cPlayerEdTxt, "field 'cPlayerEdTxt'", EditText.class);
        target.destination_container = Utils.findRequiredViewAsType(source, R.id.destination_container, "field 'destination_container'", LinearLayout.class);
        target.destination_container1 = Utils.findRequiredViewAsType(source, R.id.destination_container1, "field 'destination_container1'", LinearLayout.class);
        target.choosePlayerRecycler = Utils.findRequiredViewAsType(source, R.id.choosePlayerRecycler, "field 'choosePlayerRecycler'", RecyclerView.class);
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", HorizontalScrollView.class);

        // The spinner field takes the view with id cPlayerSpinner, whose name differs from the
        // field's own name.
        target.choosePlayerSinner = Utils.findRequiredViewAsType(source, R.id.cPlayerSpinner, "field 'choosePlayerSinner'", Spinner.class);
    }

    @Override
    public void unbind() {
        ChooseMatchPlayersNew target = this.target;
        // A second unbind finds target already null and throws, instead of clearing fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling each field releases the view references from the fragment, so they must not be
        // used after unbind.
        target.txt_selected = null;
        target.txt_clear_all = null;
        target.nextBtn = null;
        target.btnGoBack = null;
        target.no_value = null;
        target.imgDummy = null;
        target.progress_bar = null;
        target.cPlayerEdTxt = null;
        target.destination_container = null;
        target.destination_container1 = null;
        target.choosePlayerRecycler = null;
        target.scrollView = null;
        target.choosePlayerSinner = null;
    }
}
