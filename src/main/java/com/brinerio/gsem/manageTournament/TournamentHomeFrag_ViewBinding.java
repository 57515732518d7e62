package com.brinerio.gsem.manageTournament;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.a.d_2;

import com.brinerio.dya.R;

/**
 * ButterKnife.bind(this, view) in TournamentHomeFrag.a() builds this binder. The binder assigns
 * the fragment's view fields and wires taps on each section to fragment methods.
 */
public class TournamentHomeFrag_ViewBinding implements Unbinder {
    private TournamentHomeFrag target;

    /**
     * One view is kept for each clickable section, namely the view that received a click listener
     * below.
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
        // These ids must exist in fragment_tournament_home, and the given classes must match the
        // views there. The quoted strings mirror the field and method names, so rename both
        // together.
        target.showFixtures = d_2.b(source, R.id.fixtures, "field 'showFixtures'", TextView.class);
        target.umpiresArrowImage = d_2.b(source, R.id.umpires_arrow_image, "field 'umpiresArrowImage'", ImageView.class);
        target.commentatorsArrowImage = d_2.b(source, R.id.commentators_arrow_image, "field 'commentatorsArrowImage'", ImageView.class);
        target.coachArrowImage = d_2.b(source, R.id.coach_arrow_image, "field 'coachArrowImage'", ImageView.class);
        target.teamsJoinedList = d_2.b(source, R.id.teams_joined_list, "field 'teamsJoinedList'", RecyclerView.class);
        target.boardMemberList = d_2.b(source, R.id.board_member_list, "field 'boardMemberList'", RecyclerView.class);
        target.matchPlanList = d_2.b(source, R.id.match_plan_list, "field 'matchPlanList'", RecyclerView.class);
        target.umpiresList = d_2.b(source, R.id.umpires_list, "field 'umpiresList'", RecyclerView.class);
        target.commentatorsList = d_2.b(source, R.id.commentators_list, "field 'commentatorsList'", RecyclerView.class);
        target.coachList = d_2.b(source, R.id.coach_list, "field 'coachList'", RecyclerView.class);
        // Each clickable section is looked up once, stored in the fragment field, and given a
        // listener that calls the fragment method named in the string.
        view = d_2.a(source, R.id.prize_and_award, "field 'layoutPrizeAward' and method 'openPriceAndAward'");
        target.layoutPrizeAward = d_2.a(view, R.id.prize_and_award, "field 'layoutPrizeAward'", LinearLayout.class);
        prizeAndAwardView = view;
        view.setOnClickListener(new PrizeAwardClickListener(this, target));
        view = d_2.a(source, R.id.tournament_rules, "field 'tournamentRules' and method 'openTournamentRulesDialog'");
        target.tournamentRules = d_2.a(view, R.id.tournament_rules, "field 'tournamentRules'", LinearLayout.class);
        tournamentRulesView = view;
        view.setOnClickListener(new RulesClickListener(this, target));
        view = d_2.a(source, R.id.open_ground, "field 'openGround' and method 'openGround'");
        target.openGround = d_2.a(view, R.id.open_ground, "field 'openGround'", LinearLayout.class);
        openGroundView = view;
        view.setOnClickListener(new OpenGroundClickListener(this, target));
        view = d_2.a(source, R.id.umpires, "field 'umpiresLayout' and method 'umpires'");
        target.umpiresLayout = d_2.a(view, R.id.umpires, "field 'umpiresLayout'", LinearLayout.class);
        umpiresView = view;
        view.setOnClickListener(new UmpiresClickListener(this, target));
        view = d_2.a(source, R.id.commentators, "field 'commentatorsLayout' and method 'commentators'");
        target.commentatorsLayout = d_2.a(view, R.id.commentators, "field 'commentatorsLayout'", LinearLayout.class);
        commentatorsView = view;
        view.setOnClickListener(new CommentatorsClickListener(this, target));
        view = d_2.a(source, R.id.coach, "field 'coachLayout' and method 'coach'");
        target.coachLayout = d_2.a(view, R.id.coach, "field 'coachLayout'", LinearLayout.class);
        coachView = view;
        view.setOnClickListener(new CoachClickListener(this, target));
        // These four fields have no listeners; a() only sets their visibility.
        target.progressBar = d_2.b(source, R.id.progressBar, "field 'progressBar'", FrameLayout.class);
        target.tournamentTeams = d_2.b(source, R.id.tournamentTeams, "field 'tournamentTeams'", LinearLayout.class);
        target.tournamentMatches = d_2.b(source, R.id.tournamentMatches, "field 'tournamentMatches'", LinearLayout.class);
        target.tournamentScorers = d_2.b(source, R.id.tournamentScorers, "field 'tournamentScorers'", LinearLayout.class);
    }
}
