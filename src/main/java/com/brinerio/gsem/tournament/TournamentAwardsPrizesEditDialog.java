/*
 * Shows a tournament's awards in a list, with a spinner of award names that can be added, in a
 * dialog that onResume sizes to 85% of the screen width. newInstance keeps the tournament id, the
 * awards JSON text, the view mode and the callback in static fields, so every instance reads the
 * values from the latest newInstance call. onCreateView binds the views, puts the "Select Awards"
 * placeholder in the spinner list and requests the award list, handing the reply to
 * TournamentAwardsLoadListener. loadAwardsFromJson turns the stored awards JSON into list rows and
 * removes their names from the spinner choices, and saveAwards sends the edited array back. Mode
 * "player" hides the spinner and both buttons, leaving only the list.
 */
package com.brinerio.gsem.tournament;

import android.support.v4.app.DialogFragment;

import android.content.Context;
import android.graphics.Point;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.brinerio.dya.R;
import com.brinerio.gsem.helpers.AppHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TournamentAwardsPrizesEditDialog extends DialogFragment {
    /**
     * Static, like mode and awardsJson below: only newInstance writes it, and all instances of the
     * dialog share it.
     */
    private static String tournamentId = "";
    private static String awardsJson = "";
    private static String mode = "";
    Spinner awardSpinner;
    /**
     * Static and set by newInstance; no code in this class invokes it.
     */
    static TournamentAwardsPrizesEditDialog.AwardsCallback awardsCallback;
    AwardsAdapter awardsAdapter;
    TextView noAwardPrizeAvail;
    ConstraintLayout applyMargin;
    NestedScrollView awardPrizeNestedScroll;
    /**
     * Spinner choices, starting with the "Select Awards" placeholder added in onCreateView;
     * loadAwardsFromJson removes the names of awards already in the list.
     */
    List<String> awardNames = new ArrayList<>();
    List<String> pendingNames = new ArrayList<>();
    String selectedAward = "";
    HashMap<String, String> awardIdByName = new HashMap<>();
    /**
     * Rows of the awards RecyclerView; awardsAdapter holds this same list, so adding to it and
     * then calling notifyDataSetChanged updates the screen.
     */
    List<AwardItem> awards = new ArrayList<>();
    /**
     * Tag passed with both API requests this dialog makes.
     */
    private String requestTag = "editAwardsPrizes";
    ArrayAdapter<String> spinnerAdapter;
    private TextView nextText;
    private TextView closeText;
    private RecyclerView awardRecycler;
    public TournamentAwardsPrizesEditDialog() {
    }

    /**
     * Sends an empty payload; the reply goes to TournamentAwardsLoadListener, which is given this
     * dialog.
     */
    private void loadAwardList(){
        AppHelper.callApi("Tournament", "get-award-list", "", this.requestTag, this.getActivity(), new TournamentAwardsLoadListener(this));
    }



    public static TournamentAwardsPrizesEditDialog newInstance(String viewMode, String idTournament, String awardsData, AwardsCallback callback) {
        TournamentAwardsPrizesEditDialog dialog = new TournamentAwardsPrizesEditDialog();
        // The values go into static fields rather than the fragment's arguments, so a second
        // newInstance call replaces them for any dialog already on screen.
        awardsCallback = callback;
        tournamentId = idTournament;
        awardsJson = awardsData;
        mode = viewMode;
        return dialog;
    }

    /**
     * awardsArray must be JSON array text. If it doesn't parse, the stack trace is printed and the
     * request still goes out, with TOURNAMENT_ID but without TOURNAMENT_AWARDS.
     */
    final void saveAwards(String awardsArray) {
        JSONObject object = new JSONObject();

        try {
            object.put("TOURNAMENT_ID", tournamentId);
            object.put("TOURNAMENT_AWARDS", new JSONArray(awardsArray));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        AppHelper.callApi("Tournament", "update-tournament-awards", object.toString(), requestTag, this.getActivity(), new TournamentAwardsSaveListener(this));
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (this.getDialog().getWindow() != null) {
            Window window = this.getDialog().getWindow();
            if (window != null) {
                Point point = new Point();
                window.getWindowManager().getDefaultDisplay().getSize(point);
                // The dialog width is 85% of the display width: a display 1080 pixels wide gives
                // (int)(1080 * 0.85) = 918. A height of -2 is ViewGroup.LayoutParams.WRAP_CONTENT.
                int width = (int)((double)point.x * 0.85D);
                window.setLayout(width, -2);
                window.setGravity(Gravity.CENTER);
            }
        }

    }

    /**
     * A null awardsJson does nothing. Text that isn't a JSON array ends in the catch block and
     * changes nothing either.
     */
    void loadAwardsFromJson() {
        if (awardsJson != null) {
            try {

                JSONArray awardArray = new JSONArray(awardsJson);
                if(awardArray.length()>0) {
                    for (int i = 0; i < awardArray.length(); i++) {
                        JSONObject json = awardArray.getJSONObject(i);
                        // getString throws JSONException when a key is missing. The loop then
                        // stops in the catch block, which keeps the awards added before that entry
                        // but skips the spinner and adapter refresh below.
                        String id = json.getString("AWARD_ID");
                        String awardName = json.getString("AWARD_NAME");
                        String isTreaphy = json.getString("IS_TROPHY");
                        String amount = json.getString("AMOUNT");
                        boolean b;
                        // IS_TROPHY sets the last AwardItem argument: "1" gives false, and "0" or
                        // any other value gives true.
                        if (isTreaphy.equals("0")) {
                            b = true;
                        } else if (isTreaphy.equals("1")) {
                            b = false;
                        } else {
                            b = true;
                        }

                        AwardItem addAward = new AwardItem(awardName, id, amount, b);
                        // Each row carries the view mode, e.g. "player".
                        addAward.setAdditionalInfo(mode);

                        awards.add(addAward);
                        // Removes only the first entry equal to the name, and does nothing if
                        // awardNames doesn't hold that name.
                        awardNames.remove(awardName);
                    }

                    // A new adapter is built over the reduced awardNames list, and the spinner is
                    // reset to index 0.
                    spinnerAdapter = new AwardSpinnerAdapter(TournamentAwardsPrizesEditDialog.this.getActivity(), R.layout.custom_spinner_tournament_create, awardNames);
                    spinnerAdapter.setDropDownViewResource(android.R.layout.simple_dropdown_item_1line);
                    awardSpinner.setAdapter(spinnerAdapter);

                    awardsAdapter.notifyDataSetChanged();
                    spinnerAdapter.notifyDataSetChanged();
                    awardSpinner.setSelection(0);
                }else{
                    // For an empty array, the no-award message replaces the list only in player
                    // mode; in other modes the empty list stays visible.
                    if(mode.equals("player")) {
                        noAwardPrizeAvail.setVisibility(View.VISIBLE);
                        awardPrizeNestedScroll.setVisibility(View.GONE);
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_tournament_edit_awards_prizes, container, false);
        // 1 = Window.FEATURE_NO_TITLE
        this.getDialog().getWindow().requestFeature(1);
        // Binding has to come first: it fills applyMargin, noAwardPrizeAvail and
        // awardPrizeNestedScroll, and applyMargin is used below in player mode.
        ButterKnife.bind(this, view);
        this.awardRecycler = view.findViewById(R.id.awardRecycler_id);
        this.nextText = view.findViewById(R.id.txtTmNext);
        this.closeText = view.findViewById(R.id.closeAwardEditFrag);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this.getContext());
        this.awardRecycler.setLayoutManager(layoutManager);
        this.awardSpinner = view.findViewById(R.id.awardSpinner_id);
        nextText.setText("OK");

        if(mode.equals("player")){
            awardSpinner.setVisibility(View.GONE);
            nextText.setVisibility(View.GONE);
            // These padding values are in pixels, not dp.
            applyMargin.setPadding(20, 30, 20, 30);

        }else{
            awardSpinner.setVisibility(View.VISIBLE);
            nextText.setVisibility(View.VISIBLE);
        }
        // The close control follows the same rule as the spinner and the OK button: it is hidden
        // only in player mode.
        closeText.setVisibility(mode.equals("player") ? View.GONE : View.VISIBLE);
        awardsAdapter = new AwardsAdapter(this.getActivity(), awards, new EditDialogAwardActionListener(this));

        this.awardRecycler.setAdapter(this.awardsAdapter);
        // In a new instance awardNames is empty at this point, so the placeholder takes index 0.
        this.awardNames.add("Select Awards");
        loadAwardList();



        this.spinnerAdapter = new AwardSpinnerAdapter(this.getActivity(), R.layout.custom_spinner_tournament_create, this.awardNames);
        this.spinnerAdapter.setDropDownViewResource(android.R.layout.simple_dropdown_item_1line);
        this.awardSpinner.setAdapter(this.spinnerAdapter);

        this.awardSpinner.setOnItemSelectedListener(new SpinnerSelectionListener(this));
        this.nextText.setOnClickListener(new AwardsSaveClickListener(this));

        // closeText gets SaveClickListener, while nextText, labelled OK, gets
        // AwardsSaveClickListener.
        this.closeText.setOnClickListener(new SaveClickListener(this));
        AppHelper.trackScreen(this.getActivity(), "Tournament Awards Prizes Edit");
        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    /**
     * A single notification with no arguments; newInstance stores the implementation in the static
     * awardsCallback.
     */
    public interface AwardsCallback {
        void onAwardsChanged();
    }
}
