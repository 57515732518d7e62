/*
 * Looks up every view the home fragment uses by resource id, stores each in the fragment's
 * package-private fields, and attaches debounced click listeners that call back into the fragment
 * for the six tappable sections. ButterKnife's findRequiredView throws IllegalStateException when
 * an id is absent from the inflated layout, and castView throws when the view has the wrong class;
 * both use the quoted description in the message. The binder also keeps the six tappable views so
 * unbind can detach their listeners. unbind clears the fragment fields, detaches the listeners and
 * throws if called a second time.
 */
package com.brinerio.gsem.manageTournament;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brinerio.dya.R;

/**
 * ButterKnife.bind(this, view) in TournamentHomeFrag.onCreateView builds this binder. The binder assigns
 * the fragment's view fields and wires taps on each section to fragment methods.
 */
public class TournamentHomeFrag_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; unbind uses the null value to detect a repeated
     * call.
     */
    private TournamentHomeFrag target;

    /**
     * Kept only so unbind can remove the click listeners; each one is the same view as one of the
     * six LinearLayout fields on the fragment.
     */
    private View prizeAndAwardView;
    private View tournamentRulesView;
    private View openGroundView;
    private View umpiresView;
    private View commentatorsView;
    private View coachView;

    public TournamentHomeFrag_ViewBinding(final TournamentHomeFrag target, View source) {
        this.target = target;

        View view;
        // Fields without a listener use findRequiredViewAsType, which looks up and casts in one
        // step.
        target.showFixtures = Utils.findRequiredViewAsType(source, R.id.fixtures, "field 'showFixtures'", TextView.class);
        target.umpiresArrowImage = Utils.findRequiredViewAsType(source, R.id.umpires_arrow_image, "field 'umpiresArrowImage'", ImageView.class);
        target.commentatorsArrowImage = Utils.findRequiredViewAsType(source, R.id.commentators_arrow_image, "field 'commentatorsArrowImage'", ImageView.class);
        target.coachArrowImage = Utils.findRequiredViewAsType(source, R.id.coach_arrow_image, "field 'coachArrowImage'", ImageView.class);
        target.teamsJoinedList = Utils.findRequiredViewAsType(source, R.id.teams_joined_list, "field 'teamsJoinedList'", RecyclerView.class);
        target.boardMemberList = Utils.findRequiredViewAsType(source, R.id.board_member_list, "field 'boardMemberList'", RecyclerView.class);
        target.matchPlanList = Utils.findRequiredViewAsType(source, R.id.match_plan_list, "field 'matchPlanList'", RecyclerView.class);
        target.umpiresList = Utils.findRequiredViewAsType(source, R.id.umpires_list, "field 'umpiresList'", RecyclerView.class);
        target.commentatorsList = Utils.findRequiredViewAsType(source, R.id.commentators_list, "field 'commentatorsList'", RecyclerView.class);
        target.coachList = Utils.findRequiredViewAsType(source, R.id.coach_list, "field 'coachList'", RecyclerView.class);
        // Each tappable section follows the same steps: fetch the view, cast it into the fragment
        // field, store it here and attach its listener; the description names both the field and
        // the fragment method, so a failed lookup reports both.
        view = Utils.findRequiredView(source, R.id.prize_and_award, "field 'layoutPrizeAward' and method 'openPriceAndAward'");
        target.layoutPrizeAward = Utils.castView(view, R.id.prize_and_award, "field 'layoutPrizeAward'", LinearLayout.class);
        prizeAndAwardView = view;
        // Each listener gets this binder and the fragment, and a click calls one fragment method,
        // here openPriceAndAward.
        view.setOnClickListener(new PrizeAwardClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.tournament_rules, "field 'tournamentRules' and method 'openTournamentRulesDialog'");
        target.tournamentRules = Utils.castView(view, R.id.tournament_rules, "field 'tournamentRules'", LinearLayout.class);
        tournamentRulesView = view;
        view.setOnClickListener(new RulesClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.open_ground, "field 'openGround' and method 'openGround'");
        target.openGround = Utils.castView(view, R.id.open_ground, "field 'openGround'", LinearLayout.class);
        openGroundView = view;
        view.setOnClickListener(new OpenGroundClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.umpires, "field 'umpiresLayout' and method 'umpires'");
        target.umpiresLayout = Utils.castView(view, R.id.umpires, "field 'umpiresLayout'", LinearLayout.class);
        umpiresView = view;
        view.setOnClickListener(new UmpiresClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.commentators, "field 'commentatorsLayout' and method 'commentators'");
        target.commentatorsLayout = Utils.castView(view, R.id.commentators, "field 'commentatorsLayout'", LinearLayout.class);
        commentatorsView = view;
        view.setOnClickListener(new TournamentHomeCommentatorsListener(this, target));
        view = Utils.findRequiredView(source, R.id.coach, "field 'coachLayout' and method 'coach'");
        target.coachLayout = Utils.castView(view, R.id.coach, "field 'coachLayout'", LinearLayout.class);
        coachView = view;
        view.setOnClickListener(new TournamentHomeCoachListener(this, target));
        // These four fields have no listeners; onCreateView only sets their visibility.
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", FrameLayout.class);
        target.tournamentTeams = Utils.findRequiredViewAsType(source, R.id.tournamentTeams, "field 'tournamentTeams'", LinearLayout.class);
        target.tournamentMatches = Utils.findRequiredViewAsType(source, R.id.tournamentMatches, "field 'tournamentMatches'", LinearLayout.class);
        target.tournamentScorers = Utils.findRequiredViewAsType(source, R.id.tournamentScorers, "field 'tournamentScorers'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        TournamentHomeFrag target = this.target;
        // Guards against a second unbind: target is cleared right after this check, so the next
        // call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the fragment's references to the old views; fragment code that
        // reads a view field after this sees null.
        target.showFixtures = null;
        target.umpiresArrowImage = null;
        target.commentatorsArrowImage = null;
        target.coachArrowImage = null;
        target.teamsJoinedList = null;
        target.boardMemberList = null;
        target.matchPlanList = null;
        target.umpiresList = null;
        target.commentatorsList = null;
        target.coachList = null;
        target.layoutPrizeAward = null;
        target.tournamentRules = null;
        target.openGround = null;
        target.umpiresLayout = null;
        target.commentatorsLayout = null;
        target.coachLayout = null;
        target.progressBar = null;
        target.tournamentTeams = null;
        target.tournamentMatches = null;
        target.tournamentScorers = null;

        // Detaching matters because each listener holds the fragment; these views are non-null
        // here because the constructor either set all six or threw.
        prizeAndAwardView.setOnClickListener(null);
        prizeAndAwardView = null;
        tournamentRulesView.setOnClickListener(null);
        tournamentRulesView = null;
        openGroundView.setOnClickListener(null);
        openGroundView = null;
        umpiresView.setOnClickListener(null);
        umpiresView = null;
        commentatorsView.setOnClickListener(null);
        commentatorsView = null;
        coachView.setOnClickListener(null);
        coachView = null;
    }
}
