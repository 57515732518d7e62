package com.brinerio.gsem.scoring;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;
import android.util.Log;
import android.view.View;

import org.json.JSONArray;

/**
 * Receives match-update broadcasts for a LiveScoreDialogFragment. The match's own scorer is sent
 * to the scoring screen, and viewers of the same match get the shown score refreshed.
 */
class LiveScoreUpdateReceiver extends BroadcastReceiver
{
    final LiveScoreDialogFragment fragment;

    LiveScoreUpdateReceiver(LiveScoreDialogFragment paramLiveScoreDialogFragment)
    {
        this.fragment = paramLiveScoreDialogFragment;
    }

    /**
     * Any exception here is logged under the fragment's screen name and the update is dropped.
     * This includes a missing "scorerId" extra or a non-numeric "matchId" on the scorer path.
     */
    @Override
    public void onReceive(Context paramContext, Intent paramIntent)
    {
        String str10;
        String str11; boolean bool;
        try {
            // Made visible before any check, so it shows even for updates about another match.
            this.fragment.easyFlipView.setVisibility(View.VISIBLE);
            String str1 = paramIntent.getStringExtra("scorerId");
            String str2 = paramIntent.getStringExtra("matchId");
            // The scorer of the match is taken to the scoring screen; other viewers get the live score.
            if (str1.equals(this.fragment.userId))
            {
                // The match list is told to reload before the scoring screen is opened.
                Intent i = new Intent("UPDATE_MATCH_LIST");
                i.putExtra("update", "update");
                LocalBroadcastManager.getInstance(this.fragment.getActivity()).sendBroadcast(i);
                Intent localIntent = new Intent(this.fragment.getContext(), ScoreActivity.class);
                // ScoreActivity takes the id as an int. A non-numeric "matchId" throws into the
                // outer catch after the list broadcast has already gone out.
                localIntent.putExtra("MATCH_ID", Integer.parseInt(str2));
                this.fragment.startActivity(localIntent);
                if (this.fragment.refreshListener != null) {
                    this.fragment.refreshListener.onDataReady();
                }
            } else if ((this.fragment.matchId != null) && (this.fragment.matchId.equals(str2))) {
                // Reached only when the update's match equals the shown match. While the
                // fragment's matchId is null, every non-scorer update is ignored.
                this.fragment.teamAUserId = paramIntent.getStringExtra("teamA_UserId");
                this.fragment.teamBUserId = paramIntent.getStringExtra("teamB_UserId");
                String str3 = paramIntent.getStringExtra("teamAPlayerId");
                String str4 = paramIntent.getStringExtra("teamBPlayerId");
                String str5 = paramIntent.getStringExtra("teamAName");
                String str6 = paramIntent.getStringExtra("teamBName");
                String str7 = paramIntent.getStringExtra("teamAImage");
                String str8 = paramIntent.getStringExtra("teamBImage");
                String str9 = paramIntent.getStringExtra("teamAScore");
                str10 = paramIntent.getStringExtra("teamBScore");
                String str12 = paramIntent.getStringExtra("matchResult");
                String str13 = paramIntent.getStringExtra("batArray");
                String str14 = paramIntent.getStringExtra("bowlArray");
                String str15 = paramIntent.getStringExtra("statusStr");
                String str16 = paramIntent.getStringExtra("currentOver");
                this.fragment.sourceType = paramIntent.getStringExtra("matchType");
                this.fragment.highlightsEnabled = paramIntent
                        .getBooleanExtra("streamer_status", false);
                // Stays empty when "requiredRuns" is absent, which leaves both info lines hidden.
                str11 = "";
                if (paramIntent.hasExtra("requiredRuns")) {
                    str11 = paramIntent.getStringExtra("requiredRuns");
                }
                // Stream fields are overwritten only when present, so an update that omits them
                // keeps the earlier values.
                if (paramIntent.hasExtra("haveStream")) {
                    bool = paramIntent.getBooleanExtra("haveStream", false);
                    this.fragment.liveStreamEnabled = bool;
                }
                if (paramIntent.hasExtra("streamId")) {
                    this.fragment.matchTeamId = paramIntent.getStringExtra("streamId");
                }
                if (paramIntent.hasExtra("streamType")) {
                    this.fragment.streamType = paramIntent.getStringExtra("streamType");
                }
                if (paramIntent.hasExtra("streamUrl")) {
                    this.fragment.youtubeUrl = paramIntent.getStringExtra("streamUrl");
                }
                this.fragment.matchInfo1.setVisibility(View.GONE);
                this.fragment.matchInfo2.setVisibility(View.GONE);
                if (!str11.equals("")) {
                    this.fragment.matchInfo1.setText(str11);
                    this.fragment.matchInfo2.setText(str11);
                    this.fragment.matchInfo1.setVisibility(View.VISIBLE);
                    this.fragment.matchInfo2.setVisibility(View.VISIBLE);
                }
                // A missing or malformed "currentOver" is caught here so the rest of the score
                // still updates.
                try {
                    JSONArray localJSONArray = new JSONArray(str16);
                    this.fragment.loadOverHistory(localJSONArray);
                } catch (Exception localException) {
                    localException.printStackTrace();
                }
                // All stream views are hidden first and shown again only while streaming is on and
                // the match isn't completed. Switching streaming off or completing the match
                // therefore hides them.
                this.fragment.livestream1.setVisibility(View.GONE);
                this.fragment.livestream2.setVisibility(View.GONE);
                this.fragment.watchLiveLayout1.setVisibility(View.GONE);
                this.fragment.watchLiveLayout2.setVisibility(View.GONE);
                if ((this.fragment.liveStreamEnabled) && (!this.fragment.matchCompleted)) {
                    this.fragment.livestream1.setVisibility(View.VISIBLE);
                    this.fragment.livestream2.setVisibility(View.VISIBLE);
                    this.fragment.watchLiveLayout2.setVisibility(View.VISIBLE);
                    this.fragment.watchLiveLayout1.setVisibility(View.VISIBLE);
                }
                // Order is team A name, image, score, then team B's, then result, status, type,
                // highlights flag, batting and bowling arrays, user ids, player ids.
                this.fragment.updateScores(str5, str7, str9, str6, str8, str10, str12,
                        str15, this.fragment.sourceType, this.fragment.highlightsEnabled,
                        str13, str14, this.fragment.teamAUserId, this.fragment.teamBUserId,
                        str3, str4);
            }
            return;
        }
        catch (Exception localException)
        {
            Log.e(this.fragment.screenName, "excep" + localException);
        }
    }

}
