/*
 * Turns the fragment's chosen awards into two JSON array strings and passes them to its listener
 * on submit, or shows a toast when nothing was chosen. Each award yields an object with AWARD_ID,
 * IS_TROPHY, AMOUNT and an empty ADDL_INFO. It also yields a detail object that adds AWARD_NAME
 * and leaves out ADDL_INFO. As a side result, the fragment's awardNames list is rebuilt on every
 * tap.
 */
package com.brinerio.gsem.tournament;

import android.view.View;
import android.widget.Toast;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class AwardSubmitClickListener implements View.OnClickListener {
        final TournamentAwardsPrizesFragment fragment;

        AwardSubmitClickListener(TournamentAwardsPrizesFragment fragment)
        {
            this.fragment = fragment;
        }
        @Override
        public void onClick(View v) {
            JSONArray jsonArray=new JSONArray();
            JSONArray jsonArrayAwardInfo=new JSONArray();

            // The list is cleared first so that names from an earlier tap are not carried over.
            fragment.awardNames.clear();
            for(int i=0;i<fragment.awards.size();i++){
                // A JSONException is printed and skips only that award's remaining fields and its
                // pending array entries; the loop then goes on with the next award.
                try {

                    JSONObject jsonObject=new JSONObject();
                    JSONObject jObjDetail=new JSONObject();

                    jObjDetail.put("AWARD_NAME",fragment.awards.get(i).getName());

                    jsonObject.put("AWARD_ID",fragment.awards.get(i).getAwardId());
                    jObjDetail.put("AWARD_ID",fragment.awards.get(i).getAwardId());
                    // IS_TROPHY is sent as "0" for trophies and "1" otherwise
                    if(fragment.awards.get(i).isTrophy()){
                        jsonObject.put("IS_TROPHY","0");
                        jObjDetail.put("IS_TROPHY","0");
                    }
                    else{
                        jsonObject.put("IS_TROPHY","1");
                        jObjDetail.put("IS_TROPHY","1");
                    }
                    jsonObject.put("AMOUNT",fragment.awards.get(i).getAmount());
                    jObjDetail.put("AMOUNT",fragment.awards.get(i).getAmount());
                    jsonObject.put("ADDL_INFO","");
                    jsonArray.put(jsonObject);
                    jsonArrayAwardInfo.put(jObjDetail);
                    // awardNames gets only trophies with an empty amount; for example, a trophy
                    // with amount 500 is not listed.
                    if(fragment.awards.get(i).getAmount().equals("") && fragment.awards.get(i).isTrophy()){
                        fragment.awardNames.add(fragment.awards.get(i).getName());
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            String SponsorString = jsonArray.toString();
            String awardDetails = jsonArrayAwardInfo.toString();

            // The check uses the array length, so it fires exactly when no award made it into the
            // array.
            if(jsonArray.length()==0){
                Toast.makeText(fragment.getActivity(),"select atleast one award and price",Toast.LENGTH_SHORT).show();
            }
            else{
                fragment.listener.onInfoSubmitted(SponsorString,awardDetails);
            }

        }
    }
