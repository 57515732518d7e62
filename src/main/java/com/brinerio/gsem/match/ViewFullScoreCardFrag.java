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

import a.b.h.a.k;

import butterknife.ButterKnife;

import com.brinerio.dya.R;
import com.brinerio.gsem.SecondaryActivity;
import com.brinerio.gsem.helpers.AppHelper;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Shows a finished tournament match's summary by match id and can open the full score card.
 */
public class ViewFullScoreCardFrag extends k {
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
        // The key must match the one read back in c, or matchId stays 0.
        b.putInt("mMatchId",mMatchDetailPage);
        viewFullScoreCardFrag.n(b);





        return viewFullScoreCardFrag;
    }

    @Override
    public View a(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment

        View view=inflater.inflate(R.layout.fragment_view_full_score_card, container, false);

        ButterKnife.a(this,view);

        prefs = V().getSharedPreferences(AppHelper.PREFERENCES_NAME, Context.MODE_PRIVATE);


       loadScoreCard();

        AppHelper.trackScreen(O(),"View Full Score Card");

        btnSuperOver.setOnClickListener(new FullScoreCardClickListener(this));
        return view;
    }
    @Override
    public void c(Bundle savedInstanceState) {
        super.c(savedInstanceState);
        // Without arguments matchId keeps 0, and loadScoreCard then sends MATCH_ID 0.
        if (T() != null) {
          matchId=T().getInt("mMatchId");


        }
    }


    /**
     * Sends MATCH_ID as an int; fullScoreBtn passes the same id as a string.
     */
    public void loadScoreCard(){
        final SharedPreferences prefs= O().getSharedPreferences(AppHelper.PREFERENCES_NAME,
                Context.MODE_PRIVATE);
        JSONObject request = new JSONObject();
        try {
            request.put("DEVICE_KEY", AppHelper.getDeviceKey(V()));
            request.put("MATCH_ID",matchId);

        } catch (JSONException e) {

            e.printStackTrace();
        }

        AppHelper.sendRequest("Tournament", "get-tournament-completed-match-details",
                request.toString(), tag, V(), new FullScoreCardCallback(this,prefs));
    }

    void cancelDialog(){
        Sa();

    }

    public void fullScoreBtn() {

        Intent intent = new Intent(V(), SecondaryActivity.class);
        // MATCH_ID and TOURN_ID are both put as strings; TOURN_ID is always "0" here.
        intent.putExtra("page_type", 160);
        intent.putExtra("MATCH_ID", "" + matchId);
        intent.putExtra("TOURN_ID", "0");

        V().startActivity(intent);
    }
}
