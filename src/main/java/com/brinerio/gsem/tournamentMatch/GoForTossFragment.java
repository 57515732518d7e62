/*
 * Shows a full-height bottom sheet for one tournament match. The sheet binds its views, requests
 * the match teams, and lets the user either go for the toss or cancel. Arguments come in through
 * newInstance and are read in onCreate, and the host activity is captured in onAttach and released
 * in onDetach. Both closing actions call the host's onTossDone before dismissing, and goForToss
 * also starts the match-flow activity. startCountdown turns matchStartTime into the time left
 * before the match and starts a one-second countdown timer.
 */
package com.brinerio.gsem.tournamentMatch;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.design.widget.BottomSheetBehavior;
import android.support.design.widget.BottomSheetDialog;
import android.support.design.widget.BottomSheetDialogFragment;
import android.support.v7.widget.PopupMenu;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.brinerio.dya.R;
import com.brinerio.gsem.helpers.AppHelper;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import org.json.JSONObject;

public class GoForTossFragment extends BottomSheetDialogFragment implements PopupMenu.OnMenuItemClickListener {
    /**
     * Host activity set in onAttach and cleared in onDetach, so every use checks it for null.
     */
    private OnGoForTossInteractionListener interactionListener;
    private BottomSheetBehavior bottomSheetBehavior;
    /**
     * Tag passed with the teams request to AppHelper.callApi.
     */
    private String screenTag = "goForToss";
    private String tournamentId;
    private int matchId;
    SharedPreferences preferences;

    ImageView settings;
    TextView mMniutes;
    TextView mSeconds;
    CircleImageView imgTeamA;
    CircleImageView imgTeamB;
    TextView txtTeamA;
    TextView txtTeamB;
    /**
     * Text that startCountdown parses, so it must be set before that method runs.
     */
    String matchStartTime;
    TextView txtTime;
    TextView txtMatchNo;
    TextView txtTournName;
    TextView txtLevel;

    /**
     * Stores the ids under "param1" and "param2", the same keys onCreate reads back.
     */
    public static GoForTossFragment newInstance(String tournamentId, int matchId) {
        GoForTossFragment fragment = new GoForTossFragment();
        Bundle args = new Bundle();
        args.putString("param1", tournamentId);
        args.putInt("param2", matchId);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The request is sent even if building params threw. The reply goes to GoForTossTeamsCallback.
     */
    private void fetchMatchTeams() {
        JSONObject params = new JSONObject();
        try {
            params.put("DEVICE_KEY", AppHelper.getDeviceKey(getContext()));
            params.put("MATCH_ID", matchId);
            params.put("TOURNAMENT_ID", tournamentId);
        } catch (Exception e) {

        }
        AppHelper.callApi("Match", "get-tournament-match-teams", ""+params, screenTag, getContext(), new GoForTossTeamsCallback(this));
    }

    /**
     * Logs err with the tag "err"; the empty-string concatenation turns a null argument into the
     * text "null".
     */
    final void logError(String err) {
        Log.e("err", "" + err);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, tournamentId stays null and matchId stays 0, and both values go
        // unchanged into the teams request and the match-flow intent.
        if (getArguments() != null) {
            tournamentId = getArguments().getString("param1");
            matchId = getArguments().getInt("param2");
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Attaching to a host that lacks the interface fails at once, so onTossDone always has a
        // receiver while the fragment is attached.
        if (context instanceof OnGoForTossInteractionListener) {
            interactionListener = (OnGoForTossInteractionListener)context;
        } else {
            throw new RuntimeException(context.toString() + " must implement OnFragmentInteractionListener");
        }
    }

    /**
     * matchStartTime must fit "yyyy-MM-dd hh:mm aa", a 12-hour clock with an AM/PM marker parsed
     * in the US locale. If parsing fails, the timer starts with 0 ms.
     */
    final void startCountdown() {
        long seconds = 0;
        try {
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd hh:mm aa", Locale.US);
            Date date = format.parse(matchStartTime);
            // Example: a start time ten minutes ahead gives 600 seconds from secondsUntil, which
            // becomes 600000 ms for a timer that ticks every 1000 ms. A start time already past
            // gives a negative value.
            seconds = secondsUntil(date);
            seconds = seconds * 1000;
        } catch (ParseException e) {
            e.printStackTrace();
        }
        new TossCountDownTimer(this, seconds, 1000).start();
    }

    // whole seconds from now until the given date, negative once it has passed
    long secondsUntil(Date targetDate) {
        Date now = Calendar.getInstance().getTime();
        // Division of a long truncates toward zero, so 1999 ms becomes 1 second and -1999 ms
        // becomes -1 second.
        long seconds = (targetDate.getTime() - now.getTime())/1000;
        long minutes = seconds / 60;
        long hours = minutes / 60;
        return seconds;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        interactionListener = null;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final BottomSheetDialog dialog = new BottomSheetDialog(getContext());
        View contentView = View.inflate(getContext(), R.layout.fragment_tournament_match_details, null);
        // Runs GoForTossFragment_ViewBinding, which fills the view fields and wires the cancel and
        // go-for-toss clicks. Anything that touches those views must come after this call.
        ButterKnife.bind(this, contentView);
        preferences = getContext().getSharedPreferences(AppHelper.PREFS_NAME, Context.MODE_PRIVATE);
        dialog.setContentView(contentView);
        // The parent exists only after setContentView above, and it is the sheet container that
        // BottomSheetBehavior.from needs.
        View mView = ((View) contentView.getParent());
        // A transparent container lets the inflated layout's own background and shape show
        // through.
        mView.setBackgroundColor(getResources().getColor(android.R.color.transparent));
        bottomSheetBehavior = BottomSheetBehavior.from(mView);
        WindowManager windowmanager = (WindowManager) getActivity()
                .getSystemService(Context.WINDOW_SERVICE);

        Display display = windowmanager.getDefaultDisplay();

        DisplayMetrics displaymetrics = new DisplayMetrics();
        display.getMetrics(displaymetrics);
        int height = displaymetrics.heightPixels;
        // A peek height equal to the full display height in pixels, together with STATE_EXPANDED,
        // makes the sheet open fully, not partly peeking.
        bottomSheetBehavior.setPeekHeight(height);
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        dialog.show();
        // The teams request is sent again each time the dialog is created, for example after the
        // fragment is recreated.
        fetchMatchTeams();
        AppHelper.trackScreen(getActivity(), "Go For Toss");
        return dialog;
    }

    /**
     * Starts ActivityTournMatchFlow with the match id, the tournament id, the flag "GoForToss" and
     * a start time of "0", then tells the host and closes the sheet.
     */
    void goForToss(){
        Intent intent = new Intent(getContext(), ActivityTournMatchFlow.class);
        intent.putExtra("matchId", matchId);
        intent.putExtra("tournId", tournamentId);
        intent.putExtra("flag", "GoForToss");
        intent.putExtra("matchStartTime", "0");
        startActivity(intent);
        if (interactionListener != null) {
            interactionListener.onTossDone();
        }
        dismiss();
    }

    void cancel(){
        if (interactionListener != null) {
            interactionListener.onTossDone();
        }
        dismiss();
    }

    /**
     * The three menu items only show a toast and return true to consume the tap. Any other id
     * returns false, which leaves the tap unhandled.
     */
    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {
        switch (menuItem.getItemId()) {
            case R.id.edit_overs: {
                Toast.makeText(getActivity(), "editovers", Toast.LENGTH_SHORT).show();
                return true;
            }
            case R.id.schedule: {
                Toast.makeText(getActivity(), "schedule", Toast.LENGTH_SHORT).show();
                return true;
            }
            case R.id.re_schedule: {
                Toast.makeText(getActivity(), "re-schedule", Toast.LENGTH_SHORT).show();
                return true;
            }
        }
        return false;
    }


    /**
     * The host activity must implement this interface. onTossDone fires from both goForToss and
     * cancel, just before the sheet is dismissed.
     */
    public interface OnGoForTossInteractionListener {

        void onTossDone();
    }



}
