/*
 * Binds a list of MatchDetails into match rows for a bottom sheet and turns taps on those rows
 * into server requests, dialogs and activity launches. onBindViewHolder reads the stored user id,
 * full name and picture path from shared preferences on every bind, then uses each match's flags
 * to choose which badges, buttons and team views the row shows. MatchViewHolder owns the row views
 * and handles their clicks. Join and exit go through AppHelper.callApi, and on success their
 * callback classes call loadMatchDetails. parseMatchDetails copies a match-details response into a
 * MatchDetails object and redraws the list. The host learns of card taps, tosses and reaching the
 * last row through the nested MatchActionListener.
 */
package com.brinerio.gsem.adapters;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.TextView;
import android.widget.Toast;

import com.brinerio.dya.R;
import com.brinerio.gsem.MyApp;
import com.brinerio.gsem.helpers.AppHelper;
import com.brinerio.gsem.model.MatchDetails;
import com.brinerio.gsem.onboarding.OnboardingFragment;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * Each item becomes one row_bottomsheet_match row; getItemCount reads the list size directly, so
 * the list passed in must not be null.
 */
public class BottomMatchAdapter extends RecyclerView.Adapter<BottomMatchAdapter.MatchViewHolder> {

    /**
     * Used for preferences, image loading, toasts, dialogs, popups and starting activities; the
     * challenge tap casts it to AppCompatActivity, and MatchViewHolder.getContext hands it to
     * RematchMenuListener.
     */
    Context context;
    /**
     * Assigned by reference, not copied, so the caller's list and this one are the same object;
     * items changed in place by parseMatchDetails show on the next redraw.
     */
    private ArrayList<MatchDetails> matches;

    private MatchActionListener listener;
    /**
     * Refreshed from the "USER_ID" preference (default "0") each time any row is bound; the toss
     * click handler reads it at tap time, so it holds the value from the most recent bind.
     */
    private String userId ="";
    /**
     * One flag for the whole adapter, so a forwarded card tap on any row blocks card taps on every
     * row until a delayed reset sets it back to true.
     */
    private boolean clickEnabled = true;
    /**
     * Passed as the tag argument of every AppHelper.callApi request made from the rows.
     */
    private String sourceTag = "bottomMatches";


    public BottomMatchAdapter(Context context, ArrayList<MatchDetails> matches, MatchActionListener listener) {
        this.context = context;
        this.matches = matches;
        this.listener = listener;
    }

    /**
     * onItemClick gets the match id and row position after the card-tap debounce, onTossSent runs
     * after a toss status update is sent, and onReachedEnd runs whenever the last row is bound.
     */
    public interface MatchActionListener {

        void onItemClick(int matchId, int position);

        void onTossSent();

        void onReachedEnd();
    }
    @Override
    public int getItemCount() {
        return matches.size();
    }

    @Override
    public void onBindViewHolder(MatchViewHolder holder, int position) {
        // Preferences are read on every bind, so a changed user id, name or picture path appears
        // the next time a row is redrawn; DP_URL defaults to an empty string, which skips the
        // remote avatar load below.
        SharedPreferences preferences = this.context.getSharedPreferences(AppHelper.PREFS_NAME, Context.MODE_PRIVATE);
        String dpUrl = preferences.getString("DP_URL", "");
        userId = preferences.getString("USER_ID", "0");
        // Later steps call isEmpty, trim and replace on the image URLs, team A name and type, so
        // those getters must not return null for any item; parseMatchDetails fills missing team
        // names and URLs with empty strings.
        MatchDetails matchDetails = matches.get(position);

        String teamAImageUrl = matchDetails.getTeamAImageUrl();
        String teamBImageUrl = matchDetails.getTeamBImageUrl();

        holder.dateText.setText(matchDetails.getDate());
        holder.timeText.setText(matchDetails.getTime());
        holder.locationText.setText(matchDetails.getAddress());
        holder.teamOneName.setText(matchDetails.getTeamAName().trim());
        holder.teamTwoName.setText(matchDetails.getTeamBName());
        // Rows are recycled, so each view whose visibility depends on the match is set explicitly
        // on every bind; a view left untouched would keep whatever the previous item bound into
        // this holder showed.
        holder.tossButton.setVisibility(View.GONE);
        holder.chatButton.setVisibility(View.GONE);

        // Fires on every bind of the last position, including rebinds after notifyDataSetChanged,
        // so the listener can receive it several times for the same list size; with 10 matches,
        // binding position 9 calls it.
        if(position == (this.matches.size() - 1)){
            this.listener.onReachedEnd();
        }

        holder.chatButton.setVisibility(View.GONE);

        // Four exclusive cases by the cancelled, admin and featured flags: cancelled with admin or
        // featured shows the toss button, cancelled with neither shows the toss-to-other button,
        // and both non-cancelled cases hide all three buttons. Example: cancelled, not admin,
        // featured falls in the first case.
        if (matchDetails.isCancelled() && (matchDetails.isAdmin() || matchDetails.isFeatured())) {
            holder.tossButton.setVisibility(View.VISIBLE);
            holder.tossToOtherButton.setVisibility(View.GONE);

            holder.tossButton.setOnClickListener(view -> {
                Bundle bundle = new Bundle();
                bundle.putInt("TEAMS_MATCHID", matchDetails.getMatchId());
                bundle.putString("TEAM_A_NAME", matchDetails.getTeamAName());
                bundle.putString("TEAM_A_IMAGE", matchDetails.getTeamAImageUrl());

                bundle.putString("TEAM_B_NAME", matchDetails.getTeamBName());
                bundle.putString("TEAM_B_IMAGE", matchDetails.getTeamBImageUrl());

                bundle.putInt("TEAM_A_TEAMID", matchDetails.getTeamAId());
                bundle.putInt("TEAM_A_MATCH_TEAMID", matchDetails.getMatchTeamAId());

                bundle.putInt("TEAM_B_TEAMID", matchDetails.getTeamBId());
                bundle.putInt("TEAM_B_MATCH_TEAMID", matchDetails.getTeamBMatchTeamId());

                // The status update carries the match id, the userId field and the "toss_match"
                // action, with zero, two empty strings and an empty JSON object as its remaining
                // arguments; onTossSent is called as soon as sendMatchStatusUpdate returns.
                JSONObject jsonObject = new JSONObject();
                ((MyApp)context.getApplicationContext()).sendMatchStatusUpdate(matchDetails.getMatchId(),userId,
                        "toss_match",0,"","",jsonObject);

                listener.onTossSent();
            });
        } else if(matchDetails.isCancelled() && !matchDetails.isAdmin() && !matchDetails.isFeatured()){
            holder.tossButton.setVisibility(View.GONE);
            holder.tossToOtherButton.setVisibility(View.VISIBLE);
            holder.chatButton.setVisibility(View.GONE);
        } else if(!matchDetails.isCancelled() &&  matchDetails.isCanChat()){
            holder.tossButton.setVisibility(View.GONE);
            holder.tossToOtherButton.setVisibility(View.GONE);
            holder.chatButton.setVisibility(View.GONE);
        } else{
            holder.tossButton.setVisibility(View.GONE);
            holder.tossToOtherButton.setVisibility(View.GONE);
            holder.chatButton.setVisibility(View.GONE);
        }


        // An empty URL sets the placeholder drawable directly; a non-empty one is passed to
        // AppHelper.loadImageWithPlaceholder with the same placeholder resource.
        if(!teamAImageUrl.isEmpty()){
            AppHelper.loadImageWithPlaceholder(context, holder.teamOneImage, teamAImageUrl, R.drawable.no_team_image_icon_blue);
        } else{
            Drawable placeholderDrawable = context.getResources().getDrawable(R.drawable.no_team_image_icon_blue);
            holder.teamOneImage.setImageDrawable(placeholderDrawable);
        }

        // Runs after the toss cases, so a joinable match hides both toss buttons whichever case
        // above applied; the join button's enabled state follows canJoin.
        if (matchDetails.isCanJoin()) {
            holder.joinButton.setText("Join Match");
            holder.joinButton.setVisibility(View.GONE);
            holder.joinButton.setEnabled(true);
            holder.tossButton.setVisibility(View.GONE);
            holder.tossToOtherButton.setVisibility(View.GONE);
        } else {
            holder.joinButton.setVisibility(View.GONE);
            holder.joinButton.setEnabled(false);
        }

        // INVISIBLE keeps the admin label's space, so the row layout does not shift between admin
        // and non-admin matches; the rematch icon needs both admin and invited.
        holder.adminText.setVisibility(matchDetails.isAdmin() ? View.VISIBLE : View.INVISIBLE);
        holder.rematchIconFrame.setVisibility((matchDetails.isAdmin() && matchDetails.isInvited())? View.VISIBLE : View.GONE);

        if (matchDetails.isCanChallenge()) {
            holder.challengeButton.setVisibility(View.GONE);
        } else {
            holder.challengeButton.setVisibility(View.GONE);
        }

        // With a second team the team B name and image are shown; without one the team B block is
        // replaced by the interest count, so an interest count of 3 shows "3".
        if (matchDetails.isTeamBExists()) {
            holder.matchInterestLayout.setVisibility(View.GONE);
            holder.teamBLayout.setVisibility(View.VISIBLE);
            holder.teamTwoName.setText(matchDetails.getTeamBName());

            if(!teamBImageUrl.isEmpty()){
                AppHelper.loadImageWithPlaceholder(context, holder.teamTwoImage, teamBImageUrl, R.drawable.no_team_image_icon_blue);
            } else{
                Drawable placeholderDrawable = context.getResources().getDrawable(R.drawable.no_team_image_icon_blue);
                holder.teamTwoImage.setImageDrawable(placeholderDrawable);
            }

        } else{
            holder.teamBLayout.setVisibility(View.GONE);
            holder.matchInterestLayout.setVisibility(View.VISIBLE);
            holder.interestCountText.setText(String.valueOf(matchDetails.getInterestCount()));
        }

        // The user's avatar marks the team they play in: a text avatar from USER_FULL_NAME is
        // drawn first, and when a picture path is stored, the image at AppHelper.baseUrl plus that
        // path is loaded over it with user_avatar as placeholder.
        if(matchDetails.isTeamAPlayer()){
            holder.playerImageTeamA.setBorderColor(Color.parseColor("#FFFFFF"));
            holder.playerImageTeamA.setBorderWidth(4);
            String username = preferences.getString("USER_FULL_NAME", "");
            AppHelper.setTextAvatar(holder.playerImageTeamA, username, AppHelper.PRIMARY_COLOR);
            if(dpUrl != null && !dpUrl.isEmpty()){
                AppHelper.loadImageWithPlaceholder(context, holder.playerImageTeamA, AppHelper.baseUrl + dpUrl, R.drawable.user_avatar);
            }
            holder.playerImageTeamA.setVisibility(View.VISIBLE);
        } else {
            holder.playerImageTeamA.setVisibility(View.GONE);
        }


        // Same steps for team B; a user flagged in both teams gets both avatars.
        if(matchDetails.isTeamBPlayer()){
            holder.playerImageTeamB.setBorderColor(Color.parseColor("#FFFFFF"));
            holder.playerImageTeamB.setBorderWidth(4);
            String username = preferences.getString("USER_FULL_NAME", "");
            AppHelper.setTextAvatar(holder.playerImageTeamB, username, AppHelper.PRIMARY_COLOR);
            if(!dpUrl.isEmpty()) {
                AppHelper.loadImageWithPlaceholder(context, holder.playerImageTeamB, AppHelper.baseUrl + dpUrl, R.drawable.user_avatar);
            }

            holder.playerImageTeamB.setVisibility(View.VISIBLE);

        } else{
            holder.playerImageTeamB.setVisibility(View.GONE);
        }


        // The second number comes from getTotalOvers, which parseMatchDetails fills from
        // TOTAL_PLAYERS; 7 available of 11 gives "7/11 Players".
        if (matchDetails.isCanShowAvailablePlayers()) {
            String players = matchDetails.getAvailablePlayers() +
                    "/" + matchDetails.getTotalOvers() + " Players";
            holder.playersText.setVisibility(View.VISIBLE);
            holder.playersText.setText(players);
        } else {
            holder.playersText.setVisibility(View.GONE);
        }

        // An open match swaps the date, time and action buttons for the live layout: the scorecard
        // shows the two run strings parseMatchDetails stored in description and match label, and
        // the address moves to liveLocationText. locationText goes INVISIBLE, not GONE, keeping
        // its space.
        if(matchDetails.isOpen()) {
            holder.actionButtons.setVisibility(View.GONE);
            holder.liveIcon.setVisibility(View.VISIBLE);
            holder.scoreCard.setVisibility(View.VISIBLE);
            holder.liveLocationText.setVisibility(View.VISIBLE);
            holder.locationText.setVisibility(View.INVISIBLE);
            holder.dateTimeLayout.setVisibility(View.GONE);

            holder.liveLocationText.setText(matchDetails.getAddress());
            holder.teamAScoreText.setText(matchDetails.getDescription());
            holder.teamBScoreText.setText(matchDetails.getMatchLabel());

        } else{

            holder.liveText.setVisibility(View.GONE);
            holder.liveIcon.setVisibility(View.GONE);
            holder.scoreCard.setVisibility(View.GONE);
            holder.actionButtons.setVisibility(View.VISIBLE);
            holder.liveLocationText.setVisibility(View.GONE);
            holder.locationText.setVisibility(View.VISIBLE);
            holder.dateTimeLayout.setVisibility(View.VISIBLE);
        }
        if(matchDetails.isCanExit()){
            holder.exitButton.setVisibility(View.VISIBLE);
        } else{
            holder.exitButton.setVisibility(View.GONE);
        }
        // Runs for every row after the open and closed branches, so the type badge and live icon
        // are visible on all rows whatever those branches set.
        holder.liveText.setVisibility(View.VISIBLE);
        // Underscores and hyphens become spaces, so a type of "not_started" shows "not started";
        // getType must be non-null here and in the checks below.
        holder.liveText.setText(matchDetails.getType().replace("_", " ").replace("-", " "));
        holder.liveIcon.setVisibility(View.VISIBLE);
        // Only "live" and "completed", ignoring case, get white text on the red badge; any other
        // type gets dark text on the yellow badge.
        if (matchDetails.getType().equalsIgnoreCase("live") ||
                matchDetails.getType().equalsIgnoreCase("completed")) {
            holder.liveText.setTextColor(Color.parseColor("#FFFFFF"));
            holder.liveText.setBackgroundResource(R.drawable.local_match_statusred);
        } else{
            holder.liveText.setTextColor(Color.parseColor("#212121"));
            holder.liveText.setBackgroundResource(R.drawable.local_match_statusyellow);
        }
    }

    @Override
    public MatchViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // The parent supplies layout parameters only; attachToRoot is false because RecyclerView
        // adds the returned view itself.
        View itemMatchView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_bottomsheet_match, parent, false);
        return new MatchViewHolder(itemMatchView);
    }

    /**
     * Non-static inner class, so its click handlers and request methods use the adapter's context,
     * list, listener, sourceTag and clickEnabled directly; the callback classes in this package
     * receive the holder and call its setLoading, loadMatchDetails and getContext.
     */
    class MatchViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{

        TextView dateText;
        TextView timeText;
        TextView locationText;
        CardView matchCard;
        TextView teamOneName;
        TextView teamTwoName;
        CircleImageView teamOneImage;
        CircleImageView teamTwoImage;

        TextView playersText;
        TextView joinButton;
        TextView challengeButton;
        TextView adminText;
        TextView liveText;
        LinearLayout liveIcon;
        TextView teamAScoreText;
        TextView teamBScoreText;
        TextView interestCountText;

        FrameLayout matchInterestLayout;
        LinearLayout teamBLayout;

        CircleImageView playerImageTeamA;
        CircleImageView playerImageTeamB;

        TextView chatButton;
        TextView tossToOtherButton;
        TextView tossButton;

        LinearLayout scoreCard;
        LinearLayout actionButtons;
        FrameLayout dateTimeLayout;

        TextView liveLocationText;
        LinearLayout actionButtonsLoader;
        TextView exitButton;

        FrameLayout rematchIconFrame;


        MatchViewHolder(View itemView) {
            super(itemView);

            // Views are looked up once per holder and reused across binds, so onBindViewHolder
            // only sets their content.
            dateText = itemView.findViewById(R.id.txtDate);
            timeText = itemView.findViewById(R.id.txtTime);
            locationText = itemView.findViewById(R.id.txtLocation);
            matchCard = itemView.findViewById(R.id.cardViewMatch);
            teamOneName = itemView.findViewById(R.id.txtTeamOneName);
            teamTwoName = itemView.findViewById(R.id.txtTeamTwoName);
            teamOneImage = itemView.findViewById(R.id.imgTeamOne);
            teamTwoImage = itemView.findViewById(R.id.imgTeamTwo);

            playersText = itemView.findViewById(R.id.txtPlayers);
            joinButton = itemView.findViewById(R.id.btnJoinMatch);
            challengeButton = itemView.findViewById(R.id.btnChallenge);
            adminText = itemView.findViewById(R.id.txtAdmin);
            liveText = itemView.findViewById(R.id.txtLive);
            liveIcon = itemView.findViewById(R.id.txtLiveIcon);
            teamAScoreText = itemView.findViewById(R.id.teamAScore);
            teamBScoreText = itemView.findViewById(R.id.teamBScore);
            interestCountText = itemView.findViewById(R.id.interestCount);

            matchInterestLayout = itemView.findViewById(R.id.matchInterestLayout);
            teamBLayout = itemView.findViewById(R.id.teamBLayout);

            playerImageTeamA = itemView.findViewById(R.id.playerInTeamA);
            playerImageTeamB = itemView.findViewById(R.id.playerInTeamB);

            chatButton = itemView.findViewById(R.id.btnChat);
            tossToOtherButton = itemView.findViewById(R.id.btnTossToOther);
            tossButton = itemView.findViewById(R.id.btnToss);

            scoreCard =  itemView.findViewById(R.id.scoreCard);
            actionButtons = itemView.findViewById(R.id.actionBtns);
            dateTimeLayout = itemView.findViewById(R.id.dateTimeLayout);

            liveLocationText = itemView.findViewById(R.id.liveMatchLocation);
            actionButtonsLoader =  itemView.findViewById(R.id.actionBtnsLoder);
            exitButton =itemView.findViewById(R.id.btnExit);

            rematchIconFrame = itemView.findViewById(R.id.frameIconRematch);


            // Six views share this holder as listener; onClick tells them apart by identity, and
            // the one not matched by a specific branch, matchCard, reaches the debounced card-tap
            // branch.
            matchCard.setOnClickListener(this);
            joinButton.setOnClickListener(this);
            challengeButton.setOnClickListener(this);
            exitButton.setOnClickListener(this);
            locationText.setOnClickListener(this);
            rematchIconFrame.setOnClickListener(this);

        }

        // the adapter's context, for listeners outside this class
        Context getContext() {
            return context;
        }

        private void showToast(String message) {
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
        }

        /**
         * Shows the loader, then sends {"DEVICE_KEY":"<key>","MATCH_ID":"<id>"} to the Match
         * join-match call; the closing brace is appended on the next line. An id of "42" goes out
         * as the string value "42". JoinMatchCallback hides the loader on a message or error and
         * reloads details on success.
         */
        private void joinMatch(String matchId, MatchDetails matchDetails) {
            setLoading(true);
            String deviceKey = AppHelper.getDeviceKey(context);
            String params = "{" + "\"DEVICE_KEY\":\"" + deviceKey + "\"" + "," + "\"MATCH_ID\":\"" + matchId + "\"";
            String JSON_String = params + "}";
            AppHelper.callApi("Match", "join-match", JSON_String, sourceTag, context, new JoinMatchCallback(this, matchId, matchDetails));
        }
        /**
         * Same request body as joinMatch, sent to match-details; fromAction is "Join" or "Exit"
         * from the callbacks. The fully qualified name selects the package-level
         * MatchActionListener class, since the simple name inside this class means the adapter's
         * nested interface.
         */
        void loadMatchDetails(String matchId, final MatchDetails matchDetails, String fromAction){
            setLoading(true);
            String deviceKey = AppHelper.getDeviceKey(context);
            String params = "{" + "\"DEVICE_KEY\":\"" + deviceKey + "\"" + "," + "\"MATCH_ID\":\"" + matchId + "\"";
            String JSON_String = params + "}";
            AppHelper.callApi("Match", "match-details", JSON_String, sourceTag, context, new com.brinerio.gsem.adapters.MatchActionListener(this, fromAction, matchDetails));
        }

        /**
         * Sends the match's getMatchTeamId value under MATCH_TEAM_PLAYER_ID, the key
         * parseMatchDetails reads into that field, to exit-match-team; ExitMatchCallback reloads
         * details on success.
         */
        void exitMatch(MatchDetails matchDetails){
            setLoading(true);
            String deviceKey = AppHelper.getDeviceKey(context);
            String params = "{" + "\"DEVICE_KEY\":\"" + deviceKey + "\"" + "," + "\"MATCH_TEAM_PLAYER_ID\":\"" + matchDetails.getMatchTeamId() + "\"";
            String JSON_String = params + "}";
            AppHelper.callApi("Match", "exit-match-team", JSON_String, sourceTag, context, new ExitMatchCallback(this, matchDetails));
        }

        /**
         * Reads XSCData.MATCH_DETAILS and XSCData.SCORE_DETAILS into the given MatchDetails, then
         * redraws every row. Each get call throws on a missing key or wrong type; the catch shows
         * the exception message as a toast, and because reads and setter calls are interleaved, a
         * failure partway keeps the fields already set and skips the redraw.
         */
        void parseMatchDetails(JSONObject data_object, MatchDetails matchDetails) {
            try {
                JSONObject jsonResponseObject = data_object.getJSONObject("XSCData");
                JSONObject jsonMatchDetails = jsonResponseObject.getJSONObject("MATCH_DETAILS");
                JSONObject jsonScoreDetails = jsonResponseObject.getJSONObject("SCORE_DETAILS");

                int matchId = jsonMatchDetails.getInt("MATCH_ID");
                String type = jsonMatchDetails.getString("TYPE");
                String matchDate = jsonMatchDetails.getString("DATE");
                String matchTime = jsonMatchDetails.getString("TIME");
                String matchAddress = jsonMatchDetails.getString("ADDRESS");
                double matchLatitude = jsonMatchDetails.getDouble("LATITUDE");
                double matchLongitude = jsonMatchDetails.getDouble("LONGITUDE");
                int totalPlayers = jsonMatchDetails.getInt("TOTAL_PLAYERS");
                Boolean isCanChat = jsonMatchDetails.getBoolean("CAN_CHAT");
                Boolean isCanShowAvailablePlayers = jsonMatchDetails.getBoolean("CAN_SHOW_AVAILABLE_PLAYERS");
                int availablePlayers = jsonMatchDetails.getInt("AVAILABLE_PLAYERS");
                int interestCount = jsonMatchDetails.getInt("INTEREST_COUNT");

                String teamAName = "", teamBName = "", teamAImageUrl = "", teamBImageUrl = "";
                int teamAId = 0, teamAMatchTeamId = 0, teamBId = 0, teamBMatchTeamId = 0;
                Boolean isTeamBExists = false;
                // Registration open and team full are always written as true and false; the
                // response is not read for them.
                Boolean isRegiOpen = true;
                Boolean isTeamFull = false;
                Boolean canExit;

                // TEAM_A and TEAM_B must be objects; a team without TEAM_ID keeps an empty name
                // and image and id 0, and for team B isTeamBExists also stays false, which makes
                // the binder show the interest count instead.
                JSONObject jsonObjTeamA = jsonMatchDetails.getJSONObject("TEAM_A");
                if (jsonObjTeamA.has("TEAM_ID")) {
                    teamAName = jsonObjTeamA.getString("TEAM_NAME");
                    teamAImageUrl = jsonObjTeamA.getString("IMAGE_URL");
                    teamAId = jsonObjTeamA.getInt("TEAM_ID");
                    teamAMatchTeamId = jsonObjTeamA.getInt("MATCH_TEAM_ID");

                }

                JSONObject jsonObjTeamB = jsonMatchDetails.getJSONObject("TEAM_B");
                if (jsonObjTeamB.has("TEAM_ID")) {
                    isTeamBExists = true;
                    teamBName = jsonObjTeamB.getString("TEAM_NAME");
                    teamBImageUrl = jsonObjTeamB.getString("IMAGE_URL");
                    teamBId = jsonObjTeamB.getInt("TEAM_ID");
                    teamBMatchTeamId = jsonObjTeamB.getInt("MATCH_TEAM_ID");
                }

                // MATCH_TEAM_PLAYER_ID stored here is the id exitMatch later sends.
                canExit = jsonMatchDetails.getBoolean("CAN_EXIT");
                matchDetails.setCanExit(canExit);
                matchDetails.setMatchTeamId(jsonMatchDetails.getInt("MATCH_TEAM_PLAYER_ID"));

                matchDetails.setDate(matchDate);
                matchDetails.setTime(matchTime);
                matchDetails.setAddress(matchAddress);
                matchDetails.setLatitude(matchLatitude);
                matchDetails.setLongitude(matchLongitude);
                matchDetails.setTeamAName(teamAName);
                matchDetails.setTeamBName(teamBName);
                matchDetails.setTeamAImageUrl(teamAImageUrl);
                matchDetails.setTeamBImageUrl(teamBImageUrl);
                matchDetails.setTotalPlayers(totalPlayers);
                matchDetails.setRegistrationOpen(isRegiOpen);
                matchDetails.setTeamFull(isTeamFull);
                matchDetails.setTeamAId(teamAId);
                matchDetails.setType(type);
                matchDetails.setTeamAMatchTeamId(teamAMatchTeamId);

                matchDetails.setTeamBId(teamBId);
                matchDetails.setTeamBMatchTeamId(teamBMatchTeamId);
                matchDetails.setMatchId(matchId);
                matchDetails.setTeamBExists(isTeamBExists);
                matchDetails.setCanJoin(jsonMatchDetails.getBoolean("CAN_JOIN"));
                matchDetails.setCanChat(isCanChat);
                matchDetails.setCanChallenge(jsonMatchDetails.getBoolean("CAN_CHALLENGE"));
                matchDetails.setAdmin(jsonMatchDetails.getBoolean("IS_ADMIN"));
                matchDetails.setCanToss(jsonMatchDetails.getBoolean("CAN_TOSS"));
                // IS_TEAM_PLAYER is read from both team objects even when they have no TEAM_ID, so
                // the response must include it for an empty team too.
                matchDetails.setTeamAPlayer(jsonObjTeamA.getBoolean("IS_TEAM_PLAYER"));
                matchDetails.setTeamBPlayer(jsonObjTeamB.getBoolean("IS_TEAM_PLAYER"));

                matchDetails.setInterestCount(interestCount);
                matchDetails.setCanShowAvailablePlayers(isCanShowAvailablePlayers);
                matchDetails.setAvailablePlayers(availablePlayers);
                // TOTAL_PLAYERS is stored both as total players and as total overs; the binder's
                // player count text reads the latter.
                matchDetails.setTotalOvers(totalPlayers);

                Boolean scoreStatus = jsonScoreDetails.getBoolean("STATUS");

                // Only a true STATUS updates the open flag and scores, with IS_SCORER going into
                // reminderSent; a false STATUS leaves the earlier open flag, run strings and
                // reminder flag as they were.
                if(scoreStatus) {
                    matchDetails.setOpen(jsonScoreDetails.getBoolean("STATUS"));
                    JSONObject teamAScoreobj = jsonScoreDetails.getJSONObject("TEAM_A");
                    JSONObject teamBScoreobj = jsonScoreDetails.getJSONObject("TEAM_B");
                    matchDetails.setDescription(teamAScoreobj.getString("RUN_STR"));
                    matchDetails.setMatchLabel(teamBScoreobj.getString("RUN_STR"));
                    matchDetails.setReminderSent(jsonScoreDetails.getBoolean("IS_SCORER"));
                }

                // The MatchDetails passed in is the list's own item, taken from matches in onClick
                // and carried through the callbacks, so this redraw shows the new values.
                BottomMatchAdapter.this.notifyDataSetChanged();
            } catch (Exception e) {
                showToast(e.getMessage());
            }
        }

        /**
         * Join, exit and details requests turn this on, and the callbacks turn it off on a message
         * or error.
         */
        public void setLoading(boolean loading){
            if(loading){
                actionButtonsLoader.setVisibility(View.VISIBLE);
                actionButtons.setVisibility(View.GONE);
            } else{
                actionButtonsLoader.setVisibility(View.GONE);
                actionButtons.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void onClick(View view) {
            // getAdapterPosition returns -1 while the item is being removed or a layout is
            // pending; the range check drops such taps instead of indexing the list.
            int position = getAdapterPosition();
            if (position >= 0 && position < matches.size()) {
                MatchDetails matchDetails = matches.get(position);
                if ( view == locationText) {
                    try{
                        // The query holds the coordinates and the encoded address as a label:
                        // latitude 12.5, longitude 77.1 and "Main Ground" give
                        // q=loc:12.5,77.1(Main%20Ground), and ACTION_VIEW lets any app that
                        // handles it open the map.
                        String uri = "http://maps.google.com/maps?q=loc:" + matchDetails.getLatitude() + "," +
                                matchDetails.getLongitude() + "(" + Uri.encode(matchDetails.getAddress()) + ")";
                        Intent intent = new Intent(
                                android.content.Intent.ACTION_VIEW,
                                Uri.parse(uri));
                        context.startActivity(intent);
                    }
                    catch(ActivityNotFoundException e) {
                        // no app can open the map link
                    }
                }else if (view == joinButton ) {
                    // The int id becomes a string by concatenation with an empty string.
                    joinMatch(matches.get(position).getMatchId() + "", matchDetails);

                } else if ( view == challengeButton) {
                    // The bundle carries the Challenge flag, the match id and the required player
                    // count; OnboardingFragmentModule receives this holder and the tapped match.
                    Bundle bundle = new Bundle();
                    bundle.putString("FLAG", "Challenge");
                    bundle.putInt("MATCHID", matchDetails.getMatchId());
                    bundle.putInt("TEAM_PLAYER_COUNT", matchDetails.getRequiredPlayers());
                    // The cast to AppCompatActivity throws ClassCastException if the adapter was built with a
                    // context of another type.
                    OnboardingFragment.newInstanceWithCallback("challenge_team",
                            "", bundle, new OnboardingFragmentModule(this, matchDetails))
                            .show(((AppCompatActivity)context).getSupportFragmentManager(),
                                    "onboard dialog");
                } else if ( view == exitButton){
                    // Only the positive button calls exitMatch; the negative button has no
                    // listener and just closes the dialog.
                    new AlertDialog.Builder(context)
                            .setTitle("Exit Match")
                            .setMessage("Are you sure want to exit match?")
                            .setIcon(R.drawable.decline)
                            .setPositiveButton(android.R.string.yes, (dialog, whichButton) -> {
                                exitMatch(matchDetails);
                            })
                            .setNegativeButton(android.R.string.no, null).show();
                } else if(view == rematchIconFrame){

                    // The popup anchors to the tapped icon; menu_edit is forced visible after
                    // inflation, and RematchMenuListener handles the choice with this row's match.
                    PopupMenu optionsMenu = new PopupMenu(context, view);
                    optionsMenu.getMenuInflater().inflate(R.menu.rematch_menu, optionsMenu.getMenu());
                    MenuItem menuItem = optionsMenu.getMenu().findItem(R.id.menu_edit);
                    menuItem.setVisible(true);
                    optionsMenu.setOnMenuItemClickListener(new RematchMenuListener(this, matchDetails));
                    optionsMenu.show();

                }  else {
                    // ignore repeated taps for three seconds
                    Handler handler = new Handler();
                    // Every card tap posts its own reset 3000 ms later, even a dropped one.
                    // Example: taps at 0 ms and 1000 ms forward only the first; the resets at 3000
                    // and 4000 ms both set the flag true, so a tap at 3500 ms goes through. The
                    // Handler uses the looper of the thread running onClick.
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            clickEnabled =true;
                        }
                    }, 3000);

                    if(clickEnabled){
                        clickEnabled = false;
                        listener.onItemClick(matchDetails.getMatchId(), position);
                    }

                }
            }
        }
    }

}
