/*
 * Drives a search screen that shows players, teams, matches and tournaments for the current search
 * key. searchAll fetches one combined result, and populateSearchResults fills four shared lists
 * that the adapters read directly. The view-all and tab buttons then narrow the screen to one
 * category, which pages through loadPlayers, loadTeams, loadMatches or loadTournaments, and the
 * append methods add each new page to the lists. Each category keeps its own next-page number plus
 * idle and loading flags, and the loadMore*IfNeeded guards use them to allow only one page request
 * at a time. Match actions such as joining, exiting, revoking a challenge and opening details each
 * send one API request that carries the row position.
 */
package com.brinerio.gsem.dashboard;

import android.support.v4.app.Fragment;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.brinerio.dya.R;
import com.brinerio.gsem.adapters.MatchSearchAdapter;
import com.brinerio.gsem.adapters.PlayerSearchAdapter;
import com.brinerio.gsem.adapters.TeamSearchAdapter;
import com.brinerio.gsem.adapters.TournamentAdapter;
import com.brinerio.gsem.helpers.AppHelper;
import com.brinerio.gsem.model.MatchDetails;
import com.brinerio.gsem.model.Player;
import com.brinerio.gsem.model.Team;
import com.brinerio.gsem.model.Tournament;
import com.brinerio.gsem.onboarding.OnboardingFragment;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Also listens for the onboarding dialog's dismissal, which reopens the match whose position it
 * reports.
 */
public class SearchFragment extends Fragment implements OnboardingFragment.OnboardingDismissListener {

    /**
     * Stores the flag under the same argument key that onCreate reads back, so the filter bar's
     * initial visibility survives fragment re-creation through the arguments bundle.
     */
    public static SearchFragment newInstance(boolean showFilters) {
        SearchFragment fragment = new SearchFragment();
        Bundle args = new Bundle();
        args.putBoolean("param1", showFilters);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Fields without a visible assignment are filled by ButterKnife.bind in onCreateView, so they
     * are null until that call has run.
     */
    RecyclerView recycler_view_teams, recycler_view_players, recycler_view_matches, recyclerViewTournament;
    SearchListener listener;

    RecyclerView.LayoutManager playersLayoutManager, teamsLayoutManager, matchesLayoutManager, tournamentsLayoutManager;
    int playersFirstVisible, playersVisibleCount, playersItemCount;
    TextView view_all_teams, view_all_players, searchTeamBtn, view_all_matches, searchPlayerBtn, searchMatchBtn, viewAllTournament, searchTournamentBtn, empty_view, searchkMBtn;
    LinearLayout teams_layout, players_layout, matches_layout, tournamentLayout, filter_layout;
    TournamentAdapter tournamentsAdapter;
    FrameLayout deleteAllSearchData, goBackBtn, filterBtn;
    NestedScrollView mNestedScrollView;
    ProgressBar searchLoader;
    /**
     * Page number to request next for players; 0 means no further page, and every paging path
     * checks for a value above 0 before loading.
     */
    private int playersNextPage = 0;
    /**
     * The idle and loading pair is cleared by appendPlayers and set by loadMorePlayersIfNeeded, so
     * a second request cannot start while one is pending.
     */
    private boolean playersIdle = true;
    PlayerSearchAdapter playersAdapter;
    boolean playersLoading = false;
    TeamSearchAdapter teamsAdapter;
    MatchSearchAdapter matchesAdapter;
    int teamsNextPage = 0, teamsFirstVisible = 0, teamsVisibleCount = 0, teamsItemCount = 0;
    private boolean teamsIdle = true;
    boolean teamsLoading = false;
    int matchesNextPage = 0, matchesFirstVisible = 0, matchesVisibleCount = 0, matchesItemCount = 0;
    ProgressBar endSearchLoader;
    int tournamentsNextPage = 0, tournamentsFirstVisible = 0, tournamentsVisibleCount = 0, tournamentsItemCount = 0;
    private boolean tournamentsIdle = true;
    boolean tournamentsLoading = false;
    EditText searchParam;
    private boolean matchesIdle = true;
    boolean  matchesLoading = false;
    SharedPreferences prefs;

    /**
     * Starts empty, so the first searchAll from onCreateView sends an empty SEARCH_KEY; every
     * request escapes it with jsonEscape.
     */
    String searchKey = "";
    /**
     * Each list is the same object handed to its adapter, and the code clears it or adds to it but
     * never reassigns it, which keeps the adapters and click handlers indexing the same data.
     */
    ArrayList<Player> players = new ArrayList<>();
    ArrayList<Team> teams = new ArrayList<>();
    ArrayList<MatchDetails> matches = new ArrayList<>();
    ArrayList<Tournament> tournaments = new ArrayList<>();
    boolean showFilters = false;

    String logTag = "mySearchFragment";

    int pageOffset = 0;

    /**
     * Reads the filter flag before onCreateView runs, because that method decides from it whether
     * to show the filter bar.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            showFilters = getArguments().getBoolean("param1");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                  Bundle savedInstanceState) {

        // Views are inflated and bound before anything else, because every later step reaches them
        // through the bound fields.
        View v = inflater.inflate(R.layout.fragment_search, container, false);

        ButterKnife.bind(this, v);

        // At this point all four lists are still empty, so updateSearchTabVisibility hides the
        // player, team and tournament tabs until results arrive.
        if (showFilters) {
            filter_layout.setVisibility(View.VISIBLE);
            updateSearchTabVisibility();
        }

        prefs = getContext().getSharedPreferences(AppHelper.PREFS_NAME, Context.MODE_PRIVATE);

        playersLayoutManager = new LinearLayoutManager(getContext());
        teamsLayoutManager = new LinearLayoutManager(getContext());
        matchesLayoutManager = new LinearLayoutManager(getContext());
        tournamentsLayoutManager = new LinearLayoutManager(getContext());
        Context context = getContext();

        // The click handler looks up the clicked row in the same list the adapter draws from, so
        // the position always refers to the current contents.
        playersAdapter = new PlayerSearchAdapter(getContext(), players, position -> {
            Player player = players.get(position);
            // The listener is null once onDetach has run, so a click arriving after that is ignored.
            if (listener != null) {
                listener.onPlayerSelected(player.getUserId());
            }
        });

        teamsAdapter = new TeamSearchAdapter(getContext(), teams, position -> {
            Team team = teams.get(position);
            if (listener != null) {
                listener.onTeamSelected(team.getTeamId());
            }
        });

        // Match and tournament clicks go to separate listener objects that hold this fragment,
        // rather than to inline lambdas.
        matchesAdapter = new MatchSearchAdapter(getContext(), matches, new SearchResultActionListener(this));

        tournamentsAdapter = new TournamentAdapter(getContext(), tournaments, new TournamentClickListener(this, context));

        // Each RecyclerView gets its own LinearLayoutManager, and loadMore*IfNeeded later casts it
        // back to LinearLayoutManager to find the first visible position.
        recycler_view_players.setLayoutManager(playersLayoutManager);
        recycler_view_players.setAdapter(playersAdapter);
        recycler_view_teams.setLayoutManager(teamsLayoutManager);
        recycler_view_teams.setAdapter(teamsAdapter);
        recycler_view_matches.setLayoutManager(matchesLayoutManager);
        recycler_view_matches.setAdapter(matchesAdapter);
        recyclerViewTournament.setLayoutManager(tournamentsLayoutManager);
        recyclerViewTournament.setAdapter(tournamentsAdapter);

        // Runs only after the adapters are attached, so results from the first request can be
        // shown through them.
        searchAll();

        // The watcher receives this fragment, presumably so text changes can update searchKey and
        // search again.
        searchParam.addTextChangedListener(new SearchTextWatcher(this));

        goBackBtn.setOnClickListener(v1 -> getActivity().finish());

        // Moves the screen from the combined overview into a players-only view: the adapter leaves
        // loading mode, one more page is requested if the server reported one, and every other
        // section and view-all button is hidden.
        view_all_players.setOnClickListener(v12 -> {
            playersAdapter.setLoading(false);
            playersAdapter.notifyDataSetChanged();

            if (playersNextPage > 0) {
                loadPlayers();
            }

            // Hiding the view-all buttons is also what enables paging, because each
            // loadMore*IfNeeded method proceeds only while its view-all button is gone.
            hideViewAllButtons();
            hideResultLayouts();
            players_layout.setVisibility(View.VISIBLE);
        });

        view_all_teams.setOnClickListener(v13 -> {
            AppHelper.hideKeyboard(getActivity(), getActivity().getWindow().getDecorView());
            teamsAdapter.setLoading(false);
            teamsAdapter.notifyDataSetChanged();

            if (teamsNextPage > 0) {
                loadTeams();
            }

            hideViewAllButtons();
            hideResultLayouts();
            teams_layout.setVisibility(View.VISIBLE);
        });

        // Works the same way as the players and teams handlers, but also hides the keyboard first.
        view_all_matches.setOnClickListener(v14 -> {
            AppHelper.hideKeyboard(getActivity(), getActivity().getWindow().getDecorView());
            matchesAdapter.setLoading(false);
            matchesAdapter.notifyDataSetChanged();

            if (matchesNextPage > 0) {
                loadMatches();
            }

            hideViewAllButtons();
            hideResultLayouts();
            matches_layout.setVisibility(View.GONE);
        });

        // The tournament adapter uses a placeholder flag instead of a loading flag, and the flag
        // is switched off here before the next page is requested.
        viewAllTournament.setOnClickListener(v15 -> {
            AppHelper.hideKeyboard(getActivity(), getActivity().getWindow().getDecorView());
            tournamentsAdapter.setShowPlaceholder(false);
            tournamentsAdapter.notifyDataSetChanged();

            if (tournamentsNextPage > 0) {
                loadTournaments();
            }

            hideViewAllButtons();
            hideResultLayouts();
            tournamentLayout.setVisibility(View.VISIBLE);
        });

        // Paging is driven by the outer NestedScrollView rather than by the RecyclerViews, which
        // is why the bottom check measures the scroll view's last child.
        mNestedScrollView.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v16, scrollX, scrollY, oldScrollX, oldScrollY) -> {
            // bottom of the content reached while scrolling down
            if (v16.getChildAt(v16.getChildCount() - 1) != null) {
                // Triggers only on downward scrolling at or past the bottom. For example, with
                // content 2400 px tall in an 800 px view, a scroll from 1590 to 1600 qualifies
                // because 1600 >= 1600 and 1600 > 1590.
                if (scrollY >= v16.getChildAt(v16.getChildCount() - 1).getMeasuredHeight() - v16.getMeasuredHeight() &&
                        scrollY > oldScrollY) {
                    try {
                        // Only the first visible section is paged, checked in the order players,
                        // teams, matches, tournaments, and any exception raised by the load path
                        // is dropped.
                        if (players_layout.getVisibility() == View.VISIBLE) {
                            loadMorePlayersIfNeeded();
                        } else if (teams_layout.getVisibility() == View.VISIBLE) {
                            loadMoreTeamsIfNeeded();
                        } else if (matches_layout.getVisibility() == View.VISIBLE) {
                            loadMoreMatchesIfNeeded();
                        } else if (tournamentLayout.getVisibility() == View.VISIBLE) {
                            loadMoreTournamentsIfNeeded();
                        }
                    } catch (Exception e) {
                        // ignored
                    }
                }
            }
        });

        // Toggles the filter bar, then recomputes which category tabs have data to show.
        filterBtn.setOnClickListener(v17 -> {
            filter_layout.setVisibility(filter_layout.getVisibility() == View.GONE ? View.VISIBLE : View.GONE);
            updateSearchTabVisibility();
        });

        // Each tab first resets every tab to the normal tint, marks itself with the dark tint, and
        // then simulates a click on the matching view-all button so that one code path sets up the
        // category view.
        searchPlayerBtn.setOnClickListener(v18 -> {
            resetTabTints();
            view_all_players.performClick();
            searchPlayerBtn.setBackgroundTintList(ColorStateList.valueOf(android.support.v4.content.ContextCompat.getColor(getActivity(), R.color.background_tint_black)));
        });

        searchTeamBtn.setOnClickListener(v19 -> {
            resetTabTints();
            searchTeamBtn.setBackgroundTintList(ColorStateList.valueOf(android.support.v4.content.ContextCompat.getColor(getActivity(), R.color.background_tint_black)));
            view_all_teams.performClick();
        });

        searchMatchBtn.setOnClickListener(v110 -> {
            resetTabTints();
            searchMatchBtn.setBackgroundTintList(ColorStateList.valueOf(android.support.v4.content.ContextCompat.getColor(getActivity(), R.color.background_tint_black)));
            view_all_matches.performClick();
        });

        searchTournamentBtn.setOnClickListener(v111 -> {
            resetTabTints();
            searchTournamentBtn.setBackgroundTintList(ColorStateList.valueOf(android.support.v4.content.ContextCompat.getColor(getActivity(), R.color.background_tint_black)));
            viewAllTournament.performClick();
        });

        // The "13" argument is passed through to AppHelper unchanged.
        AppHelper.trackScreen(getActivity(), "Search Fragment");
        AppHelper.sendUserActivity(getContext(), "SEARCH", "13");

        return v;
    }

    /**
     * Used together with hideResultLayouts whenever the screen switches to a single category.
     */
    void hideViewAllButtons() {
        view_all_teams.setVisibility(View.GONE);
        view_all_players.setVisibility(View.GONE);
        view_all_matches.setVisibility(View.GONE);
        viewAllTournament.setVisibility(View.GONE);
    }

    void hideResultLayouts() {
        players_layout.setVisibility(View.GONE);
        teams_layout.setVisibility(View.GONE);
        matches_layout.setVisibility(View.GONE);
        tournamentLayout.setVisibility(View.GONE);
    }

    /**
     * Requests the next matches page only when the last item is showing, no request is pending,
     * the server reported a next page, and the screen is in the matches-only view.
     */
    void loadMoreMatchesIfNeeded() {
        // getChildCount counts attached item views, not all items, so the sum with the first
        // visible position reaches getItemCount exactly when the last item is on screen.
        matchesVisibleCount = matchesLayoutManager.getChildCount();
        matchesItemCount = matchesLayoutManager.getItemCount();
        matchesFirstVisible = ((LinearLayoutManager) recycler_view_matches.getLayoutManager()).findFirstVisibleItemPosition();
        if (view_all_matches.getVisibility() == View.GONE) {
            // For example, 5 views attached starting at position 15 in a 20-item list gives 5 + 15
            // = 20, so a load begins; at position 14 the sum is 19 and nothing happens.
            if (matchesIdle && (matchesVisibleCount + matchesFirstVisible == matchesItemCount)) {
                // Both flags are set before the request so that later scroll events are ignored
                // until appendMatches clears them.
                if (!matchesLoading && matchesNextPage > 0) {
                    matchesIdle = false;
                    matchesLoading = true;
                    loadMatches();
                }
            }
        }
    }

    /**
     * Same rule as loadMoreMatchesIfNeeded, but this path also shows the top search loader.
     */
    void loadMorePlayersIfNeeded() {
        playersVisibleCount = playersLayoutManager.getChildCount();
        playersItemCount = playersLayoutManager.getItemCount();
        playersFirstVisible = ((LinearLayoutManager) recycler_view_players.getLayoutManager()).findFirstVisibleItemPosition();
        if (view_all_players.getVisibility() == View.GONE) {
            if (playersIdle && (playersVisibleCount + playersFirstVisible == playersItemCount)) {
                if (!playersLoading && playersNextPage > 0) {
                    playersIdle = false;
                    playersLoading = true;
                    setSearchLoading(true);
                    loadPlayers();
                }
            }
        }
    }

    /**
     * Same paging rule as for matches, applied to the teams list and its flags.
     */
    void loadMoreTeamsIfNeeded() {
        teamsVisibleCount = teamsLayoutManager.getChildCount();
        teamsItemCount = teamsLayoutManager.getItemCount();
        teamsFirstVisible = ((LinearLayoutManager) recycler_view_teams.getLayoutManager()).findFirstVisibleItemPosition();
        if (view_all_teams.getVisibility() == View.GONE) {
            if (teamsIdle && (teamsVisibleCount + teamsFirstVisible == teamsItemCount)) {
                if (!teamsLoading && teamsNextPage > 0) {
                    teamsIdle = false;
                    teamsLoading = true;
                    loadTeams();
                }
            }
        }
    }

    /**
     * Same paging rule again, using the tournament layout manager and the tournament view-all
     * button.
     */
    void loadMoreTournamentsIfNeeded() {
        tournamentsVisibleCount = tournamentsLayoutManager.getChildCount();
        tournamentsItemCount = tournamentsLayoutManager.getItemCount();
        tournamentsFirstVisible = ((LinearLayoutManager) recyclerViewTournament.getLayoutManager()).findFirstVisibleItemPosition();
        if (viewAllTournament.getVisibility() == View.GONE) {
            if (tournamentsIdle && (tournamentsVisibleCount + tournamentsFirstVisible == tournamentsItemCount)) {
                if (!tournamentsLoading && tournamentsNextPage > 0) {
                    tournamentsIdle = false;
                    tournamentsLoading = true;
                    loadTournaments();
                }
            }
        }
    }

    /**
     * The host context must implement SearchListener, and any other host throws at once. The
     * listener therefore stays set until onDetach clears it.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof SearchListener) {
            listener = (SearchListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnSearchFragmentInteraction");
        }
    }

    /**
     * Clearing the listener here is what the null checks in the click handlers rely on.
     */
    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }

    /**
     * Called with a match position when the onboarding dialog closes, and opens that match's
     * details.
     */
    @Override
    public void onDismissed(int position) {
        showMatchDetails(position);
    }

    /**
     * Host callbacks for search results; onAttach rejects any context that does not implement this
     * interface.
     */
    public interface SearchListener {
        void onMatchAction(MatchDetails matchDetails, int position);
        void onTeamSelected(int teamId);
        void onPlayerSelected(int userId);
    }

    /**
     * Packs the match id, row position and required player count into arguments under fixed keys
     * and shows the challenge dialog as a child fragment, so it lives inside this fragment's
     * lifecycle.
     */
    void showChallengeDialog(int position) {
        MatchDetails matchDetails = matches.get(position);
        int matchId = matchDetails.getMatchId();

        Bundle args = new Bundle();
        args.putString("FLAG", "Challenge");
        args.putInt("MATCHID", matchId);
        args.putInt("POSITION", position);
        args.putInt("TEAM_PLAYER_COUNT", matchDetails.getRequiredPlayers());

        // The listener object holds this fragment, so the dialog can report back to it.
        OnboardingFragment dialogFragment = OnboardingFragment.newInstance("challenge_team", "", args);
        dialogFragment.setCallback(new SearchFragmentOnboardingListener(this));
        dialogFragment.show(getChildFragmentManager(), "onboard dialog");
    }

    /**
     * Shows the search loader and sends the exit request; position goes to the callback so it can
     * find the affected row.
     */
    final void exitMatch(String matchTeamId, int position) {
        setSearchLoading(true);
        String jsonString = "DEVICE_KEY\":\"" + AppHelper.getDeviceKey(getContext());

        String matchTeam = "MATCH_TEAM_PLAYER_ID\":\"" + matchTeamId;

        // Parts are joined by hand into a flat JSON object. For example, a device key k and id 7
        // give {"DEVICE_KEY":"k","MATCH_TEAM_PLAYER_ID":"7"}.
        String parameters = "{\"" + jsonString + "\",\"" + matchTeam + "\"}";

        AppHelper.callApi("Match", "exit-match-team", parameters, logTag, getActivity(), new ExitMatchCallback(this, position));
    }

    /**
     * Unlike exitMatch, this reads the match team id from the row at position, so position must
     * index into matches.
     */
    final void revokeChallenge(int position) {
        String matchTeamId = "" + matches.get(position).getMatchTeamId();

        setSearchLoading(true);
        String jsonString = "DEVICE_KEY\":\"" + AppHelper.getDeviceKey(getActivity());
        String matchTeam = "MATCH_TEAM_ID\":\"" + matchTeamId;
        String parameters = "{\"" + jsonString + "\",\"" + matchTeam + "\"}";



        AppHelper.callApi("Match", "revoke-match-team-challenge", parameters, logTag, getActivity(), new ChallengeRevokedCallback(this, position));
    }

    /**
     * Sends MATCH_ID together with the device key; the row position is passed on to the callback.
     */
    final void joinMatch(String matchId, int position) {
        setSearchLoading(true);

        String jsonString = "DEVICE_KEY\":\"" + AppHelper.getDeviceKey(getContext());
        String matchDetail = "MATCH_ID\":\"" + matchId;
        String parameters = "{\"" + jsonString + "\",\"" + matchDetail + "\"}";


        AppHelper.callApi("Match", "join-match", parameters, logTag, getContext(), new SearchJoinCallback(this, position));
    }

    /**
     * Forwards to showMatchDetails, which fails with an index error if position is not a valid
     * row.
     */
    void openMatch(int position) {
        if (position <= matches.size())
            showMatchDetails(position);
    }

    /**
     * Fetches full details for the row at position and hands both the row object and its position
     * to the callback; when the list is empty nothing is sent.
     */
    final void showMatchDetails(int position) {
        if (matches.size() > 0) {

            MatchDetails matchDetails = matches.get(position);

            String matchId = "" + matchDetails.getMatchId();

            Context context = getContext();

            setSearchLoading(true);

            String jsonString = "DEVICE_KEY\":\"" + AppHelper.getDeviceKey(context);
            String matchDetail = "MATCH_ID\":\"" + matchId;
            String parameters = "{\"" + jsonString + "\",\"" + matchDetail + "\"}";


            AppHelper.callApi("Match", "match-details", parameters, logTag, context, new MatchJoinCallback(this, matchDetails, position));

        } else
            System.out.println("no matches");
    }

    /**
     * Hides the filter controls and shows the bottom loader before requesting a teams page for the
     * current search key.
     */
    private void loadTeams() {
        filter_layout.setVisibility(View.GONE);
        filterBtn.setVisibility(View.GONE);
        setEndLoading(true);

        // the request carries the page number from before the decrement
        int page = teamsNextPage;
        // For example, with teamsNextPage at 3 the request sends CURRENT_PAGE "3" and the field
        // drops to 2 until the response overwrites it with the server's NEXT_PAGE. At 0 nothing is
        // decremented, and the paging guards never call this method then.
        if (teamsNextPage != 0) {
            teamsNextPage -= 1;
        }

        String jsonString = "DEVICE_KEY\":\"" + AppHelper.getDeviceKey(getActivity());
        String pageSearchKey = "SEARCH_KEY\":\"" + jsonEscape(searchKey);
        String teams = "CURRENT_PAGE\":\"" + page;
        String parameters;
        parameters = "{\"" + jsonString + "\",\"" + pageSearchKey + "\",\"" + teams + "\"}";

        // The response goes to SearchTeamsCallback, which receives this fragment.
        AppHelper.callApi("Search", "teams", parameters, logTag, getActivity(), new SearchTeamsCallback(this));
    }

    /**
     * Adds one page of teams to the existing list without clearing it, and replaces teamsNextPage
     * with the server's value.
     */
    void appendTeams(JSONObject jsonObject) {
        // The flags are cleared before parsing, so a malformed response still lets the next scroll
        // request another page.
        teamsIdle = true;
        teamsLoading = false;
        try {
            JSONObject jsonXscData =
                    jsonObject.getJSONObject("XSCData");

            JSONArray jsonTeams =
                    jsonXscData.getJSONArray("TEAMS");

            teamsNextPage =
                    jsonXscData.getInt("NEXT_PAGE");

            // When AppHelper says teams are not listed, the page is parsed but nothing is added,
            // so the section stays as it was.
            if (AppHelper.isSearchListTeams(getContext())) {
                for (int i = 0; i < jsonTeams.length(); i++) {
                    teams.add(new Team(jsonTeams.getJSONObject(i)));
                }
            }

            // The section is shown only while at least one team is held.
            if (teams.size() > 0) {
                teams_layout.setVisibility(View.VISIBLE);
            } else {
                teams_layout.setVisibility(View.GONE);
            }

            teamsAdapter.notifyDataSetChanged();

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Besides the filter bar, this also hides the teams and matches sections, so only the players
     * section remains in view while the page loads.
     */
    private void loadPlayers() {
        filter_layout.setVisibility(View.GONE);
        filterBtn.setVisibility(View.GONE);
        teams_layout.setVisibility(View.GONE);
        matches_layout.setVisibility(View.GONE);
        setEndLoading(true);

        // the request carries the page number from before the decrement
        int page = playersNextPage;
        if (playersNextPage != 0) {
            playersNextPage -= 1;
        }

        String jsonString = "DEVICE_KEY\":\"" + AppHelper.getDeviceKey(getActivity());
        String pageSearchKey = "SEARCH_KEY\":\"" + jsonEscape(searchKey);
        String players = "CURRENT_PAGE\":\"" + page;
        String parameters;
        parameters = "{\"" + jsonString + "\",\"" + pageSearchKey + "\",\"" + players + "\"}";

        AppHelper.callApi("Search", "players", parameters, logTag, getActivity(), new SearchResultCallback(this));
    }


    /**
     * Adds one page of players to the list and replaces playersNextPage with the server's
     * NEXT_PAGE.
     */
    void appendPlayers(JSONObject jsonObject) {
        playersIdle = true;
        playersLoading = false;
        try {
            JSONObject jsonXscData =
                    jsonObject.getJSONObject("XSCData");

            JSONArray jsonPlayers =
                    jsonXscData.getJSONArray("PLAYERS");

            // Read before the entries are added, so a JSONException at this point leaves the list
            // unchanged.
            playersNextPage =
                    jsonXscData.getInt("NEXT_PAGE");

            // Adding is gated by the AppHelper setting, just as it is in populateSearchResults.
            if (AppHelper.isSearchListPlayers(getContext())) {
                for (int i = 0; i < jsonPlayers.length(); i++) {
                    players.add(new Player(jsonPlayers.getJSONObject(i)));
                }
            }

            if (players.size() > 0) {
                players_layout.setVisibility(View.VISIBLE);
            } else {
                players_layout.setVisibility(View.GONE);
            }

            playersAdapter.notifyDataSetChanged();

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the matches request the same way the other loaders do; only the parameters string is
     * sent to callApi.
     */
    private void loadMatches() {
        filter_layout.setVisibility(View.GONE);
        filterBtn.setVisibility(View.GONE);
        // the request carries the page number from before the decrement
        int page = matchesNextPage;
        if (matchesNextPage != 0) {
            matchesNextPage -= 1;
        }

        setEndLoading(true);

        String jsonString = "DEVICE_KEY\":\"" + AppHelper.getDeviceKey(getActivity());
        String cpSearchKey = "SEARCH_KEY\":\"" + jsonEscape(searchKey);
        String currentPage = "CURRENT_PAGE\":\"" + page;
        String parameters;

        JSONObject obj = new JSONObject();
        try {
            obj.put("dk", "sdfsd");
            if (page != 0) {
                obj.put("CP", page);
            }
        } catch (Exception e) {

        }

        parameters = "{\"" + jsonString + "\",\"" + cpSearchKey + "\",\"" + currentPage + "\"}";

        // The request goes to the Search "matches" endpoint, and SearchMatchesCallback receives
        // the response.
        AppHelper.callApi("Search", "matches", parameters, logTag, getActivity(), new SearchMatchesCallback(this));
    }


    /**
     * Adds one page of matches, skipping entries that the list already holds.
     */
    void appendMatches(JSONObject jsonObject) {
        matchesIdle = true;
        matchesLoading = false;
        try {
            JSONObject jsonXscData =
                    jsonObject.getJSONObject("XSCData");

            JSONArray jsonMatches =
                    jsonXscData.getJSONArray("MATCHES");

            matchesNextPage =
                    jsonXscData.getInt("NEXT_PAGE");


            // Duplicates are decided by MatchDetails equality through contains, and each kept
            // entry is built a second time from the same JSON object before it is added.
            for (int i = 0; i < jsonMatches.length(); i++) {
                if (!matches.contains(new MatchDetails(jsonMatches.getJSONObject(i))))
                    matches.add(new MatchDetails(jsonMatches.getJSONObject(i)));
            }
            matches_layout.setVisibility(matches.size() > 0 ? View.GONE : View.GONE);
            matchesAdapter.notifyDataSetChanged();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Same request shape as loadMatches, sent to the "tournaments" endpoint with
     * SearchRequestsCallback.
     */
    private void loadTournaments() {
        filter_layout.setVisibility(View.GONE);
        filterBtn.setVisibility(View.GONE);
        // the request carries the page number from before the decrement
        int page = tournamentsNextPage;
        if (tournamentsNextPage != 0) {
            tournamentsNextPage -= 1;
        }

        setEndLoading(true);

        String jsonString = "DEVICE_KEY\":\"" + AppHelper.getDeviceKey(getActivity());
        String cpSearchKey = "SEARCH_KEY\":\"" + jsonEscape(searchKey);
        String currentPage = "CURRENT_PAGE\":\"" + page;
        String parameters;

        JSONObject obj = new JSONObject();
        try {
            obj.put("dk", "sdfsd");

            if (page != 0) {
                obj.put("CP", page);
            }

        } catch (Exception e) {

        }

        parameters = "{\"" + jsonString + "\",\"" + cpSearchKey + "\",\"" + currentPage + "\"}";

        AppHelper.callApi("Search", "tournaments", parameters, logTag, getActivity(), new SearchRequestsCallback(this));
    }

    /**
     * Skips the toast when the fragment has no context, for example after detach, and drops any
     * exception from showing it.
     */
    final void showToast(String message) {
        try {
            if (getContext() != null)
                Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
        } catch (Exception e) {

        }
    }


    /**
     * Adds one page of tournaments when AppHelper allows tournament results, and replaces
     * tournamentsNextPage with the server's value.
     */
    void appendTournaments(JSONObject jsonObject) {
        tournamentsIdle = true;
        tournamentsLoading = false;
        try {
            JSONObject jsonXscData =
                    jsonObject.getJSONObject("XSCData");

            JSONArray jsonMatches =
                    jsonXscData.getJSONArray("TOURNAMENTS");

            // As in the other append methods, next-page state is taken from the response before
            // any entries are added.
            tournamentsNextPage =
                    jsonXscData.getInt("NEXT_PAGE");

            if (AppHelper.isSearchListTournaments(getContext())) {
                for (int i = 0; i < jsonMatches.length(); i++) {
                    if (!tournaments.contains(new MatchDetails(jsonMatches.getJSONObject(i))))
                        tournaments.add(new Tournament(jsonMatches.getJSONObject(i)));
                }
            }

            // Visibility follows the list size after appending, so an empty first page keeps the
            // section hidden.
            if (tournaments.size() > 0) {
                tournamentLayout.setVisibility(View.VISIBLE);
            } else {
                tournamentLayout.setVisibility(View.GONE);
            }


            tournamentsAdapter.notifyDataSetChanged();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Controls the progress bar at the end of the list, which the page loaders switch on.
     */
    void setEndLoading(boolean loading) {
        endSearchLoader.setVisibility(loading ? View.VISIBLE : View.GONE);
    }

    /**
     * Controls the top loader used for full searches and match actions.
     */
    void setSearchLoading(boolean loading) {
        // Any exception from setting the visibility is swallowed, so a call made when the loader
        // is not bound has no effect.
        try {
            searchLoader.setVisibility(loading ? View.VISIBLE : View.GONE);
        } catch (Exception e) {

        }
    }


    /**
     * Replaces all four result lists with a fresh combined response and rebuilds the section,
     * view-all, tab and empty-state visibility from the new counts.
     */
    void populateSearchResults(JSONObject jsonObject) {

        // The lists are cleared in place rather than replaced, so the adapters keep the same list
        // objects.
        players.clear();
        teams.clear();
        matches.clear();
        tournaments.clear();
        try {
            JSONObject jsonXscData =
                    jsonObject.getJSONObject("XSCData");

            JSONArray jsonPlayers =
                    jsonXscData.getJSONArray("PLAYERS");

            JSONArray jsonTeams =
                    jsonXscData.getJSONArray("TEAMS");

            JSONArray jsonMatches =
                    jsonXscData.getJSONArray("MATCHES");

            JSONArray jsonTournaments =
                    jsonXscData.getJSONArray("TOURNAMENTS");

            // All four categories take their next page from the single NEXT_PAGE value, so after a
            // combined search every category resumes paging from the same number.
            playersNextPage =
                    jsonXscData.getInt("NEXT_PAGE");

            teamsNextPage =
                    jsonXscData.getInt("NEXT_PAGE");
            matchesNextPage =
                    jsonXscData.getInt("NEXT_PAGE");

            tournamentsNextPage =
                    jsonXscData.getInt("NEXT_PAGE");

            // The filter button appears when players, teams or matches came back non-empty;
            // tournament results alone do not show it.
            if (jsonPlayers.length() > 0 || jsonTeams.length() > 0 || jsonMatches.length() > 0) {
                filterBtn.setVisibility(View.VISIBLE);
            }

            // Players, teams and tournaments are each gated by an AppHelper setting, while matches
            // are always parsed.
            if (AppHelper.isSearchListPlayers(getContext())) {
                for (int i = 0; i < jsonPlayers.length(); i++) {
                    players.add(new Player(jsonPlayers.getJSONObject(i)));
                }
            }

            if (AppHelper.isSearchListTeams(getContext())) {
                for (int i = 0; i < jsonTeams.length(); i++) {
                    teams.add(new Team(jsonTeams.getJSONObject(i)));
                }
            }

            // Repeated matches within one response are dropped through contains on MatchDetails.
            for (int i = 0; i < jsonMatches.length(); i++) {
                if (!matches.contains(new MatchDetails(jsonMatches.getJSONObject(i))))
                    matches.add(new MatchDetails(jsonMatches.getJSONObject(i)));
            }

            if (AppHelper.isSearchListTournaments(getContext())) {
                for (int i = 0; i < jsonTournaments.length(); i++) {
                    tournaments.add(new Tournament(jsonTournaments.getJSONObject(i)));
                }
            }

            // Each non-empty category shows its section and its view-all button, which puts the
            // screen in the combined overview where loadMore*IfNeeded does nothing.
            if (players.size() > 0) {
                updateSearchTabVisibility();
                players_layout.setVisibility(View.VISIBLE);
                view_all_players.setVisibility(View.VISIBLE);
            } else {
                players_layout.setVisibility(View.GONE);
            }

            if (teams.size() > 0) {
                updateSearchTabVisibility();
                teams_layout.setVisibility(View.VISIBLE);
                view_all_teams.setVisibility(View.VISIBLE);
            } else {
                teams_layout.setVisibility(View.GONE);
            }

            if (matches.size() > 0) {
                updateSearchTabVisibility();
                matches_layout.setVisibility(View.GONE);
                view_all_matches.setVisibility(View.GONE);
            } else {
                matches_layout.setVisibility(View.GONE);
            }


            if (tournaments.size() > 0) {
                updateSearchTabVisibility();
                tournamentLayout.setVisibility(View.VISIBLE);
                viewAllTournament.setVisibility(View.VISIBLE);
            } else {
                tournamentLayout.setVisibility(View.GONE);
            }

            // The empty view appears only when all four lists are empty after parsing.
            if (players.size() == 0 && teams.size() == 0 && matches.size() == 0 && tournaments.size() == 0) {
                empty_view.setVisibility(View.VISIBLE);
            } else {
                empty_view.setVisibility(View.GONE);
            }

            // Tab tints are reset because a new search always returns to the combined overview.
            resetTabTints();

            playersAdapter.notifyDataSetChanged();
            teamsAdapter.notifyDataSetChanged();
            matchesAdapter.notifyDataSetChanged();
            tournamentsAdapter.notifyDataSetChanged();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows a tab only for categories that hold data; the match tab is not changed here.
     */
    void updateSearchTabVisibility() {
        searchPlayerBtn.setVisibility(players.size() > 0 ? View.VISIBLE : View.GONE);
        searchTeamBtn.setVisibility(teams.size() > 0 ? View.VISIBLE : View.GONE);
        searchTournamentBtn.setVisibility(tournaments.size() > 0 ? View.VISIBLE : View.GONE);
    }

    /**
     * Puts every category tab back to the normal tint before a selected tab darkens itself.
     */
    private void resetTabTints() {
        searchTeamBtn.setBackgroundTintList(ColorStateList.valueOf(android.support.v4.content.ContextCompat.getColor(getActivity(), R.color.background_tint)));
        searchPlayerBtn.setBackgroundTintList(ColorStateList.valueOf(android.support.v4.content.ContextCompat.getColor(getActivity(), R.color.background_tint)));
        searchMatchBtn.setBackgroundTintList(ColorStateList.valueOf(android.support.v4.content.ContextCompat.getColor(getActivity(), R.color.background_tint)));
        searchTournamentBtn.setBackgroundTintList(ColorStateList.valueOf(android.support.v4.content.ContextCompat.getColor(getActivity(), R.color.background_tint)));
    }

    /**
     * Starts a combined search for the current key with the top loader showing; the response goes
     * to SearchStatusCallback.
     */
    final void searchAll() {
        setSearchLoading(true);


        String jsonString = "DEVICE_KEY\":\"" + AppHelper.getDeviceKey(getActivity());
        String pageSearchKey = "SEARCH_KEY\":\"" + jsonEscape(searchKey);
        // For example, searchKey a"b gives {"DEVICE_KEY":"<key>","SEARCH_KEY":"a\"b"}, because
        // jsonEscape turns the quote into \".
        String parameters = "{\"" + jsonString + "\",\"" + pageSearchKey + "\"}";

        AppHelper.callApi("Search", "search-all", parameters, logTag, getActivity(), new SearchStatusCallback(this));
    }

    // escapes text for use inside a JSON string literal
    private static String jsonEscape(String value) {
        // quote wraps the value in double quotes and escapes it, and the substring then removes
        // the outer quotes. For example, a"b becomes "a\"b", and the result is a\"b.
        String quoted = JSONObject.quote(value);
        return quoted.substring(1, quoted.length() - 1);
    }

    /**
     * Puts every adapter back into loading or placeholder mode. It returns true after starting a
     * new combined search when the screen is inside a single-category view, and returns false when
     * nothing was done here.
     */
    boolean onBackPressed() {
        playersAdapter.setLoading(true);
        teamsAdapter.setLoading(true);
        matchesAdapter.setLoading(true);
        tournamentsAdapter.setShowPlaceholder(true);

        // A category that holds data but whose section is hidden means the user narrowed the
        // screen; matches are left out of this test.
        if ((players.size() > 0 && players_layout.getVisibility() == View.GONE) || (teams.size() > 0 && teams_layout.getVisibility() == View.GONE) || (tournaments.size() > 0 && tournamentLayout.getVisibility() == View.GONE)) {
            searchAll();
            return true;
        } else
            return false;

    }
}
