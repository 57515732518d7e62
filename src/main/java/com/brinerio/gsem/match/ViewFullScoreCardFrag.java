/*
 * Dialog showing a completed tournament match's score card: newInstance stores the match id in the
 * arguments, onCreate reads it back, and onCreateView binds the views, sends the match id to
 * get-tournament-completed-match-details and lets FullScoreCardCallback handle the reply.
 * fullScoreBtn opens SecondaryActivity for the same match, and cancelDialog closes the dialog.
 */
package com.brinerio.gsem.match;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import android.support.v4.app.DialogFragment;

import butterknife.ButterKnife;

import com.brinerio.dya.R;
import com.brinerio.gsem.SecondaryActivity;
import com.brinerio.gsem.helpers.AppHelper;

import org.json.JSONException;
import org.json.JSONObject;

public class ViewFullScoreCardFrag extends DialogFragment {
    /**
     * Stays 0 when the fragment has no arguments, and 0 is then sent as MATCH_ID.
     */
    int matchId;
    TextView txt_teamOneName;
    TextView txt_teamTwoName;

    TextView fst_teamScore;

    TextView snd_temScore;

    TextView won_team;
    ImageView teamA_img;
    ImageView teamB_img;
     TextView btnSuperOver;
    private String tag = "viewfullScorecard";

    SharedPreferences prefs;



    public ViewFullScoreCardFrag() {
        // Required empty public constructor
    }

    public static ViewFullScoreCardFrag newInstance(int mMatchDetailPage) {

        ViewFullScoreCardFrag viewFullScoreCardFrag=new ViewFullScoreCardFrag();
        Bundle b=new Bundle();
        // The key must match the one read back in onCreate, or matchId stays 0.
        b.putInt("mMatchId",mMatchDetailPage);
        viewFullScoreCardFrag.setArguments(b);





        return viewFullScoreCardFrag;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment

        View view=inflater.inflate(R.layout.fragment_view_full_score_card, container, false);

        ButterKnife.bind(this,view);

        prefs = getContext().getSharedPreferences(AppHelper.PREFS_NAME, Context.MODE_PRIVATE);


       loadScoreCard();

        AppHelper.trackScreen(getActivity(),"View Full Score Card");

        // btnSuperOver exists only after ButterKnife.bind above, so the listener has to be set
        // after binding.
        btnSuperOver.setOnClickListener(new FullScoreCardClickListener(this));
        return view;
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
          matchId=getArguments().getInt("mMatchId");


        }
    }


    public void loadScoreCard(){
        // Reads the preferences again on its own and hands this local instance, not the prefs
        // field, to the callback.
        final SharedPreferences prefs= getActivity().getSharedPreferences(AppHelper.PREFS_NAME,
                Context.MODE_PRIVATE);
        JSONObject request = new JSONObject();
        try {
            request.put("DEVICE_KEY", AppHelper.getDeviceKey(getContext()));
            // If a put throws, the request still goes out with whatever entries were added before
            // it.
            request.put("MATCH_ID",matchId);

        } catch (JSONException e) {

            e.printStackTrace();
        }

        AppHelper.callApi("Tournament", "get-tournament-completed-match-details",
                request.toString(), tag, getContext(), new FullScoreCardCallback(this,prefs));
    }

    void cancelDialog(){
        dismiss();

    }

    public void fullScoreBtn() {

        Intent intent = new Intent(getContext(), SecondaryActivity.class);
        intent.putExtra("page_type", 160);
        // The match id travels as a string, so matchId 12 becomes "12"; TOURN_ID is always the
        // string "0".
        intent.putExtra("MATCH_ID", "" + matchId);
        intent.putExtra("TOURN_ID", "0");

        getContext().startActivity(intent);
    }
}
