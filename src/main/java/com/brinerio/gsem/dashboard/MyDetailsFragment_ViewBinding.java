/*
 * Connects a MyDetailsFragment to its inflated layout. The constructor looks up each view by
 * resource id, stores it in the matching field of the fragment, and attaches click handlers to
 * four layouts. Those four clickable views are also kept in this object's own fields, so unbind
 * can later detach their listeners. unbind reverses the construction by nulling every fragment
 * field and removing each listener, and it may be called only once per binding.
 */
package com.brinerio.gsem.dashboard;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brinerio.dya.R;
import com.yarolegovich.discretescrollview.DiscreteScrollView;

import de.hdodenhof.circleimageview.CircleImageView;

public class MyDetailsFragment_ViewBinding implements Unbinder {
    /**
     * The fragment being bound. unbind sets it to null, which is how a second unbind call is
     * detected.
     */
    private MyDetailsFragment target;

    /**
     * Views that received click listeners, kept here so unbind can still remove those listeners
     * after the fragment's own fields are cleared.
     */
    private View layoutRequestView;
    private View layoutMatchesView;
    private View layoutTeamsView;
    private View backProfileView;

    /**
     * source must be a root view that contains every id looked up below. Each findRequired call
     * throws if its id is absent or the view has a different type, and the quoted description is
     * the text used in that error.
     */
    public MyDetailsFragment_ViewBinding(final MyDetailsFragment target, View source) {
        this.target = target;

        target.txtMsg = Utils.findRequiredViewAsType(source, R.id.txtMsg, "field 'txtMsg'", TextView.class);
        target.recyclerPlayerTeams = Utils.findRequiredViewAsType(source, R.id.recyclerPlayerTeams, "field 'recyclerPlayerTeams'", RecyclerView.class);
        target.recyclerPlayerMatches = Utils.findRequiredViewAsType(source, R.id.recyclerPlayerMatches, "field 'recyclerPlayerMatches'", DiscreteScrollView.class);
        target.layoutTeamDetails = Utils.findRequiredViewAsType(source, R.id.layoutTeamDetails, "field 'layoutTeamDetails'", LinearLayout.class);
        target.layoutPlayerMatches = Utils.findRequiredViewAsType(source, R.id.layoutPlayerMatches, "field 'layoutPlayerMatches'", LinearLayout.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
        target.imgPlayer = Utils.findRequiredViewAsType(source, R.id.imgPlayer, "field 'imgPlayer'", CircleImageView.class);
        target.txtRating = Utils.findRequiredViewAsType(source, R.id.txtRating, "field 'txtRating'", TextView.class);
        target.txtCDRank = Utils.findRequiredViewAsType(source, R.id.txtCDRank, "field 'txtCDRank'", TextView.class);
        target.txtPlayerName = Utils.findRequiredViewAsType(source, R.id.txtPlayerName, "field 'txtPlayerName'", TextView.class);
        target.txtPlayerAge = Utils.findRequiredViewAsType(source, R.id.txtPlayerAge, "field 'txtPlayerAge'", TextView.class);
        target.txtAddress = Utils.findRequiredViewAsType(source, R.id.txtAddress, "field 'txtAddress'", TextView.class);
        target.txtPlayerType = Utils.findRequiredViewAsType(source, R.id.txtPlayerType, "field 'txtPlayerType'", TextView.class);
        target.txtFollowing = Utils.findRequiredViewAsType(source, R.id.txtFollowing, "field 'txtFollowing'", TextView.class);
        target.txtFollowers = Utils.findRequiredViewAsType(source, R.id.txtFollowers, "field 'txtFollowers'", TextView.class);
        target.txtRuns = Utils.findRequiredViewAsType(source, R.id.txtRuns, "field 'txtRuns'", TextView.class);
        target.txtTotalMatches = Utils.findRequiredViewAsType(source, R.id.txtTotalMatches, "field 'txtTotalMatches'", TextView.class);
        target.txtWickets = Utils.findRequiredViewAsType(source, R.id.txtWickets, "field 'txtWickets'", TextView.class);
        target.txtHS = Utils.findRequiredViewAsType(source, R.id.txtHS, "field 'txtHS'", TextView.class);
        target.layoutPlayerRequests = Utils.findRequiredViewAsType(source, R.id.layoutPlayerRequests, "field 'layoutPlayerRequests'", LinearLayout.class);

        View view;
        // Each clickable layout goes through four steps: it is looked up once, cast into the
        // fragment's field, remembered in this binding, and given a listener object that holds
        // both this binding and the fragment.
        view = Utils.findRequiredView(source, R.id.layoutTeams, "field 'layoutTeams' and method 'getPlayerTeams'");
        target.layoutTeams = Utils.castView(view, R.id.layoutTeams, "field 'layoutTeams'", LinearLayout.class);
        layoutTeamsView = view;
        view.setOnClickListener(new MyDetailsPlayerTeamsClick(this,target));

        view = Utils.findRequiredView(source, R.id.layoutMatches, "field 'layoutMatches' and method 'fetchPlayerMatches'");
        target.layoutMatches = Utils.castView(view, R.id.layoutMatches, "field 'layoutMatches'", LinearLayout.class);
        layoutMatchesView = view;
        view.setOnClickListener(new MyDetailsPlayerMatchesClick(this,target));

        view = Utils.findRequiredView(source, R.id.layoutRequest, "field 'layoutRequest' and method 'fetchMyRequests'");
        target.layoutRequest = Utils.castView(view, R.id.layoutRequest, "field 'layoutRequest'", LinearLayout.class);
        layoutRequestView = view;
        view.setOnClickListener(new MyDetailsRequestsClick(this,target));

        target.playerSentRecyclerView = Utils.findRequiredViewAsType(source, R.id.playerSentRecyclerView, "field 'playerSentRecyclerView'", RecyclerView.class);
        target.layoutCareer = Utils.findRequiredViewAsType(source, R.id.layoutCareer, "field 'layoutCareer'", LinearLayout.class);
        target.imgTeams = Utils.findRequiredViewAsType(source, R.id.imgTeams, "field 'imgTeams'", ImageView.class);
        target.imgMatches = Utils.findRequiredViewAsType(source, R.id.imgMatches, "field 'imgMatches'", ImageView.class);
        target.imgRequest = Utils.findRequiredViewAsType(source, R.id.imgRequest, "field 'imgRequest'", ImageView.class);
        target.txtTeams = Utils.findRequiredViewAsType(source, R.id.txtTeams, "field 'txtTeams'", TextView.class);
        target.txtMatches = Utils.findRequiredViewAsType(source, R.id.txtMatches, "field 'txtMatches'", TextView.class);
        target.txtRequest = Utils.findRequiredViewAsType(source, R.id.txtRequest, "field 'txtRequest'", TextView.class);
        target.playerReceivedRecyclerView = Utils.findRequiredViewAsType(source, R.id.playerReceivedRecyclerView, "field 'playerReceivedRecyclerView'", RecyclerView.class);
        target.playerCompleteLayout = Utils.findRequiredViewAsType(source, R.id.playerCompleteLayout, "field 'playerCompleteLayout'", FrameLayout.class);

        // The back control follows the same four steps as the three tab layouts above.
        view = Utils.findRequiredView(source, R.id.backProfile, "field 'backProfile' and method 'onBackProfile'");
        target.backProfile = Utils.castView(view, R.id.backProfile, "field 'backProfile'", FrameLayout.class);
        backProfileView = view;
        view.setOnClickListener(new MyDetailsBackClick(this,target));


        // The remaining views are bound without listeners, so unbind only needs to null their
        // fields.
        target.editProfile = Utils.findRequiredViewAsType(source, R.id.editProfile, "field 'editProfile'", FrameLayout.class);
        target.requestSentText = Utils.findRequiredViewAsType(source, R.id.requestSentText, "field 'requestSentText'", LinearLayout.class);
        target.requestReceivedText = Utils.findRequiredViewAsType(source, R.id.requestReceivedText, "field 'requestReceivedText'", LinearLayout.class);
        target.emptyRequest = Utils.findRequiredViewAsType(source, R.id.emptyRequest, "field 'emptyRequest'", TextView.class);
    }

    @Override
    public void unbind() {
        // The target is read into a local before the field is cleared, so the nulling below still
        // has a reference while this binding already counts as cleared.
        MyDetailsFragment target = this.target;
        // A second call finds target null and throws instead of touching the views again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every field assigned in the constructor is reset, so the fragment holds no view
        // references after unbind.
        target.txtMsg = null;
        target.recyclerPlayerTeams = null;
        target.recyclerPlayerMatches = null;
        target.layoutTeamDetails = null;
        target.layoutPlayerMatches = null;
        target.progressBar = null;
        target.imgPlayer = null;
        target.txtRating = null;
        target.txtCDRank = null;
        target.txtPlayerName = null;
        target.txtPlayerAge = null;
        target.txtAddress = null;
        target.txtPlayerType = null;
        target.txtFollowing = null;
        target.txtFollowers = null;
        target.txtRuns = null;
        target.txtTotalMatches = null;
        target.txtWickets = null;
        target.txtHS = null;
        target.layoutPlayerRequests = null;
        target.layoutTeams = null;
        target.layoutMatches = null;
        target.layoutRequest = null;
        target.playerSentRecyclerView = null;
        target.layoutCareer = null;
        target.imgTeams = null;
        target.imgMatches = null;
        target.imgRequest = null;
        target.txtTeams = null;
        target.txtMatches = null;
        target.txtRequest = null;
        target.playerReceivedRecyclerView = null;
        target.playerCompleteLayout = null;
        target.backProfile = null;
        target.editProfile = null;
        target.requestSentText = null;
        target.requestReceivedText = null;
        target.emptyRequest = null;

        // Listeners are removed through the remembered views, not through the fragment's fields,
        // because those fields are already null at this point.
        layoutTeamsView.setOnClickListener(null);
        layoutTeamsView = null;
        layoutMatchesView.setOnClickListener(null);
        layoutMatchesView = null;
        layoutRequestView.setOnClickListener(null);
        layoutRequestView = null;
        backProfileView.setOnClickListener(null);
        backProfileView = null;
    }
}
