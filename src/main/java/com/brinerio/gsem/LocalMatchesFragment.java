/*
 * Shows a paged, filterable list of nearby matches in a RecyclerView and keeps the listed matches
 * current from live socket events. Latitude and longitude arrive through the argument bundle built
 * by newInstance. onCreateView binds the views and wires the adapter, the date, search and scroll
 * listeners, then calls loadMatches, which posts the location, page and filters to the
 * get-all-local-matches endpoint. A live_score event is looked up in matchIds and, when found,
 * fetchMatchDetails requests that match again by MATCH_ID, handing its list position to the
 * callback. matches and matchIds are cleared together on a first-page load, and onDestroyView
 * removes the socket listener.
 */
package com.brinerio.gsem;

import android.support.v4.app.Fragment;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.CalendarView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.brinerio.dya.R;
import com.brinerio.gsem.adapters.LocalMatchesAdapter;
import com.brinerio.gsem.helpers.AppHelper;
import com.brinerio.gsem.model.MatchInfo;

import io.socket.client.Socket;
import io.socket.emitter.Emitter;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public class LocalMatchesFragment extends Fragment {
    public String teamName = "";
    public String date = "";
    FrameLayout goBack;
    double latitude = 0.0;
    double longitude = 0.0;
    CalendarView calendarView;
    EditText searchText;
    FrameLayout calenderMenu;
    FrameLayout calenderLayout;
    public boolean calendarVisible = false;
    FrameLayout mainContent;
    FrameLayout progressBar;
    FrameLayout progressBarBottom;
    /**
     * Page number sent as CURRENT_PAGE; a value of 1 makes loadMatches clear the list and show the
     * full-screen progress bar instead of the bottom one.
     */
    public int currentPage = 1;
    /**
     * Paging cursors sent back to the server with each list request; fetchMatchDetails sends 0 for
     * both instead.
     */
    public int nextPageByDistance = 0;
    public int nextPageForAll = 0;
    public int pageOffset = 0;
    RecyclerView matchesRecycler;
    RecyclerView.Adapter matchesAdapter;
    List<MatchInfo> matches = new ArrayList<>();
    Socket liveScoreClient;
    private Emitter.Listener liveScoreListener;
    /**
     * Holds match ids in the same order as matches, so an index found here is used directly on
     * matches in refreshMatch; loadMatches clears both lists together to keep them in step.
     */
    List<String> matchIds = new ArrayList<>();
    TextView noMatchesText;
    /**
     * Request tag passed to every callApi call from this fragment, list loads and single-match
     * refreshes alike.
     */
    String matchesTag = "localMatches";
    String userId = "";
    SharedPreferences preferences;
    int totalPages = 0;
    int totalMatches = 0;
    int retryAttempts = 0;
    int selectedIndex = 0;
    String selectedMatchId = "";
    String selectedDate = "";
    boolean isRefreshing = false;
    boolean hasMore = false;
    DateFormat displayDateFormat = new SimpleDateFormat("dd/mm/yyyy", Locale.ENGLISH);
    DateFormat apiDateFormat = new SimpleDateFormat("yyyy/mm/DD");

    private HostCallbacks hostCallbacks = null;
    /*
     *  host callbacks is the object to communicate with the activity or dashboard
     * */

    private boolean isFirstLoad = true;


    public LocalMatchesFragment() {


    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When the fragment was built without arguments, both coordinates stay at 0.0.
        if (getArguments() != null) {
            latitude = getArguments().getDouble(ARG_PARAM1);
            longitude = getArguments().getDouble(ARG_PARAM2);
        }
    }


    /*
     * initialize the  host callback object
     *
     * */

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Only an activity implementing HostCallbacks is kept; any other host leaves the field
        // null.
        if (context instanceof HostCallbacks) {
            hostCallbacks = (HostCallbacks) context;
        }
    }


    /*detach hostCallbacks object from activity*/
    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so the fragment keeps no reference to the activity it has left.
        hostCallbacks = null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The socket is obtained from the application object and is not closed here, so only this
        // fragment's listener is removed; otherwise later events would still reach refreshMatch
        // after the views are gone.
        if (liveScoreClient != null && liveScoreListener != null) {
            liveScoreClient.off("live_score", liveScoreListener);
            liveScoreListener = null;
        }
    }


    int totalItemCount, firstVisibleItem, visibleItemCount;


    /**
     * method used to load matches based on current  Page and location.
     */
    final void loadMatches() {

        calenderMenu.setVisibility(View.GONE);
        noMatchesText.setVisibility(View.GONE);
        // Example: currentPage 1 wipes matches and matchIds and shows the centre spinner;
        // currentPage 2 keeps the loaded rows on screen and shows only the bottom spinner while
        // the next page is requested.
        if (currentPage == 1) {
            progressBar.setVisibility(View.VISIBLE);
            progressBarBottom.setVisibility(View.GONE);

            matches.clear();
            matchIds.clear();
            // The adapter is told at once so the RecyclerView does not draw rows for items that
            // were just removed.
            matchesAdapter.notifyDataSetChanged();
        } else {
            progressBar.setVisibility(View.GONE);
            progressBarBottom.setVisibility(View.VISIBLE);
        }

        JSONObject data = new JSONObject();
        String jsonPaylod = "";
        // JSONObject.put rejects NaN or infinite doubles with a JSONException; that is only
        // logged, and the request below is still sent without the built payload.
        try {
            data.put("DEVICE_KEY", AppHelper.getDeviceKey(getContext()));
            data.put("LATITUDE", latitude);
            data.put("LONGITUDE", longitude);
            data.put("CURRENT_PAGE", currentPage);
            data.put("TEAM_NAME", teamName);
            data.put("DATE", selectedDate);
            data.put("NEXT_PAGE_BY_DISTANCE", nextPageByDistance);
            data.put("NEXT_PAGE_FOR_ALL", nextPageForAll);
            jsonPaylod = data.toString();


        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The reply goes to MatchesCallback, which holds a reference to this fragment.
        AppHelper.callApi("Match", "get-all-local-matches", jsonPaylod, matchesTag, getContext(), new MatchesCallback(this));

    }

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";


    /**
     * Stores the two coordinates under ARG_PARAM1 and ARG_PARAM2, which onCreate reads back as
     * latitude and longitude.
     */
    public static LocalMatchesFragment newInstance(double param1, double param2) {
        LocalMatchesFragment fragment = new LocalMatchesFragment();
        Bundle b = new Bundle();
        b.putDouble(ARG_PARAM1, param1);
        b.putDouble(ARG_PARAM2, param2);
        fragment.setArguments(b);
        return fragment;
    }

    public void goBack() {
        getActivity().finish();
    }

    /**
     * Toggles the calendar panel with a fade animation; calendarVisible records the panel's
     * current state, so each call flips it.
     */
    public void showCalender() {
        if (calendarVisible) {
            Animation animationS = AnimationUtils.loadAnimation(getContext(), R.anim.fade_out);
            calenderLayout.startAnimation(animationS);
            calenderLayout.setVisibility(View.GONE);
            calendarVisible = false;
        } else {
            Animation animationS = AnimationUtils.loadAnimation(getContext(), R.anim.fade_in);
            calenderLayout.startAnimation(animationS);
            calenderLayout.setVisibility(View.VISIBLE);
            calendarVisible = true;
        }
    }


    /**
     * Example: with matchIds ["17", "42"], an event for "42" gives position 1, and the id of
     * matches.get(1) is requested again. Ids not in the list are ignored.
     */
    void refreshMatch(String matchId, String scoreA, String scoreB, String message) {


        if (matchIds.contains(matchId)) {
            int pos = matchIds.indexOf(matchId);
            fetchMatchDetails(matches.get(pos).getMatchId() + "", pos);


        }
    }


    /**
     * Uses the same endpoint as loadMatches but with MATCH_ID set, page 1 and empty filters;
     * SingleMatchCallback receives pos so the answer can be tied to that row.
     */
    private void fetchMatchDetails(final String matchId, final int pos) {


        JSONObject data = new JSONObject();
        String jsonPaylod = "";
        try {
            data.put("DEVICE_KEY", AppHelper.getDeviceKey(getContext()));
            data.put("MATCH_ID", matchId);
            data.put("LATITUDE", latitude);
            data.put("LONGITUDE", longitude);
            data.put("CURRENT_PAGE", 1);
            data.put("TEAM_NAME", "");
            data.put("DATE", "");
            data.put("NEXT_PAGE_BY_DISTANCE", 0);
            data.put("NEXT_PAGE_FOR_ALL", 0);
            jsonPaylod = data.toString();


        } catch (JSONException e) {
            e.printStackTrace();
        }
        AppHelper.callApi("Match", "get-all-local-matches", jsonPaylod, matchesTag, getContext(), new SingleMatchCallback(this, pos));


    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // ButterKnife.bind fills the view fields that loadMatches and the listener set-up below
        // use, so it has to run first.
        View view = inflater.inflate(R.layout.fragment_local_matches, container, false);
        ButterKnife.bind(this, view);
        preferences = getActivity()
                .getSharedPreferences(AppHelper.PREFS_NAME, Context.MODE_PRIVATE);
        userId = preferences.getString("USER_ID", "");
        matchesRecycler = view.findViewById(R.id.localMatchesRecycler);
        matchesRecycler.setHasFixedSize(true);
        LinearLayoutManager linear = new LinearLayoutManager(getActivity());
        matchesRecycler.setLayoutManager(linear);
        matchesAdapter = new LocalMatchesAdapter(getContext(), matches, this, new MatchClickListener(this));
        matchesRecycler.setAdapter(matchesAdapter);
        // loadMatches touches calenderMenu, noMatchesText, the progress bars and matchesAdapter,
        // which is why it comes after the adapter is attached.
        loadMatches();
        calendarView.setOnDateChangeListener(new DateChangeListener(this));
        searchText.addTextChangedListener(new SearchTextWatcher(this));

        matchesRecycler.addOnScrollListener(new ScrollPaginationListener(this, linear));
        MyApp app = MyApp.getInstance();
        liveScoreClient = app.getSocket();


        // Subscribes only when a client exists and its connected() check passes. Otherwise connectSocket
        // is called first and the listener is added to the client it provides, before it connects.
        if (liveScoreClient != null && liveScoreClient.connected()) {
            subscribeLiveScores();

        } else {
            app.connectSocket();
            liveScoreClient = app.getSocket();
            if (liveScoreClient != null) {
                subscribeLiveScores();
            }

        }

        AppHelper.trackScreen(this.getActivity(),"Local Matches");

        return view;
    }

    void subscribeLiveScores() {

        // Socket.IO client events arrive off the main thread, so the parsed values reach
        // refreshMatch through runOnUiThread, where the lists and adapter may be touched. The
        // listener is kept in liveScoreListener so onDestroyView can remove exactly this one.
        liveScoreClient.on("live_score", liveScoreListener = (Object... args) -> {

            try {
                JSONObject response = (JSONObject) args[0];
                final String matchId = response.getString("MATCH_ID");
                // REQUIRED_RUN is optional and becomes an empty string when absent; MATCH_ID,
                // TEAM_A, TEAM_B and their RUN_STR are required, and a missing one throws into the
                // catch below, dropping the event.
                final String REQUIRED_RUN = response.has("REQUIRED_RUN") ? response.getString("REQUIRED_RUN") : "";
                JSONObject TEAM_A = response.getJSONObject("TEAM_A");
                JSONObject TEAM_B = response.getJSONObject("TEAM_B");
                final String scoreA = TEAM_A.getString("RUN_STR");
                final String scoreB = TEAM_B.getString("RUN_STR");


                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        refreshMatch(matchId, scoreA, scoreB, REQUIRED_RUN);
                    }
                });

            } catch (Exception ex) {


                Log.e("error baseact2", ex.getMessage());
            }

        });


    }


    /**
     * Contract with no methods that a host activity may implement; onAttach keeps the host only
     * when it does.
     */
    public interface HostCallbacks {


    }

    /**
     * Shows or hides the full-screen and bottom progress bars together.
     */
    void showProgress(boolean status) {

        progressBar.setVisibility(status ? View.VISIBLE : View.GONE);
        progressBarBottom.setVisibility(status ? View.VISIBLE : View.GONE);


    }


    boolean loading = false;
    int previousTotal = 0;
    int visibleThreshold = 5;
}
