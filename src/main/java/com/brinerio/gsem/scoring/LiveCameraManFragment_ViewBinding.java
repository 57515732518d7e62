/*
 * Connects the fragment's view fields to the views in its inflated layout, following the
 * ButterKnife binding pattern. The constructor looks up each view by id in source and assigns it
 * to the matching package-visible field of the fragment. unbind later clears those same fields and
 * the stored target. A binding can be unbound only once.
 */
package com.brinerio.gsem.scoring;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brinerio.dya.R;

public class LiveCameraManFragment_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind, which uses null to detect a second call.
     */
    private LiveCameraManFragment target;

    public LiveCameraManFragment_ViewBinding(LiveCameraManFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent from source or the view has the wrong
        // type; the quoted text names the field in that error.
        target.pageTitle = Utils.findRequiredViewAsType(source, R.id.pageTitle, "field 'pageTitle'", TextView.class);
        target.scorePlayersProgress = Utils.findRequiredViewAsType(source, R.id.scorePlayersProgress, "field 'scorePlayersProgress'", LinearLayout.class);
        target.topLay = Utils.findRequiredViewAsType(source, R.id.topLay, "field 'topLay'", LinearLayout.class);
        target.cPlayerEdTxt = Utils.findRequiredViewAsType(source, R.id.cPlayerEdTxt, "field 'cPlayerEdTxt'", EditText.class);
        target.txt_selected = Utils.findRequiredViewAsType(source, R.id.txt_selected, "field 'txt_selected'", TextView.class);
        target.btnNextCameraMan = Utils.findRequiredViewAsType(source, R.id.btnNextCameraMan, "field 'btnNextCameraMan'", TextView.class);
        target.txt_clear_all = Utils.findRequiredViewAsType(source, R.id.txt_clear_all, "field 'txt_clear_all'", TextView.class);
        // Typed as TextView, which is enough for the getText call in addExternalStream.
        target.edtYoutubeUrl = Utils.findRequiredViewAsType(source, R.id.edtYoutubeUrl, "field 'edtYoutubeUrl'", TextView.class);
        target.choosePlayerRecycler = Utils.findRequiredViewAsType(source, R.id.choosePlayerRecycler, "field 'choosePlayerRecycler'", RecyclerView.class);
        target.radioLayout = Utils.findRequiredViewAsType(source, R.id.radioLayout, "field 'radioLayout'", RadioGroup.class);
        target.radioCd = Utils.findRequiredViewAsType(source, R.id.radioCd, "field 'radioCd'", RadioButton.class);
        target.radioProfessional = Utils.findRequiredViewAsType(source, R.id.radioProfessional, "field 'radioProfessional'", RadioButton.class);
        target.layoutCD = Utils.findRequiredViewAsType(source, R.id.layoutCD, "field 'layoutCD'", LinearLayout.class);
        target.layoutProfessional = Utils.findRequiredViewAsType(source, R.id.layoutProfessional, "field 'layoutProfessional'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        LiveCameraManFragment target = this.target;
        // A second unbind throws IllegalStateException instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling each field drops the fragment's references to views from the destroyed layout.
        target.pageTitle = null;
        target.scorePlayersProgress = null;
        target.topLay = null;
        target.cPlayerEdTxt = null;
        target.txt_selected = null;
        target.btnNextCameraMan = null;
        target.txt_clear_all = null;
        target.edtYoutubeUrl = null;
        target.choosePlayerRecycler = null;
        target.radioLayout = null;
        target.radioCd = null;
        target.radioProfessional = null;
        target.layoutCD = null;
        target.layoutProfessional = null;
    }
}
