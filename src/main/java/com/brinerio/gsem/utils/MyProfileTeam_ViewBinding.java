/*
 * Binds MyProfileTeam's view fields from its inflated layout by resource id and attaches a click
 * listener to textCreateTeam; unbind undoes both. The field textMyTeams is filled from the id
 * txtTeams, so the id and the field name differ. The textCreateTeam view is also kept in this
 * object, so its listener can still be removed after the target's fields are nulled.
 */
package com.brinerio.gsem.utils;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;

import com.brinerio.dya.R;

public class MyProfileTeam_ViewBinding implements Unbinder {
    private MyProfileTeam target;
    /**
     * This reference outlives target.textCreateTeam, so unbind can detach the listener.
     */
    private View textCreateTeamView;

    public MyProfileTeam_ViewBinding(MyProfileTeam target, View source) {
        this.target = target;
        target.textMyTeams = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.txtTeams, "field 'textMyTeams'", TextView.class);
        target.textMessageForNoTeam = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.textMessageForNoTeam, "field 'textMessageForNoTeam'", TextView.class);
        target.recyclerForMyTeams = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.recyclerForMyTeams, "field 'recyclerForMyTeams'", RecyclerView.class);
        target.linearTeamName = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.linearTeamName, "field 'linearTeamName'", LinearLayout.class);
        target.linearRecyclerItems = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.linearRecyclerItems, "field 'linearRecyclerItems'", LinearLayout.class);
        // findRequiredView followed by castView: the same view is needed both as the TextView
        // field and as the click source.
        View view = butterknife.internal.Utils.findRequiredView(source, R.id.textCreateTeam, "field 'textCreateTeam' and method 'onClickNext'");
        target.textCreateTeam = butterknife.internal.Utils.castView(view, R.id.textCreateTeam, "field 'textCreateTeam'", TextView.class);
        this.textCreateTeamView = view;
        // NextClickListener is constructed with both this binding and the fragment.
        view.setOnClickListener(new NextClickListener(this, target));
        target.progress = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", ProgressBar.class);
        target.teamList = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.teamList, "field 'teamList'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        MyProfileTeam target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target means a second unbind hits the IllegalStateException above.
        this.target = null;
        target.textMyTeams = null;
        target.textMessageForNoTeam = null;
        target.recyclerForMyTeams = null;
        target.linearTeamName = null;
        target.linearRecyclerItems = null;
        target.textCreateTeam = null;
        target.progress = null;
        target.teamList = null;
        // The listener is removed through the kept reference, after the fragment's field has
        // already been set to null.
        textCreateTeamView.setOnClickListener(null);
        textCreateTeamView = null;
    }
}
