/*
 * Lets a user toggle three player skills, shown as three tappable panels, and hands the chosen set
 * to the hosting activity. The starting selection arrives as the Map's string form in the
 * arguments and is parsed back into selectedSkills in onCreateView. Every click then edits that
 * map, sets the tapped panel's alpha and shows submit only while the map is non-empty.
 */
package com.brinerio.gsem.profile;

import android.support.v4.app.Fragment;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.brinerio.dya.R;
import com.brinerio.gsem.helpers.AppHelper;

import java.util.HashMap;
import java.util.Map;
import java.util.StringTokenizer;

public class BasicInfoPlayerFragment extends Fragment implements View.OnClickListener {

    public TextView submitButton;
    public FrameLayout batsmanLayout, bowlerLayout, keeperLayout;
    SkillsSubmitListener listener;
    ViewGroup transitionsContainer;
    /**
     * Keys are IS_BATSMAN, IS_BOWLER or IS_KEEPER; clicks only ever store the value 1, and a key's
     * presence alone marks the skill as chosen.
     */
    Map<String, Integer> selectedSkills = new HashMap<String, Integer>();
    LinearLayout layoutSkills;

    /**
     * Posts a PlayerTransitionRunnable on a Handler bound to the calling thread's Looper, to run
     * after 1000 ms.
     */
    private void scheduleDelayedUpdate() {
        Handler handler = new Handler();
        Runnable runnable = new PlayerTransitionRunnable(this);
        handler.postDelayed(runnable, 1000);
    }

    private void setClickListeners() {
        batsmanLayout.setOnClickListener(this);
        bowlerLayout.setOnClickListener(this);
        keeperLayout.setOnClickListener(this);

        submitButton.setOnClickListener(this);
    }

    /**
     * The map is flattened with toString rather than stored as a map, so onCreateView must parse
     * that exact format back.
     */
    public static BasicInfoPlayerFragment newInstance(Map<String, Integer> selectedSkills) {
        BasicInfoPlayerFragment fragment = new BasicInfoPlayerFragment();
        Bundle args = new Bundle();
        args.putString("selectedSkills", selectedSkills.toString());
        fragment.setArguments(args);
        return fragment;
    }

    private void highlightLayout(FrameLayout layout) {
        layout.setAlpha(1f);
    }

    private void dimLayout(FrameLayout layout) {
        layout.setAlpha(0.6f);
    }

    /**
     * Dims every panel first and then raises those whose key is present, so the panels match the
     * map whatever alpha they had before.
     */
    private void updateLayoutStates(Map<String, Integer> usersSelectedSkills) {
        dimLayout(batsmanLayout);
        dimLayout(bowlerLayout);
        dimLayout(keeperLayout);
        if (usersSelectedSkills.size() > 0) {
            if (usersSelectedSkills.containsKey("IS_BATSMAN")) {
                highlightLayout(batsmanLayout);
            }
            if (usersSelectedSkills.containsKey("IS_BOWLER")) {
                highlightLayout(bowlerLayout);
            }
            if (usersSelectedSkills.containsKey("IS_KEEPER")) {
                highlightLayout(keeperLayout);
            }
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_basic_info_player, container, false);

        ButterKnife.bind(this, view);

        Bundle bundle = getArguments();
        try {
            // Parses the Map.toString() form stored by newInstance, e.g. "{IS_BATSMAN=1, IS_BOWLER=1}"
            String usersSelectedSkills = bundle.getString("selectedSkills");
            // Drops the outer braces; for an empty map "{}" this leaves an empty string, the
            // tokenizer yields nothing and selectedSkills stays empty.
            String cleanString = usersSelectedSkills.substring(1, usersSelectedSkills.length() - 1);

            StringTokenizer tokenizer = new StringTokenizer(cleanString, ",");
            while (tokenizer.hasMoreTokens()) {
                String[] skill = tokenizer.nextToken().split("=");
                // A token such as " IS_BOWLER=1" is trimmed on both sides of the '=', giving key
                // IS_BOWLER and value 1.
                selectedSkills.put(skill[0].trim(), Integer.valueOf(skill[1].trim()));
            }
        } catch (NullPointerException ex){
            selectedSkills =  new HashMap<String, Integer>();
        }

        batsmanLayout = view.findViewById(R.id.layoutBatsMan);
        bowlerLayout = view.findViewById(R.id.layoutBowler);
        keeperLayout = view.findViewById(R.id.layoutKeeper);
        submitButton = view.findViewById(R.id.submitPlayerInfoBtn);
        transitionsContainer = view.findViewById(R.id.transitions_container);

        setClickListeners();
        updateLayoutStates(selectedSkills);

        submitButton.setVisibility(selectedSkills.isEmpty() ? View.INVISIBLE : View.VISIBLE);

        AppHelper.trackScreen(getActivity(), "Basic Info Player");
        return view;
    }

    @Override
    public void onAttach(Activity context) {
        super.onAttach(context);
        try {
            listener = (SkillsSubmitListener) context;
            // The delayed update is scheduled only once the cast succeeds; a host that does not
            // implement the interface gets a ClassCastException naming it.
            scheduleDelayedUpdate();
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString() + " must implement OnGenderSubmitButtonClickListener");
        }
    }


    @Override
    public void onClick(View v) {
        // The listener receives the fragment's own map, not a copy, so toggles made afterwards are
        // visible through it.
        if (v == submitButton) {
            listener.onSkillsSubmitted(selectedSkills);
            Log.d("Test", "Submit clicked");
        } else if (v == batsmanLayout) {
            if (!selectedSkills.containsKey("IS_BATSMAN")) {
                highlightLayout(batsmanLayout);
                selectedSkills.put("IS_BATSMAN", 1);
            } else {
                dimLayout(batsmanLayout);
                selectedSkills.remove("IS_BATSMAN");
            }
        } else if (v == bowlerLayout) {
            if (!selectedSkills.containsKey("IS_BOWLER")) {
                highlightLayout(bowlerLayout);
                selectedSkills.put("IS_BOWLER", 1);
            } else {
                dimLayout(bowlerLayout);
                selectedSkills.remove("IS_BOWLER");
            }
        } else {
            if (!selectedSkills.containsKey("IS_KEEPER")) {
                highlightLayout(keeperLayout);
                selectedSkills.put("IS_KEEPER", 1);
            } else {
                dimLayout(keeperLayout);
                selectedSkills.remove("IS_KEEPER");
            }
        }
        // Re-evaluated after every toggle: removing the last skill hides submit, adding the first
        // shows it again.
        submitButton.setVisibility( (selectedSkills.isEmpty()) ? View.INVISIBLE : View.VISIBLE);
    }

    public interface SkillsSubmitListener {
        void onSkillsSubmitted(Map<String, Integer> usersSelectedSkills);
    }
}
