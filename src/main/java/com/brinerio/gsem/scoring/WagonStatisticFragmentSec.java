package com.brinerio.gsem.scoring;

import android.support.v4.app.Fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.brinerio.dya.R;
import com.brinerio.gsem.SecondaryActivity;
import com.brinerio.gsem.helpers.AppHelper;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/***
 *  This fragment shows the Wagon Wheel chart of a match. Balls can be filtered by runs or wickets, and the Filter
 *  screen lets users select a team or players.
 */

public class WagonStatisticFragmentSec extends Fragment {
    TextView txtName;
    TextView txtRunBall;
    CircleImageView profileImage;
    LinearLayout drawLines;
    CircleImageView wagonImage;
    TextView filterName;
    private String matchId;
    private String extraParam;

    WagonWheelView wagonView;
    /**
     * Request code used when opening the filter screen.
     */
    int requestCode = 1;

    ArrayList<ScoringPoint> balls = new ArrayList<>();
    /**
     * Latest filter result. Null means the whole match is loaded.
     */
    Intent resultIntent=null;

    /***
     *
     * @param param1 the matchId of the match
     * @param param2 extra param which is not being used.
     * @return A new instance of fragment WagonStatisticFragmentSec.
     */
    public static WagonStatisticFragmentSec newInstance(String param1, String param2) {
        WagonStatisticFragmentSec fragment = new WagonStatisticFragmentSec();
        Bundle args = new Bundle();
        args.putString("param1", param1);
        args.putString("param2", param2);
        fragment.setArguments(args);
        return fragment;
    }



    @Override
    public void onDetach() {
        super.onDetach();
    }

    /***
     * loadWagonStats requests the balls of the match, or of the team or players selected in the filter, from the backend.
     */
    public void loadWagonStats()
    {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("DEVICE_KEY", AppHelper.getDeviceKey(getActivity()));
            jsonObject.put("MATCH_ID", matchId);
            if(resultIntent!=null)
            {

                // A result without a Type extra throws here. The exception is only logged, and the
                // request still goes out with just the device key and match id.
                String type=resultIntent.getStringExtra("Type");
                if(type.equalsIgnoreCase("team"))
                {
                    String team=resultIntent.getStringExtra("TeamId");
                    jsonObject.put("MATCH_TEAM_ID",team);
                }
                else if(type.equalsIgnoreCase("player"))
                {
                    // PlayersId must be a JSON array string, for example "[12,15]". Invalid JSON
                    // is caught the same way, and the request is sent without a player filter.
                    JSONArray players=new JSONArray(resultIntent.getStringExtra("PlayersId"));
                    jsonObject.put("BATSMAN",players);
                }
            }
        } catch (Exception e) {
            Log.e("error = ",e.toString());
        }
        AppHelper.callApi("Player", "wagon-wheel-statistics", jsonObject + "", "wagon", getActivity(), new WagonStatsLoadListener(this));

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_wagon_statistic_sec, container, false);
        ButterKnife.bind(this, view);


        return view;
    }

    void callLayoutFilter(){
        Intent intent= new Intent(getActivity(), SecondaryActivity.class);
        intent.putExtra("page_type",174);
        intent.putExtra("MatchID",matchId);
        startActivityForResult(intent,requestCode);

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode,Intent data){
        super.onActivityResult(requestCode, resultCode, data);
        // Stored even when null, which clears any earlier filter. The stats reload whatever
        // resultCode is returned.
        resultIntent = data;
        loadWagonStats();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Waits for layout, because drawWagon sizes the chart from wagonImage's width, which is 0
        // before layout.
        view.getViewTreeObserver().addOnGlobalLayoutListener(new WagonLayoutListener(this,view));
    }

    void drawWagon(ArrayList<ScoringPoint> balls) {
        // The old chart is removed first, so repeated filters replace the drawing instead of
        // stacking views.
        drawLines.removeView(wagonView);
        // The last argument is a quarter of the image width. For example, 400 px gives 100.
        wagonView = new WagonWheelView(getActivity(), balls, wagonImage.getWidth() / 4);
        drawLines.addView(wagonView);
    }



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            matchId = getArguments().getString("param1");
            extraParam = getArguments().getString("param2");
        }
    }


    /*All these below buttons filter balls and redraw the wagon wheel chart according to the filters */
    void filterAll() {
        filterBy("all");
    }

    void filterDot() {
        filterBy("0");
    }

    void filterOne() {
        filterBy("1");
    }

    void filterTwo() {
        filterBy("2");
    }

    void filterThree() {
        filterBy("3");
    }

    void filterFour() {
        filterBy("4");
    }

    void filterSix() {
        filterBy("6");
    }

    void filterWicket() {
        filterBy("wicket");
    }

    /***
     *
     * @param runs filters balls from the arraylist of balls according to the selected runs, gives all balls for "all",
     *             or gives wicket balls if wicket is selected as runs.
     */

    void filterBy(String runs) {
        ArrayList<ScoringPoint> newBalls = new ArrayList<>();

        for (int i = 0; i < balls.size(); i++) {
            ScoringPoint point = balls.get(i);
            // "wicket" keeps only balls whose wicket flag is "1".
            if (runs.equalsIgnoreCase("wicket")) {
                if (point.getWicket().equals("1"))
                    newBalls.add(point);
            } else {
                if (runs.equalsIgnoreCase("all")) {
                    newBalls.add(point);
                } else {
                    // A run value keeps balls with that run count that are not wickets. A
                    // dismissal off a scoring ball therefore appears only under "wicket".
                    if (point.getRuns().equalsIgnoreCase(runs) && !point.getWicket().equalsIgnoreCase("1"))
                        newBalls.add(point);
                }
            }
        }

        // Filtering always starts from the full balls list, so a new filter replaces the previous
        // one instead of narrowing it.
        drawWagon(newBalls);
    }
}
