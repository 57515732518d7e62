/*
 * Shows which team won the toss and lets the toss-winning user pick batting or bowling. onCreate
 * reads the current user id from shared preferences and the toss data from the arguments.
 * onCreateView then uses these: it shows the team name, preselects a choice, and wires the bat and
 * ball images to swap the two check marks. Next records the choice as ACCESS_TYPE in the toss
 * object and reports it to the parent fragment. Any other user gets a read-only view.
 */
package com.brinerio.gsem.scoring;

import android.support.v4.app.Fragment;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.brinerio.dya.R;
import com.brinerio.gsem.MyApp;
import com.brinerio.gsem.helpers.AppHelper;

import org.json.JSONException;
import org.json.JSONObject;

public class TossWonSelectionFragment extends Fragment {

    TextView wonTeamName;
    TextView btnNext;
    TextView headingId;
    ImageView batImg;
    ImageView imgBatAccept;
    ImageView balImg;
    ImageView imgBalAccept;

    private String wonTeam = "";
    int accessId = 0;
    String wonTeamId = "";
    String userId = "";
    int matchId = 0;
    /**
     * 1 preselects bat and 2 preselects bowl; 0, the default when the argument is absent, leaves
     * both marks as the layout declares them.
     */
    int batOrBowl;
    MyApp app;
    /**
     * Stays an empty object when TOSS_WON_OBJ fails to parse; each Next click puts ACCESS_TYPE
     * into this same object, replacing the earlier value.
     */
    JSONObject tossWonObj = new JSONObject();

    SharedPreferences prefs;

    @Override
    public void onDetach() {
        super.onDetach();
        // With the listener gone, a later Next click sends nothing.
        listener = null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.dialog_toss_selection_fragment, container, false);
        ButterKnife.bind(this, view);
        // A fragment with no parent yields a null listener, because casting null succeeds; the
        // Next handler then skips the callback.
        attachListener(getParentFragment());
        app = (MyApp) getActivity().getApplicationContext();
        wonTeamName.setText(wonTeam);

        // Together the two handlers keep at most one mark visible; clicking the same image twice
        // leaves the state unchanged.
        batImg.setOnClickListener(v -> {
            imgBatAccept.setVisibility(View.VISIBLE);
            imgBalAccept.setVisibility(View.GONE);
        });

        balImg.setOnClickListener(v -> {
            imgBatAccept.setVisibility(View.GONE);
            imgBalAccept.setVisibility(View.VISIBLE);

        });

        if(batOrBowl == 1) {
            imgBatAccept.setVisibility(View.VISIBLE);
            imgBalAccept.setVisibility(View.GONE);
        }
        else if(batOrBowl == 2) {
            imgBalAccept.setVisibility(View.VISIBLE);
            imgBatAccept.setVisibility(View.GONE);
        }

        btnNext.setOnClickListener(v -> {
           // isShown needs the mark and all its ancestors to be visible. With neither mark shown the
           // user is asked to choose and nothing is sent; otherwise anything but bat sends "BOWL".
           if (!imgBatAccept.isShown() && !imgBalAccept.isShown()) {
               Toast.makeText(getActivity(), "Please choose bat or bowl", Toast.LENGTH_SHORT).show();
               return;
           }
           String accesTypeValue = imgBatAccept.isShown() ? "BAT" : "BOWL";
           try {
               tossWonObj.put("ACCESS_TYPE", accesTypeValue);
           } catch (JSONException e) {
               e.printStackTrace();
           }
           if (listener != null) {
               // Arguments are positional: the choice string fills the first parameter and matchId
               // the second, whatever the interface calls them.
               listener.onTossWonSelected(accesTypeValue, matchId, tossWonObj);
           }
        });

        // Only the user who won the toss may choose; others just see the decision
        if(!userId.equals(String.valueOf(accessId))) {
            // INVISIBLE keeps the button's space in the layout, unlike GONE. The comparison above
            // is textual: userId "42" against accessId 42 keeps the controls, and so do the
            // defaults "0" and 0.
            btnNext.setVisibility(View.INVISIBLE);
            // setOnClickListener makes a view clickable, so these calls must come after the
            // listener setup above to take effect.
            batImg.setClickable(false);
            balImg.setClickable(false);

            headingId.setText("elected to");
        }

        AppHelper.trackScreen(getActivity(), "Toss Won Selection");
        return view;
    }

    TossWonSelectionListener listener;

    public interface TossWonSelectionListener {
        void onTossWonSelected(String wonTeam, int accessId, JSONObject tossWonObj);
    }

    public void attachListener(Fragment fragment) {
        try {
            listener = (TossWonSelectionListener) fragment;
        } catch (ClassCastException e) {
            // Rejects any parent that does not implement the interface, putting the fragment's
            // toString in the message.
            throw new ClassCastException(fragment.toString() + " must implement LiveScoreDialogInterface");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // onCreate runs before onCreateView, so userId and the argument fields are set before the
        // views use them.
        prefs = getActivity().getSharedPreferences(AppHelper.PREFS_NAME, Context.MODE_PRIVATE);
        userId = prefs.getString("USER_ID", "0");

        if (getArguments() != null) {
            wonTeam = getArguments().getString("WON_TEAM_NAME");
            accessId = getArguments().getInt("ACCESS_ID");
            matchId = getArguments().getInt("MATCH_ID");
            batOrBowl = getArguments().getInt("BAT_OR_BOWL", 0);

            try {
                tossWonObj = new JSONObject(getArguments().getString("TOSS_WON_OBJ"));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

}
