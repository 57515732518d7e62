/*
 * Binds the two required views of a TeamDetailFrag from its layout and clears them again on
 * unbind. A missing or wrongly typed view makes the constructor fail through
 * Utils.findRequiredViewAsType.
 */
package com.brinerio.gsem.team;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brinerio.dya.R;

public class TeamDetailFrag_ViewBinding implements Unbinder {
    private TeamDetailFrag target;

    public TeamDetailFrag_ViewBinding(TeamDetailFrag target, View source) {
        this.target = target;

        target.txtGroupName = Utils.findRequiredViewAsType(source, R.id.txtGroupName, "field 'txtGroupName'", TextView.class);
        target.layoutGroup = Utils.findRequiredViewAsType(source, R.id.layoutGroup, "field 'layoutGroup'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        TeamDetailFrag target = this.target;
        // unbind may run only once: a second call finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.txtGroupName = null;
        target.layoutGroup = null;
    }
}
