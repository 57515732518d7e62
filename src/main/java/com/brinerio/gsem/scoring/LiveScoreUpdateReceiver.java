/*
 * Applies a live score broadcast to a LiveScoreDialogFragment. When the broadcast's scorerId is
 * the fragment's user, it asks the match list to refresh, opens ScoreActivity for that match and
 * notifies refreshListener. Otherwise it acts only if the broadcast's matchId equals the
 * fragment's: it copies team and stream values into the fragment's fields, updates the labels and
 * over history, and hands everything to updateScores. Any exception, such as a missing scorerId,
 * is logged under the fragment's screenName.
 */
package com.brinerio.gsem.scoring;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;
import android.util.Log;
import android.view.View;

import org.json.JSONArray;

class LiveScoreUpdateReceiver extends BroadcastReceiver
{
    /**
     * The dialog whose fields this receiver reads and writes directly.
     */
    final LiveScoreDialogFragment fragment;

    LiveScoreUpdateReceiver(LiveScoreDialogFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void onReceive(Context context, Intent intent)
    {
        String teamBScore;
        String requiredRuns;
        try {
            // The flip view is made visible for every broadcast, before the branch, even when
            // neither branch applies.
            this.fragment.easyFlipView.setVisibility(View.VISIBLE);
            String scorerId = intent.getStringExtra("scorerId");
            String matchId = intent.getStringExtra("matchId");
            // The scorer of the match is taken to the scoring screen; other viewers get the live score.
            if (scorerId.equals(this.fragment.userId))
            {
                Intent listUpdate = new Intent("UPDATE_MATCH_LIST");
                listUpdate.putExtra("update", "update");
                LocalBroadcastManager.getInstance(this.fragment.getActivity()).sendBroadcast(listUpdate);
                Intent scoreIntent = new Intent(this.fragment.getContext(), ScoreActivity.class);
                // A non-numeric matchId throws here and is caught below, so the scoring screen
                // does not open.
                scoreIntent.putExtra("MATCH_ID", Integer.parseInt(matchId));
                this.fragment.startActivity(scoreIntent);
                if (this.fragment.refreshListener != null) {
                    this.fragment.refreshListener.onDataReady();
                }
            } else if ((this.fragment.matchId != null) && (this.fragment.matchId.equals(matchId))) {
                this.fragment.teamAUserId = intent.getStringExtra("teamA_UserId");
                this.fragment.teamBUserId = intent.getStringExtra("teamB_UserId");
                String teamAPlayerId = intent.getStringExtra("teamAPlayerId");
                String teamBPlayerId = intent.getStringExtra("teamBPlayerId");
                String teamAName = intent.getStringExtra("teamAName");
                String teamBName = intent.getStringExtra("teamBName");
                String teamAImage = intent.getStringExtra("teamAImage");
                String teamBImage = intent.getStringExtra("teamBImage");
                String teamAScore = intent.getStringExtra("teamAScore");
                teamBScore = intent.getStringExtra("teamBScore");
                String matchResult = intent.getStringExtra("matchResult");
                String batArray = intent.getStringExtra("batArray");
                String bowlArray = intent.getStringExtra("bowlArray");
                String statusText = intent.getStringExtra("statusStr");
                String currentOver = intent.getStringExtra("currentOver");
                this.fragment.sourceType = intent.getStringExtra("matchType");
                this.fragment.highlightsEnabled = intent
                        .getBooleanExtra("streamer_status", false);
                // Defaults to empty so that a broadcast without the extra leaves both info labels
                // hidden.
                requiredRuns = "";
                if (intent.hasExtra("requiredRuns")) {
                    requiredRuns = intent.getStringExtra("requiredRuns");
                }
                // Stream extras overwrite the fragment's values only when present; otherwise the
                // values from an earlier broadcast stay.
                if (intent.hasExtra("haveStream")) {
                    this.fragment.liveStreamEnabled = intent.getBooleanExtra("haveStream", false);
                }
                if (intent.hasExtra("streamId")) {
                    this.fragment.matchTeamId = intent.getStringExtra("streamId");
                }
                if (intent.hasExtra("streamType")) {
                    this.fragment.streamType = intent.getStringExtra("streamType");
                }
                if (intent.hasExtra("streamUrl")) {
                    this.fragment.youtubeUrl = intent.getStringExtra("streamUrl");
                }
                // Labels are hidden first and shown only with new text, so text from a previous
                // broadcast never stays visible.
                this.fragment.matchInfo1.setVisibility(View.GONE);
                this.fragment.matchInfo2.setVisibility(View.GONE);
                if (!requiredRuns.equals("")) {
                    this.fragment.matchInfo1.setText(requiredRuns);
                    this.fragment.matchInfo2.setText(requiredRuns);
                    this.fragment.matchInfo1.setVisibility(View.VISIBLE);
                    this.fragment.matchInfo2.setVisibility(View.VISIBLE);
                }
                // A bad over-history string is caught locally, so the stream views and scores
                // below are still updated.
                try {
                    JSONArray overs = new JSONArray(currentOver);
                    this.fragment.loadOverHistory(overs);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                this.fragment.livestream1.setVisibility(View.GONE);
                this.fragment.livestream2.setVisibility(View.GONE);
                this.fragment.watchLiveLayout1.setVisibility(View.GONE);
                this.fragment.watchLiveLayout2.setVisibility(View.GONE);
                // Stream controls appear only while streaming is on and the match is not
                // completed; liveStreamEnabled may still hold an earlier broadcast's value.
                if ((this.fragment.liveStreamEnabled) && (!this.fragment.matchCompleted)) {
                    this.fragment.livestream1.setVisibility(View.VISIBLE);
                    this.fragment.livestream2.setVisibility(View.VISIBLE);
                    this.fragment.watchLiveLayout2.setVisibility(View.VISIBLE);
                    this.fragment.watchLiveLayout1.setVisibility(View.VISIBLE);
                }
                // Passes the fragment's stored sourceType, highlights flag and user ids, which
                // were just refreshed above.
                this.fragment.updateScores(teamAName, teamAImage, teamAScore, teamBName, teamBImage, teamBScore, matchResult,
                        statusText, this.fragment.sourceType, this.fragment.highlightsEnabled,
                        batArray, bowlArray, this.fragment.teamAUserId, this.fragment.teamBUserId,
                        teamAPlayerId, teamBPlayerId);
            }
            return;
        }
        catch (Exception e)
        {
            Log.e(this.fragment.screenName, "excep" + e);
        }
    }

}
