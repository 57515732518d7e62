/*
 * Connects GoForTossFragment to its inflated layout. The constructor looks up each view field by
 * id and attaches click listeners to the cancel and go-for-toss views, and unbind clears all of
 * them again. The constructor must run before the fragment reads any of these fields, and unbind
 * may succeed only once per binding.
 */
package com.brinerio.gsem.tournamentMatch;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brinerio.dya.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class GoForTossFragment_ViewBinding implements Unbinder {
    private GoForTossFragment target;

    private View cancelView;
    private View goForTossView;

    public GoForTossFragment_ViewBinding(final GoForTossFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing from source or if the view is not of
        // the given class. The quoted field name appears in that error.
        target.settings = Utils.findRequiredViewAsType(source, R.id.settings, "field 'settings'", ImageView.class);
        target.mMniutes = Utils.findRequiredViewAsType(source, R.id.minutes, "field 'mMniutes'", TextView.class);
        target.mSeconds = Utils.findRequiredViewAsType(source, R.id.seconds, "field 'mSeconds'", TextView.class);
        target.imgTeamA = Utils.findRequiredViewAsType(source, R.id.imgTeamA, "field 'imgTeamA'", CircleImageView.class);
        target.imgTeamB = Utils.findRequiredViewAsType(source, R.id.imgTeamB, "field 'imgTeamB'", CircleImageView.class);
        target.txtTeamA = Utils.findRequiredViewAsType(source, R.id.txtTeamA, "field 'txtTeamA'", TextView.class);
        target.txtTeamB = Utils.findRequiredViewAsType(source, R.id.txtTeamB, "field 'txtTeamB'", TextView.class);
        target.txtTime = Utils.findRequiredViewAsType(source, R.id.txtTime, "field 'txtTime'", TextView.class);
        target.txtMatchNo = Utils.findRequiredViewAsType(source, R.id.txtMatchNo, "field 'txtMatchNo'", TextView.class);
        target.txtTournName = Utils.findRequiredViewAsType(source, R.id.txtTournName, "field 'txtTournName'", TextView.class);
        target.txtLevel = Utils.findRequiredViewAsType(source, R.id.txtLevel, "field 'txtLevel'", TextView.class);

        // The description string names the method only for error messages. The click itself
        // reaches the fragment through GoForTossCancelClickListener, which gets both this binding
        // and the target.
        cancelView = Utils.findRequiredView(source, R.id.cancel, "method 'cancel'");
        cancelView.setOnClickListener(new GoForTossCancelClickListener(this, target));
        goForTossView = Utils.findRequiredView(source, R.id.go_for_toss, "method 'goForToss'");
        goForTossView.setOnClickListener(new GoForTossClickListener(this, target));
    }

    @Override
    public void unbind() {
        GoForTossFragment target = this.target;
        // target is cleared on the first call, so a second unbind throws, not silently doing
        // nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before the fields, so the guard above catches any later call.
        this.target = null;

        target.settings = null;
        target.mMniutes = null;
        target.mSeconds = null;
        target.imgTeamA = null;
        target.imgTeamB = null;
        target.txtTeamA = null;
        target.txtTeamB = null;
        target.txtTime = null;
        target.txtMatchNo = null;
        target.txtTournName = null;
        target.txtLevel = null;

        // Removing the listeners drops their references to this binding and to the fragment along
        // with the views.
        cancelView.setOnClickListener(null);
        cancelView = null;
        goForTossView.setOnClickListener(null);
        goForTossView = null;
    }
}
